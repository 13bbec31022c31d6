/*
 * Renders one white row with title, description and icon texts for an Epoxy list. Epoxy builds a
 * model from the annotated setters, and each setter pushes its text or color resource into one of
 * the three TextViews found after inflation.
 */
package com.ls.android.order.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.order.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TitleRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val descView: TextView
    private val iconView: TextView

    init {
        inflate(context, R.layout.order_preview_title_row, this)
        titleView = findViewById(R.id.title)
        descView = findViewById(R.id.desc)
        iconView = findViewById(R.id.icon)
        setBackgroundResource(R.color.white)
        // Horizontal padding is 12dp and vertical padding is 6dp, both converted to pixels for the
        // current screen density.
        val padding = QMUIDisplayHelper.dpToPx(12)
        val padding1 = QMUIDisplayHelper.dpToPx(6)
        setPadding(padding, padding1, padding, padding1)
    }

    /**
     * Sets a 10dp top margin on every measure pass. The cast requires the row to sit in a
     * RecyclerView driven by a GridLayoutManager, or it fails.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val matchParent = layoutParams as GridLayoutManager.LayoutParams
        matchParent.setMargins(0, QMUIDisplayHelper.dpToPx(10), 0, 0)
        layoutParams = matchParent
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
        iconView.text = title
    }

    /**
     * The value is a color resource id, not a color. It is resolved through the context, and null
     * leaves the current icon color as it is.
     */
    @ModelProp
    fun setColor(color: Int?) {
        color?.let {
            iconView.setTextColor(ContextCompat.getColor(context, it))
        }
    }
    /**
     * Same rule as setColor, but it applies to the description text: null keeps the existing
     * color.
     */
    @ModelProp
    fun setDescColor(color: Int?) {
        color?.let {
            descView.setTextColor(ContextCompat.getColor(context, it))
        }
    }
}
