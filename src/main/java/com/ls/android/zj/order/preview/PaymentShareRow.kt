/*
 * Epoxy row view for the payment part of the order preview, with a switch that moves between a
 * share-pay layout and a wallet-pay layout. Epoxy's generated model calls the annotated setters
 * when it binds the row. The text props format amounts with a 元 suffix. setPayType sets the switch
 * and picks the visible layout. The callback props hand recharge taps and switch changes back to
 * the caller.
 */
package com.ls.android.zj.order.preview

import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R

import kotlinx.android.synthetic.main.row_order_preview_payment_shared.view.*

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentShareRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Inflating into this view must happen before any setter runs, because the synthetic view
    // references look up children of this layout.
    init {
        FrameLayout.inflate(context, R.layout.row_order_preview_payment_shared, this)
    }

    @TextProp
    fun setMoney(money: CharSequence?) {
        // Null or empty input becomes 0, so the row shows "0元", while "12.5" shows "12.5元"; the
        // SpannableString carries no spans.
        val ret = SpannableString((if (TextUtils.isEmpty(money)) "0" else money).toString() + "元")
        desc.text = ret
    }


    @TextProp
    fun setCorporateAccGetAmt(money: CharSequence?) {
        // A value equal to "-1" shows the 无限额度 label with no unit; anything else follows the
        // setMoney rule, so empty gives "0元".
        val ret = SpannableString((if (money == "-1") "无限额度" else (if (TextUtils.isEmpty(money)) "0" else money).toString() + "元"))
        corporateAccGetAmtTv.text = ret
    }

    @ModelProp
    fun setPayType(isSharePay: Boolean) {
        // Exactly one of the two layouts is visible after each call. Setting isChecked notifies
        // any listener installed through setPayTypeChangeListener whenever the checked state
        // actually changes.
        if (isSharePay) {
            payTypeSwitch.isChecked = true
            sharePayLayout.visibility = View.VISIBLE
            walletPayLayout.visibility = View.GONE
        } else {
            payTypeSwitch.isChecked = false
            sharePayLayout.visibility = View.GONE
            walletPayLayout.visibility = View.VISIBLE
        }
    }


    @CallbackProp
    fun setRechargeClickListener(clickListener: OnClickListener?) {
        rechargeTv.setOnClickListener(clickListener)
    }

    @CallbackProp
    fun setPayTypeChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        payTypeSwitch.setOnCheckedChangeListener(listener)
    }

}
