/*
 * A Parcelable pair of a third-party site number and a station image address, for passing through
 * Bundles.
 */
package com.ls.android.zj.vo

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DHImagesResult(
    /**
     * 三方网点编号
     */
    val orgSn: String,

    /**
     * 电站图片地址
     */
    val imagesUrl: String
):Parcelable
