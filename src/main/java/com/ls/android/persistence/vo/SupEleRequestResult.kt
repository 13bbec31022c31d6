/*
 * Carries a request's reply: message, integer status and optional order number.
 */
package com.ls.android.persistence.vo

data class SupEleRequestResult(
        val msg: String,
        val orderNo: String?,
        val ret: Int
)
