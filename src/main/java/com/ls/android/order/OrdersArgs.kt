/*
 * Parcelable argument holding one position, with its Parcel code generated by @Parcelize.
 */
package com.ls.android.order

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize @SuppressLint("ParcelCreator")
data class OrdersArgs(
    val position:Int
) : Parcelable
