/*
 * Full-width, horizontal Epoxy row with a title beside a description, built from station_item_row.
 * It takes the same text, color and click props as the grid cell, minus the background prop.
 */
package com.ls.android.station.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.base.views.IconTextView
import com.ls.android.station.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class StationItemRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {


    private val titleView: TextView
    private val descView: IconTextView

    init {
        // Inflating into this attaches the layout's views to the row, so the lookups below
        // resolve.
        inflate(context, R.layout.station_item_row, this)
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.desc)

        orientation = HORIZONTAL
        setBackgroundResource(R.color.white)

        // 8dp is converted to pixels and used on all four sides.
        val padding = QMUIDisplayHelper.dpToPx(8)
        setPadding(padding, padding, padding, padding)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        descView.text = title
    }

    @ModelProp
    fun setDescColor(color: Int?) {
        // If the value is null, the current color stays. Otherwise it is a color resource id
        // resolved through ContextCompat.
        if (color != null) {
            descView.setTextColor(ContextCompat.getColor(context, color))
        }
    }


    @CallbackProp
    fun setDescClickListener(clickListener: OnClickListener?) {
        // Only the description reacts to clicks; passing null removes the listener.
        descView.setOnClickListener(clickListener)
    }
}
