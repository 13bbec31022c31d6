/*
 * Renders one labeled value line as an Epoxy row: a title, an icon, a description and a tappable
 * unit text whose color can be set. The text props accept null, which clears the matching view.
 * The icon takes a drawable resource id.
 */
package com.ls.android.zj.station.expory.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class StationItemRow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, styleAttr: Int = 0) : RelativeLayout(context, attributeSet, styleAttr) {
    private val titleView: TextView
    private val iconView: ImageView
    private val descView: TextView
    private val unitView: TextView

    init {
        inflate(context, R.layout.row_station_price, this)
        titleView = findViewById(R.id.title)
        iconView = findViewById(R.id.icon)
        descView = findViewById(R.id.desc)
        unitView = findViewById(R.id.unit)


        val padding = QMUIDisplayHelper.dpToPx(12)
        setPadding(padding, padding, padding, 0)

        // Set once when the view is created. No setter here changes the selected state afterwards.
        descView.isSelected = true
    }


    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    @ModelProp
    fun setIcon(@DrawableRes icon: Int) {
        // Expects a valid drawable resource id, which is loaded straight from resources.
        iconView.setImageResource(icon)
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        descView.text = title
    }

    @TextProp
    fun setUnit(title: CharSequence?) {
        unitView.text = title
    }

    @ModelProp
    fun setUnitColor(@ColorRes color: Int?) {
        // A null color leaves the unit text in the color it already has, including a color set on
        // an earlier bind.
        if (color != null){
            // The color resource id is resolved to a color int through the view's context before
            // it is applied.
            unitView.setTextColor(ContextCompat.getColor(context,color))
        }
    }


    @CallbackProp
    fun setUnitClickListener(clickListener: OnClickListener?) {
        unitView.setOnClickListener(clickListener)
    }

}
