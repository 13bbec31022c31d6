/*
 * Full-width row with a title and a description side by side, whose texts, text colors and padding
 * are set as Epoxy props. Each setter looks up its child view by id on every call.
 */
package com.ls.android.zj.order.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ItemRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LinearLayout.inflate(context, R.layout.zj_order_item_row, this)
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        val dp12 = QMUIDisplayHelper.dpToPx(12)
        val dp6 = QMUIDisplayHelper.dpToPx(6)
        setPadding(dp12, dp6, dp12, dp6)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        this@ItemRow.findViewById<TextView>(R.id.title).text = title
    }


    @ModelProp
    fun setTitleColor(color: Int?) {
        // The color is a color resource id resolved through the context. Null skips the call, so
        // the title keeps the color it last had.
        if (color != null) {
            findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, color))
        }
    }

    @ModelProp
    fun setDesColor(color: Int?) {
        if (color != null) {
            findViewById<TextView>(R.id.desc).setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * The first value is the left and right padding and the second is the top and bottom padding,
     * both in dp: Pair(16, 8) gives 16dp sides and 8dp top and bottom. Null keeps the current
     * padding.
     */
    @ModelProp
    fun setItemPading(pair: Pair<Int,Int>?) {
        if (pair != null) {
            setPadding(QMUIDisplayHelper.dpToPx(pair.first), QMUIDisplayHelper.dpToPx(pair.second),
                QMUIDisplayHelper.dpToPx(pair.first), QMUIDisplayHelper.dpToPx(pair.second))
        }
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        this@ItemRow.findViewById<TextView>(R.id.desc).text = title
    }
}
