/*
 * A full-width row that inflates its layout once and then fills it through three setters. These
 * set the amount label, rebuild the preset-amount tags, and set a title that depends on payType.
 */
package com.ls.android.zj.order.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.persistence.event.OrderEvent
import com.ls.android.zj.R
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import org.greenrobot.eventbus.EventBus

/**
 * The amount to charge and the config's preset amounts (comma-separated); picking one posts it
 * as the new amount (OrderEvent.PRICE).
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PriceRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.row_order_preview_price, this)
    }

    @TextProp
    fun setMoney(money: CharSequence?) {
        // A null amount shows only the 元 suffix.
        findViewById<TextView>(R.id.price).text = "${money ?: ""}元"
    }

    @TextProp
    fun setOptions(options: CharSequence?) {
        val floatLayout = findViewById<QMUIFloatLayout>(R.id.floatLayout)
        // Old tags are cleared first so repeated binds do not stack them.
        floatLayout.removeAllViews()
        // Options of "50, ,100" yield two tags, "50元" and "100元". The blank entry is dropped.
        options?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { amount ->
            val item = inflate(context, R.layout.item_option_money_view, null)
            val option = item.findViewById<TextView>(R.id.tvOption)
            option.text = "${amount}元"
            // The event carries the trimmed amount without the 元 suffix.
            option.setOnClickListener { EventBus.getDefault().post(OrderEvent(OrderEvent.PRICE, amount)) }
            floatLayout.addView(item)
        }
    }

    /** True when the amount is taken from the wallet. */
    @ModelProp
    fun setPayType(wallet: Boolean) {
        findViewById<TextView>(R.id.title).text = if (wallet) "充电金额（钱包支付）" else "充电金额"
    }
}
