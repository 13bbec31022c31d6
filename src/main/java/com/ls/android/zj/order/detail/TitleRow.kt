/*
 * A white row with one title line that adds a 10dp top margin to itself each time it is measured.
 * The margin is set through GridLayoutManager layout params.
 */
package com.ls.android.zj.order.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TitleRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView

    init {
        inflate(context, R.layout.zj_order_title_row, this)
        titleView = findViewById(R.id.title)
        setBackgroundResource(R.color.white)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cast needs the row to sit in a RecyclerView using GridLayoutManager, and any other
        // LayoutParams type throws ClassCastException.
        val lp = layoutParams as GridLayoutManager.LayoutParams
        lp.setMargins(0, QMUIDisplayHelper.dpToPx(10), 0, 0)
        // Assigning the params back makes the view take up the changed margin.
        layoutParams = lp
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
