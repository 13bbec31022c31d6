/*
 * Holds a payment reply read through Gson: a status code, a message, and optional Alipay order
 * text, WeChat order fields or a jump URL.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class LSPayResult(
        val msg: String,
        val ret: Int,
        val orderResultAlipay: String? = "",
        val orderResultWeixin: WxChat? = null,
        val payJumpUrl: String? = ""
) {

    /**
     * The JSON key "package" is a Kotlin keyword, so it maps to packageValue.
     */
    data class WxChat(
            val appid: String?,
            val noncestr: String?,
            val partnerid: String?,
            val prepayid: String?,
            @SerializedName("package") val packageValue: String?,
            val sign: String?,
            val timestamp: String?
    )
}
