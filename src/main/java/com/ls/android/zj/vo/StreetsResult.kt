/*
 * Gson model for a response with msg, ret and an optional queryCityList of code entries, each
 * linked to its parent entry by upCodeNo.
 */
package com.ls.android.zj.vo

import com.google.gson.annotations.SerializedName

data class StreetsResult(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("queryCityList")
    val queryCityList: List<QueryCity>?,
    @SerializedName("ret")
    val ret: Int
) {
    /**
     * Every field is nullable because any key may be missing or null.
     */
    data class QueryCity(
        @SerializedName("codeDesc")
        val codeDesc: String?,
        @SerializedName("codeName")
        val codeName: String?,
        @SerializedName("codeNo")
        val codeNo: String?,
        @SerializedName("codeType")
        val codeType: String?,
        @SerializedName("upCodeNo")
        val upCodeNo: String?
    )
}
