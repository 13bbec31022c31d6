/*
 * Wraps a station id as a Parcelable for passing through fragment arguments.
 */
package com.ls.android.station

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class StationArgs(val id: String) : Parcelable
