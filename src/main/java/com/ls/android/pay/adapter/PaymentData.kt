/*
 * Builds a new list on each call that holds one Payment of type ALI, together with its color,
 * title and icon-string resources.
 */
package com.ls.android.pay.adapter

import com.ls.android.pay.R
import com.ls.android.pay.vo.Payment
import com.ls.android.persistence.data.PayType

class PaymentData {
    companion object {
        fun data(): MutableList<Payment> {

            val list = mutableListOf<Payment>()
            list.add(Payment(PayType.ALI, true, R.color.pay_ali_color, "支付宝支付", R.string.pay_ali_icon))

            return list
        }
    }
}
