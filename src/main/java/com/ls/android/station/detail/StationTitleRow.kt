/*
 * Full-width section header with a title, a description and an icon drawn as text whose color can
 * be set. Its views come from station_item_title. Unlike the other rows, it sets no background or
 * padding in code.
 */
package com.ls.android.station.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.station.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class StationTitleRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val descView: TextView
    private val iconView: TextView


    init {
        inflate(context, R.layout.station_item_title, this)
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.desc)
        iconView = findViewById(R.id.icon)
    }


    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        descView.text = title
    }

    @TextProp
    fun setIcon(title: CharSequence?) {
        // The icon is a TextView, so it is set from a CharSequence glyph rather than a drawable.
        iconView.text = title
    }

    @ModelProp
    fun setColor(color: Int?) {
        // If the value is null, the icon keeps its current color. Otherwise it is a color resource
        // id. Only the icon is recolored; the title and description are not.
        if (color != null) {
            iconView.setTextColor(ContextCompat.getColor(context, color))
        }
    }
}
