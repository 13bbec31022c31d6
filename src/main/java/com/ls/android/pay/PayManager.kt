/*
 * Maps a PayType to the BasePay that carries it out. A fresh PayManager is built for each lookup.
 */
package com.ls.android.pay

import com.ls.android.persistence.data.PayType

class PayManager(private val type: PayType) {

    companion object {
        fun getInstance(type: PayType): PayManager {
            return PayManager(type)
        }
    }

    /**
     * 获取支付对象
     *
     */
    fun createPay(): BasePay {
        // WALLET, NONGHANG and YINLIAN all share WalletPay.instance, while ALI produces a new
        // AliPay each time.
        return when (type) {
            PayType.ALI -> AliPay.getInstance()
            PayType.WX -> WxPay.instance
            PayType.WALLET -> WalletPay.instance
            PayType.NONGHANG -> WalletPay.instance
            PayType.YINLIAN -> WalletPay.instance
        }
    }
}
