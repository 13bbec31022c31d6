package com.ls.android.zj.order.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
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

    private var money = ""

    init {
        inflate(context, R.layout.row_order_preview_price, this)
    }

    @TextProp
    fun setMoney(money: CharSequence?) {
        this.money = money?.toString() ?: ""
        findViewById<TextView>(R.id.price).text = "${this.money}元"
        markSelected()
    }

    @TextProp
    fun setOptions(options: CharSequence?) {
        val floatLayout = findViewById<QMUIFloatLayout>(R.id.floatLayout)
        floatLayout.removeAllViews()
        options?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach { amount ->
            val item = inflate(context, R.layout.item_option_money_view, null)
            val option = item.findViewById<TextView>(R.id.tvOption)
            option.text = "${amount}元"
            option.tag = amount
            option.setOnClickListener { EventBus.getDefault().post(OrderEvent(OrderEvent.PRICE, amount)) }
            floatLayout.addView(item)
        }
        markSelected()
    }

    /** True when the amount is taken from the wallet. */
    @ModelProp
    fun setPayType(wallet: Boolean) {
        findViewById<TextView>(R.id.title).text = if (wallet) "充电金额（钱包支付）" else "充电金额"
    }

    private fun markSelected() {
        val floatLayout = findViewById<QMUIFloatLayout>(R.id.floatLayout)
        for (i in 0 until floatLayout.childCount) {
            val option = floatLayout.getChildAt(i).findViewById<TextView>(R.id.tvOption)
            val selected = option.tag?.toString()?.toDoubleOrNull() == money.toDoubleOrNull()
            option.setBackgroundResource(if (selected) R.drawable.shape_rect_green_white_bg else R.drawable.shape_rect_gray_white_bg)
            option.setTextColor(ContextCompat.getColor(context, if (selected) R.color.white else R.color.text_primary))
        }
    }
}
