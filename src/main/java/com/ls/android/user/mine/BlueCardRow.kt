/*
 * Epoxy row view showing a balance figure and a coupon figure, each with its own tap target. Epoxy
 * generates BlueCardRowModel_ from the annotated setters. Text props write into IconTextViews and
 * callback props attach to the enclosing LinearLayouts, all looked up by id on each call.
 */
package com.ls.android.user.mine

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.base.views.IconTextView
import com.ls.android.user.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class BlueCardRow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.mine_blue_card_row, this)
        // The 16dp top padding is converted to pixels for this device, e.g. 48px at density 3, to
        // space the card from the row above.
        setPadding(0, QMUIDisplayHelper.dpToPx(16), 0, 0)
    }

    @TextProp
    fun setBalance(title: CharSequence) {
        findViewById<IconTextView>(R.id.balance).text = title
    }

    @TextProp
    fun setCoupons(title: CharSequence) {
        findViewById<IconTextView>(R.id.coupons).text = title
    }

    @CallbackProp
    fun setBalanceClickListener(clickListener: OnClickListener?) {
        findViewById<LinearLayout>(R.id.balanceLL).setOnClickListener(clickListener)
    }

    @CallbackProp
    fun setCouponsClickListener(clickListener: OnClickListener?) {
        findViewById<LinearLayout>(R.id.couponsLL).setOnClickListener(clickListener)
    }
}
