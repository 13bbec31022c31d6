/*
 * Handles the result of the payment step in order preview, taking a triple of pay result, order
 * number and pay method. Loading is dismissed first in every case. On ret 200 it saves the
 * fragment's monty into MMKV under re_charge_amount and then branches on the method. Wallet goes
 * straight to charging, Alipay runs the SDK payment and navigates based on its callback, and other
 * methods do nothing. Any other ret shows the message as a toast.
 */
package com.ls.android.zj.order

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.ls.android.base.util.toast
import com.ls.android.pay.OnPayCallback
import com.ls.android.pay.PayManager
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.data.PayType
import com.ls.android.persistence.data.PayValue
import com.ls.android.persistence.libs.preferences.StringMMKV
import com.ls.android.persistence.vo.LSPayResult
import com.ls.android.zj.R
import timber.log.Timber

class PayResultHandler(private val fragment: OrderPreviewFragment): (Triple<LSPayResult, String, PayValue>) -> Unit {
    override fun invoke(it: Triple<LSPayResult, String, PayValue>) {
        fragment.dismissLoading()
        if (it.first.ret == 200) {
            // Stores monty as a string so the amount is kept for a later visit.
            StringMMKV(fragment.mmkv, "re_charge_amount", "0.01")
                .set(fragment.monty.toString())
            when(it.third) {
                PayValue.WALLET -> {
                    fragment.findNavController().navigate(R.id.action_orderPreviewFragment_pop_to_inclusive_chargingFragment, Bundle().apply {
                        putString("orderNo", it.second)
                    })
                }
                PayValue.A_LI -> {
                    // Gets an Alipay pay instance from PayManager and hands it the server's pay
                    // result. fragment.activity!! throws if the fragment is no longer attached.
                    val pay = PayManager.getInstance(PayType.ALI).createPay()
                    pay.pay(fragment.activity!!, it.first, object : OnPayCallback {
                        override fun onAliPaySuccess() {
                            Timber.e("on pay success========================")
                            fragment.findNavController().navigate(R.id.action_orderPreviewFragment_pop_to_inclusive_chargingFragment, Bundle().apply {
                                putString("orderNo", it.second)
                            })
                        }

                        // A failed Alipay payment shows a toast and opens order detail for the
                        // same orderNo instead of the charging screen.
                        override fun onAliPayFailed() {
                            Timber.e("on fail========================")
                            fragment.toast("支付失败")
                            fragment.findNavController().navigate(R.id.action_orderPreviewFragment_pop_to_inclusive_orderDetailFragment, Bundle().apply {
                                putString("orderNo", it.second)
                            })
                        }

                    })
                }
                else -> {
                }
            }
        } else {
            fragment.toast(it.first.msg)
        }
    }
}
