/*
 * Generic reply with msg and ret, plus a factory that builds one from an ErrorEnvelope.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope

/**
 * 通用
 */
data class CommonResult(
    @SerializedName("msg") val msg: String = "",
    @SerializedName("ret")
    val ret: Int = 400,
    val random: Double = 0.0,
    val count: Int = 1
) {

    companion object {
        /**
         * Copies msg and ret and sets a fresh random value, so two equal errors still differ under
         * data class equals; count stays 1.
         */
        fun error(error: ErrorEnvelope) =
            CommonResult(
                msg = error.msg,
                ret = error.ret,
                random = Math.random()
            )
    }

}
