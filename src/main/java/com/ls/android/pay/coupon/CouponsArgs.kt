/*
 * A Parcelable argument that holds one page position, so it can travel in a Bundle.
 */
package com.ls.android.pay.coupon

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class CouponsArgs(val position: Int) : Parcelable
