/*
 * Epoxy row view that shows the wallet balance in the order preview, along with a recharge action.
 * setMoney builds a label whose amount is drawn in a highlight color, and the callback prop
 * attaches the caller's click listener to the recharge text.
 */
package com.ls.android.zj.order.preview

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R

import kotlinx.android.synthetic.main.row_order_preview_payment_wallet.view.*

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentWalletRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        FrameLayout.inflate(context, R.layout.row_order_preview_payment_wallet, this)
    }

    @TextProp
    fun setMoney(money: CharSequence?) {
        // Null or empty input becomes 0, so "20" yields "钱包：20 元" and null yields "钱包：0 元".
        val text = "钱包：" + (if (TextUtils.isEmpty(money)) "0" else money) + " 元"
        val ret = SpannableString(text)
        // The span starts at 3, the length of the "钱包：" prefix, so only the amount and the unit
        // are colored neon_carrot. The prefix keeps the default text color.
        ret.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.neon_carrot)), 3, ret.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        desc.text = ret
    }


    @CallbackProp
    fun setRechargeClickListener(clickListener: OnClickListener?) {
        rechargeTv.setOnClickListener(clickListener)
    }
}
