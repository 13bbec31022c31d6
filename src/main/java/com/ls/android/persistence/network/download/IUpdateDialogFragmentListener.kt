package com.ls.android.persistence.network.download

interface IUpdateDialogFragmentListener {
    /**
     * The user closed an optional update without downloading it.
     */
    fun onUpdateNotifyDialogCancel(params: DownloadParams)
}
