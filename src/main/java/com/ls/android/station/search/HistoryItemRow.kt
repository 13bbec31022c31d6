/*
 * An Epoxy row view for one search history entry. It inflates the item layout, binds the title as
 * a text prop and wires two click callbacks: one on the delete icon and one on the whole row.
 */
package com.ls.android.station.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.base.views.IconButton
import com.ls.android.station.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 *<p>description：历史item</p>
 **/
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HistoryItemRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val cleanView: IconButton
    private val titleView: TextView

    init {
        inflate(context, R.layout.station_search_history_item, this)

        // The delete view id is stored as cleanView. Both lookups need the layout inflated above.
        cleanView = findViewById(R.id.delete)
        titleView = findViewById(R.id.title)

        orientation = HORIZONTAL

        setBackgroundResource(R.drawable.qmui_list_item_bg_with_border_bottom)
        // Uses 8dp vertical padding, making this row taller than the header's 6dp.
        setPaddingRelative(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(8))
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    @CallbackProp
    fun setCleanClickListener(clickListener: View.OnClickListener?) {
        cleanView.setOnClickListener(clickListener)
    }

    @CallbackProp
    fun setItemClickListener(clickListener: View.OnClickListener?) {
        // The row's own listener gets taps outside the delete icon, which has its own listener.
        setOnClickListener(clickListener)
    }

}
