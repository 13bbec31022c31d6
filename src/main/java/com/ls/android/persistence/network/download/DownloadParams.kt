package com.ls.android.persistence.network.download

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * What the update dialog shows and downloads: the apk at url is saved to filePath. The other
 * fields mirror UpdateResult (versionDesc goes in content); forcedUpdate "0" means the update
 * may be cancelled.
 */
@Parcelize
class DownloadParams(
    var url: String = "",
    var filePath: String = "",
    var title: String? = null,
    var content: String? = null,
    var versionName: String? = null,
    var forcedUpdate: String? = null
) : Parcelable
