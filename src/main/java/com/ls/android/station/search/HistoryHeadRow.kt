/*
 * A horizontal Epoxy row view that heads the search history list. It inflates its title layout and
 * exposes the clean control's click handler as a model callback prop.
 */
package com.ls.android.station.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.ls.android.station.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 *<p>description：历史子区域标题</p>
 **/
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HistoryHeadRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val clean: TextView

    init {
        inflate(context, R.layout.station_search_history_item_title, this)
        // This lookup must follow inflate, because the clean view exists only once the layout has
        // been added to this row.
        clean = findViewById(R.id.clean)

        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.qmui_list_item_bg_with_border_bottom)
        // Sets 12dp padding at start and end and 6dp at top and bottom, converted to pixels for
        // the display density.
        setPaddingRelative(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(6), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(6))
    }

    /**
     * As a CallbackProp, this listener may be passed as null when the model sets none.
     */
    @CallbackProp
    fun setCleanClickListener(clickListener: View.OnClickListener?) {
        clean.setOnClickListener(clickListener)
    }
}
