/*
 * Wraps one station id as Parcelable arguments for MapStationState.
 */
package com.ls.android.station.map

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class MapStationArgs(val stationId: String) : Parcelable
