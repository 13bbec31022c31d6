/*
 * Gson model for JSON responses that may carry a status (returnMsg, returnCode), a code entry that
 * points to its parent entry through upCodeNo, a nested counties list of the same type, or a
 * session token under data.
 */
package com.ls.android.zj.vo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson leaves
 * absent JSON keys at these defaults. The field check has no annotation, so Gson maps it by its
 * own name.
 */
data class SGCCResult(
    @SerializedName("returnMsg")
    val returnMsg: String = "",
    @SerializedName("returnCode")
    val returnCode: Int = 0,
    @SerializedName("codeDesc")
    val codeDesc: String = "",
    @SerializedName("codeId")
    val codeId: String = "",
    @SerializedName("codeName")
    val codeName: String = "",
    @SerializedName("codeNo")
    val codeNo: String = "",
    @SerializedName("codeType")
    val codeType: String = "",
    @SerializedName("counties")
    val counties: List<SGCCResult>? = listOf(),
    @SerializedName("dataOperTime")
    val dataOperTime: String = "",
    @SerializedName("dataOperType")
    val dataOperType: String = "",
    @SerializedName("isAvail")
    val isAvail: String = "",
    @SerializedName("upCodeNo")
    val upCodeNo: String = "",
    @SerializedName("data")
    val data: Token? = Token(),

    val check: Boolean = false
) {
    /**
     * All Token fields are nullable, so an explicit JSON null replaces the empty-string default.
     */
    data class Token(
        @SerializedName("requestCode")
        val requestCode: String? = "",
        @SerializedName("returnCode")
        val returnCode: String? = "",
        @SerializedName("returnMsg")
        val returnMsg: String? = "",
        @SerializedName("sessionId")
        val sessionId: String? = ""
    )
}
