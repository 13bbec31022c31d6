/*
 * An Epoxy row view that shows a station's title and address and passes clicks on the whole row to
 * the given listener. It inflates its own layout into itself in init, so both text views exist
 * before any prop setter runs. Each measure pass adds a small top margin through its grid layout
 * params.
 */
package com.ls.android.station.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.station.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class StationItemRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val addressView: TextView
    private val titleView: TextView

    init {
        inflate(context, R.layout.station_search_station_item, this)
        addressView = findViewById<TextView>(R.id.address)
        titleView = findViewById<TextView>(R.id.title)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.click_indicator_white)
        val padding = QMUIDisplayHelper.dpToPx(12)
        setPadding(padding, padding, padding, padding)
    }

    // Accepted as model props but not shown in the row
    @TextProp
    fun setStationId(title: CharSequence?) {

    }

    @TextProp
    fun setStationName(title: CharSequence?) {

    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    @TextProp
    fun setAddress(title: CharSequence?) {
        addressView.text = title
    }

    @CallbackProp
    fun setItemClickListener(clickListener: View.OnClickListener?) {
        setOnClickListener(clickListener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cast assumes the row's parent is a RecyclerView using GridLayoutManager, and any
        // other layout params type throws here. The 2dp top margin is set again on every measure.
        val params = layoutParams as GridLayoutManager.LayoutParams
        params.setMargins(0, QMUIDisplayHelper.dpToPx(2), 0, 0)
        setLayoutParams(params)
    }

}
