/*
 * Maps a JSON response, with a return code, a message and an optional list of application records,
 * through Gson's SerializedName keys, and is Parcelable through @Parcelize so it can travel in
 * Android bundles.
 */
package com.ls.android.zj.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * appList is nullable, so callers must handle a null list as well as an empty one.
 */
@Parcelize
data class SGCCPilesResult(
        @SerializedName("appList")
        val appList: List<App>?,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("ret")
        val ret: Int
) :Parcelable {
        /**
         * The "" defaults apply only when a Kotlin call omits an argument; a JSON null can still
         * leave a field null.
         */
        @Parcelize
        data class App(
                @SerializedName("accInfoId")
                val accInfoId: String? = "",
                @SerializedName("addr")
                val addr: String? = "",
                @SerializedName("createTime")
                val createTime: String? = "",
                @SerializedName("hdlStatus")
                val hdlStatus: String? = "",
                @SerializedName("hdlStatusName")
                val hdlStatusName: String? = "",
                @SerializedName("preAppNo")
                val preAppNo: String? = "",
                @SerializedName("subNo")
                val subNo: String? = ""
        ) :Parcelable
}
