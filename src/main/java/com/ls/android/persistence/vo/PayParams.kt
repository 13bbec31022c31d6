/*
 * Carries payment type, amount and an optional extend value, empty by default.
 */
package com.ls.android.persistence.vo

data class PayParams(val payType: String, val detailAmt: String, val extend: String = "")
