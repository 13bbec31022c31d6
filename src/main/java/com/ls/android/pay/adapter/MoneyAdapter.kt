/*
 * Binds a list of amount/selected pairs to amount buttons, showing the selected one with white
 * text and the pressed background. Only one amount is marked at a time: setPaymentCheck clears
 * every flag through cleanCheck, marks one position and then refreshes the whole list.
 */
package com.ls.android.pay.adapter

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.pay.R

class MoneyAdapter(list: MutableList<Pair<String, Boolean>>?) :
    QuickAdapter<Pair<String, Boolean>>(R.layout.pay_rv_item_money, list) {

    @SuppressLint("ResourceAsColor")
    override fun convert(helper: QuickHolder, item: Pair<String, Boolean>) {
        helper.setText(R.id.money, item.first + " 元")

        helper.addOnClickListener(R.id.money)

        if (item.second) {
            helper.setTextColor(R.id.money, ContextCompat.getColor(mContext, R.color.white))
            helper.setBackgroundRes(R.id.money, R.drawable.money_button_bg_press)
        } else {
            helper.setTextColor(R.id.money, ContextCompat.getColor(mContext, R.color.text_content))
            helper.setBackgroundRes(R.id.money, R.drawable.money_button_bg)
        }
    }

    fun setPaymentCheck(position: Int) {
        cleanCheck()
        // Pairs are immutable, so the entry is replaced by a copy with second set to true;
        // position must lie in 0 until data.size or indexing throws.
        data[position] = data[position].copy(second = true)
        notifyDataSetChanged()
    }

    /**
     * isChanged defaults to false, so setPaymentCheck can clear the flags without a refresh before
     * its own notifyDataSetChanged.
     */
    fun cleanCheck(isChanged: Boolean = false) {
        for (i in 0 until data.size) {
            data[i] = data[i].copy(second = false)
        }
        if (isChanged) {
            notifyDataSetChanged()
        }
    }
}
