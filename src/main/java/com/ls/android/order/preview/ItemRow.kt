/*
 * White horizontal row built from order_preview_item_row, with a title, a description and a
 * trailing next button. Unlike HeaderRow, it looks each view up again on every prop call. Three
 * props act on that one button: its text, its visibility and its click listener.
 */
package com.ls.android.order.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.google.android.material.button.MaterialButton
import com.ls.android.order.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.order_preview_item_row, this)
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        // Padding is 12dp horizontally and 2dp vertically, converted to pixels for the current
        // screen density.
        setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(2), QMUIDisplayHelper.dpToPx(12),
            QMUIDisplayHelper.dpToPx(2))
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        val view = findViewById<TextView>(R.id.title)
        view.text = title
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        val view = findViewById<TextView>(R.id.desc)
        view.text = title
    }

    @TextProp
    fun setNextText(title: CharSequence?) {
        val view = findViewById<MaterialButton>(R.id.next)
        view.text = title
    }

    @ModelProp
    fun setNextGone(flag: Boolean?) {
        if (flag == true) findViewById<MaterialButton>(R.id.next).visibility =
            View.VISIBLE
        else findViewById<MaterialButton>(R.id.next).visibility = View.GONE

    }


    @CallbackProp
    fun setDescClickListener(clickListener: OnClickListener?) {
        val view = findViewById<MaterialButton>(R.id.next)
        view.setOnClickListener(clickListener)
    }
}
