/*
 * Builds a horizontal list row for Epoxy, whose MATCH_WIDTH_WRAP_HEIGHT setting makes the row fill
 * the width and wrap its height. Layout, background and padding are set once in init, and the two
 * text props fill the inflated title and desc views.
 */
package com.ls.android.order.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.order.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PayItemRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.order_pay_item_row, this)
        setBackgroundResource(R.drawable.qmui_s_list_item_bg_with_border_bottom)
        orientation = HORIZONTAL
        // Sets 12dp of padding on the sides and 8dp on top and bottom, converted to pixels for the
        // device.
        setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(8))
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        // Looks up the child on every bind, and a null title clears the text.
        findViewById<TextView>(R.id.title).text = title
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        findViewById<TextView>(R.id.desc).text = title
    }
}
