/*
 * Wraps one SGCCPilesResult.App as Parcelable arguments, using the parceling code that @Parcelize
 * generates.
 */
package com.ls.android.zj.discovery.pile

import android.annotation.SuppressLint
import android.os.Parcelable

import com.ls.android.zj.vo.SGCCPilesResult

import kotlinx.android.parcel.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class SGCCArgs(
        val data: SGCCPilesResult.App
): Parcelable
