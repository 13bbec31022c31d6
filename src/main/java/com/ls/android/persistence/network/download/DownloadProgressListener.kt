package com.ls.android.persistence.network.download

interface DownloadProgressListener {
    /**
     * Called on the reading thread after each read of the body. contentLength is -1 when the
     * server did not send it; done is true once the body is exhausted.
     */
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
