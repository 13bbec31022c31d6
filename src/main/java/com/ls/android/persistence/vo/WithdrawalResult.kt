/*
 * Carries a response status as a message string and an integer ret code.
 */
package com.ls.android.persistence.vo

data class WithdrawalResult(
        val msg: String,
        val ret: Int
)
