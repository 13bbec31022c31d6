/*
 * Shows a horizontal title and description pair on a padded background for Epoxy lists.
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
class ItemRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.order_item_row, this)
        // The drawable is set before padding, so the explicit 12dp padding below is the one the
        // row keeps.
        setBackgroundResource(R.drawable.qmui_s_list_item_bg_with_border_bottom)
        orientation = HORIZONTAL
        val space = QMUIDisplayHelper.dpToPx(12)
        setPadding(space, space, space, space)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        // The view is looked up on every call rather than cached, so each bind repeats the search
        // inside this row.
        val textView = findViewById<TextView>(R.id.title)
        textView.text = title
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        // Looks up the description view the same way, so a missing id in the layout fails only
        // when this setter runs.
        val textView = findViewById<TextView>(R.id.desc)
        textView.text = title
    }
}
