/*
 * Runs an Alipay payment off the main thread and reports the outcome on the UI thread through
 * OnPayCallback. The blocking SDK call happens inside doAsync, and its raw result is wrapped in
 * PayResult. Only status "9000" counts as success.
 */
package com.ls.android.pay

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.ls.android.pay.vo.PayResult
import com.ls.android.persistence.vo.LSPayResult
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber

class AliPay : BasePay() {

    override fun pay(
        activity: Activity, lsResult: LSPayResult, onPayCallback: OnPayCallback?, payId: String
    ) {
        // payV2 blocks until the user finishes or leaves the payment, so it must stay on this
        // background thread.
        doAsync {
            val payTask = PayTask(activity)
            val payV2 = payTask.payV2(lsResult.orderResultAlipay, true)

            // The callbacks run here so that listeners can touch views safely.
            uiThread {

                val result = PayResult(payV2)
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                val resultInfo = result.result// 同步返回需要验证的信息
                val resultStatus = result.resultStatus
                Timber.e(result.toString())
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    onPayCallback?.onAliPaySuccess()
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    onPayCallback?.onAliPayFailed()
                }

                Timber.d("PayResult:$result")


            }

        }
    }


    companion object {
        /**
         * Returns a new AliPay on every call, not a shared one.
         */
        fun getInstance(): AliPay {
            return AliPay()
        }
    }
}
