/*
 * Extends BasePay with a pay override that does nothing, and the instance getter returns a new
 * WalletPay on every access.
 */
package com.ls.android.pay

import android.app.Activity
import com.ls.android.persistence.vo.LSPayResult

/**
 * desc   :钱包支付
 */
class WalletPay : BasePay() {

    override fun pay(activity: Activity, lsResult: LSPayResult, onPayCallback: OnPayCallback?, payId: String) {

    }


    companion object {
        val instance: WalletPay
            get() = WalletPay()
    }
}
