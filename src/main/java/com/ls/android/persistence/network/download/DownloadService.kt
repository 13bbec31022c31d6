package com.ls.android.persistence.network.download

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import java.io.File
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Downloads a file for a bound client. The download runs on OkHttp's own thread; progress and
 * the outcome are reported to the client's callback on the main thread. The service stops itself
 * once a download has finished or failed (it lives on while a client is still bound).
 */
class DownloadService : Service() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder = DownloadBinder()

    inner class DownloadBinder : Binder() {

        /**
         * Saves url to filePath, replacing any file there. onProgress gets the percentage each
         * time it changes (only when the server sends a length), then either onFinish with the
         * saved file or onFail (network error, non-2xx answer, or a write error).
         * type is the DownloadConfig type; callers pass TYPE_DIALOG, reported through callback.
         */
        fun startDownload(url: String, filePath: String, type: Int, callback: DownloadCallback) {
            val client = OkHttpClient.Builder()
                .addInterceptor(DownloadInterceptor(progressListener(callback)))
                .build()
            client.newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    finish(callback, null)
                }

                override fun onResponse(call: Call, response: Response) {
                    val file = File(filePath)
                    val saved = try {
                        response.use { save(it, file) }
                    } catch (e: IOException) {
                        false
                    }
                    finish(callback, if (saved) file else null)
                }
            })
        }
    }

    private fun progressListener(callback: DownloadCallback) = object : DownloadProgressListener {
        private var lastProgress = -1

        override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
            if (contentLength <= 0) return
            val progress = (bytesRead * 100 / contentLength).toInt()
            if (progress != lastProgress) {
                lastProgress = progress
                mainHandler.post { callback.onProgress(progress) }
            }
        }
    }

    private fun save(response: Response, file: File): Boolean {
        val body = response.body()
        if (!response.isSuccessful || body == null) return false
        file.parentFile?.mkdirs()
        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        return true
    }

    /**
     * A null file means the download failed.
     */
    private fun finish(callback: DownloadCallback, file: File?) {
        mainHandler.post {
            if (file != null) callback.onFinish(file) else callback.onFail()
            stopSelf()
        }
    }

    interface DownloadCallback {
        /**
         * Percentage downloaded, 0..100.
         */
        fun onProgress(progress: Int)

        /**
         * The download is complete and saved in file. Returns whether the client could use it.
         */
        fun onFinish(file: File?): Boolean

        fun onFail()
    }
}
