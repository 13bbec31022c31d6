/*
 * Common contract for payment channels: start a payment for an activity and optionally report
 * through a callback.
 */
package com.ls.android.pay

import android.app.Activity
import com.ls.android.persistence.vo.LSPayResult

abstract class BasePay {
    abstract fun pay(
        activity: Activity,
        lsResult: LSPayResult,
        onPayCallback: OnPayCallback? = null,
        payId: String = ""
    )
}
