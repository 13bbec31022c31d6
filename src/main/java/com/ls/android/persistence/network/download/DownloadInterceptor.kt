/*
 * Wraps each response body in a `DownloadResponseBody` tied to the listener, so reading the body
 * reports download progress.
 */
package com.ls.android.persistence.network.download

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 自定义Interceptor，添加响应体
 *
 * @param listener 下载进度监听
 */
class DownloadInterceptor(private val listener: DownloadProgressListener) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //执行请求，拿到原始响应
        val originalResponse = chain.proceed(chain.request())
        // Status and headers are copied unchanged; a null body stays null.
        return originalResponse.newBuilder()
                .body(originalResponse.body()?.let { DownloadResponseBody(it, listener) })
                .build()
    }
}
