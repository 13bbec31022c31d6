/*
 * Gson fills PrefResult from a JSON reply with a message, a return code, a store flag and an
 * optional list of Pref entries.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class PrefResult(
        @SerializedName("msg")
        val msg: String,
        @SerializedName("ret")
        val ret: Int,
        @SerializedName("storeFlag")
        val storeFlag: String?,
        @SerializedName("prefList")
        val prefList: List<Pref>?) {
    /**
     * prefValue is typed List<Any>, so Gson picks each element's type itself and turns JSON
     * numbers into Double.
     */
    data class Pref(
            @SerializedName("prefType")
            val prefType: String?,
            @SerializedName("prefValue")
            val prefValue: List<Any>?,
            @SerializedName("relaId")
            val relaId: String?,
            @SerializedName("relaName")
            val relaName: String?
    )
}
