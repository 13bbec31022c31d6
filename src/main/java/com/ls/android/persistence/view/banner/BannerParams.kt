/*
 * Parcelable list of banners, each pairing a tap target url with an image path.
 */
package com.ls.android.persistence.view.banner

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerParams(val banners: List<Banner>) : Parcelable {
    @Parcelize
    data class Banner(
        val url: String,
        val imagePath: String
    ) : Parcelable
}
