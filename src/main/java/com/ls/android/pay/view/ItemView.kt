/*
 * Builds a horizontal list row with a bottom border and 12dp padding by inflating a title-item
 * layout into itself. It gives callers the row's title TextView and editable desc EditText to set
 * or read.
 */
package com.ls.android.pay.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ls.android.pay.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.pay_title_item_view, this)

        setBackgroundResource(R.drawable.qmui_list_item_bg_with_border_bottom)

        orientation = HORIZONTAL

        // 12dp is converted to pixels for the screen density and used on all four sides.
        val padding = QMUIDisplayHelper.dpToPx(12)
        setPadding(padding, padding, padding, padding)
    }

    fun setTitle(title: String) {
        title().text = title
    }

    fun setDesc(desc: String) {
        desc().setText(desc)
    }

    /**
     * findViewById runs on every call, so the inflated layout must contain the desc and title ids.
     */
    fun desc(): EditText = findViewById<EditText>(R.id.desc)

    fun title(): TextView = findViewById<TextView>(R.id.title)
}
