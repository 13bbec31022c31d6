/*
 * Full-width pay-item row with a title, a description and an optional flag label, bound through
 * Epoxy props. Setting the flag also recolors the description, so the flag and the description
 * color are tied together.
 */
package com.ls.android.zj.order.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PayItemOpenSubRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LinearLayout.inflate(context, R.layout.zj_order_pay_item_open_row, this)
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        val dp12 = QMUIDisplayHelper.dpToPx(12)
        val dp6 = QMUIDisplayHelper.dpToPx(6)
        setPadding(dp12, dp6, dp12, dp6)
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        this@PayItemOpenSubRow.findViewById<TextView>(R.id.title).text = title
    }


    /**
     * Takes a color resource id. Null leaves the title color as it was.
     */
    @ModelProp
    fun setTitleColor(color: Int?) {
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
     * A non-null flag shows the label with that text and turns the description orange, while null
     * hides the label and turns the description gray. Because this calls setDesColor, whichever of
     * the two runs last decides the description color.
     */
    @ModelProp
    fun setFlagText(flag: String?) {
        if(flag != null){
            this@PayItemOpenSubRow.findViewById<TextView>(R.id.flagTv).visibility = View.VISIBLE
            this@PayItemOpenSubRow.findViewById<TextView>(R.id.flagTv).text = flag
            setDesColor(R.color.orange_ff5e03)
        }else{
            this@PayItemOpenSubRow.findViewById<TextView>(R.id.flagTv).visibility = View.GONE
            setDesColor(R.color.gray_999999)
        }
    }

    /**
     * Uses the same dp pair as ItemRow, with the first value for left and right and the second for
     * top and bottom. Null keeps the current padding.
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
        this@PayItemOpenSubRow.findViewById<TextView>(R.id.desc).text = title
    }
}
