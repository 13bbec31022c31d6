/*
 * Receives the success or failure outcome that AliPay reports on the UI thread.
 */
package com.ls.android.pay

interface OnPayCallback {
    fun onAliPaySuccess()
    fun onAliPayFailed()
}
