/*
 * Binds Payment entries to rows that show a title, icon text tinted with the item's color
 * resource, an optional description and a radio button. Only one entry is marked at a time:
 * setPaymentCheck clears selected on every item, sets it on one position and refreshes all rows.
 * Unlike MoneyAdapter, it changes the Payment objects in place.
 */
package com.ls.android.pay.adapter

import androidx.core.content.ContextCompat
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.pay.R
import com.ls.android.pay.vo.Payment

/**
 * desc   :PayAdapter
 ***/

class PayAdapter(list: MutableList<Payment>?) :
    QuickAdapter<Payment>(R.layout.pay_rv_item_payment, list) {


    override fun convert(helper: QuickHolder, item: Payment) {
        helper.setText(R.id.title, item.title)
        helper.setText(R.id.icon, item.icon)
        helper.setTextColor(R.id.icon, ContextCompat.getColor(mContext, item.color))

        // A null desc is written as empty text, so a reused row does not keep the previous item's
        // balance.
        helper.setText(R.id.balance, item.desc ?: "")
        helper.setRadioButton(R.id.radioButton, item.selected)

        helper.addOnClickListener(R.id.radioButton)
        helper.addOnClickListener(R.id.body)
    }

    fun setPaymentCheck(position: Int) {
        cleanCheck()
        // position must be a valid index into data or this throws.
        data[position].selected = true
        notifyDataSetChanged()
    }

    private fun cleanCheck() {
        for (i in 0 until data.size) {
            data[i].selected = false
        }
    }

}
