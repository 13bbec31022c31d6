/*
 * Wrap-sized, centered Epoxy grid cell that shows a title above a description, with an optional
 * description color, background and click listener. Its views come from station_gride_item_row and
 * are looked up once in init, before Epoxy calls any setter.
 */
package com.ls.android.station.detail

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.base.views.IconTextView
import com.ls.android.station.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class StationGrideItemRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val descView: IconTextView

    init {
        // Inflating into this makes the layout's views children of the cell, so the findViewById
        // lookups below can find them.
        inflate(context, R.layout.station_gride_item_row, this)
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.desc)

        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.color.white)

        // 8dp is converted to pixels for the screen density and applied on all four sides.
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
        // If the value is null, the current color stays. Otherwise it is a color resource id,
        // resolved against the context.
        if (color != null) {
            descView.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    @ModelProp
    fun setDescBlackColor(@DrawableRes backgroundRes: Int?) {
        // If the value is null, the current background stays. Otherwise it is a drawable resource
        // id.
        if (backgroundRes != null) {
            descView.setBackgroundResource(backgroundRes)
        }
    }

    @CallbackProp
    fun setDescClickListener(clickListener: OnClickListener?) {
        // Passing null removes the listener.
        descView.setOnClickListener(clickListener)
    }
}
