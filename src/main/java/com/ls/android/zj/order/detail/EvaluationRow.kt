/*
 * Shows one order's evaluation as four star ratings and a text description, as a full-width view
 * that Epoxy binds through its annotated setters.
 */
package com.ls.android.zj.order.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class EvaluationRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout into this view itself, then sets a white background, horizontal
     * orientation, 12dp side padding and 6dp vertical padding.
     */
    init {
        LinearLayout.inflate(context, R.layout.zj_order_evaluation_row, this)
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        val dp12 = QMUIDisplayHelper.dpToPx(12)
        val dp6 = QMUIDisplayHelper.dpToPx(6)
        setPadding(dp12, dp6, dp12, dp6)
    }

    @ModelProp
    fun setAll(rating: Float?) {
        // A null rating shows as 0 stars, so a missing score clears any rating left over from an
        // earlier bind.
        this@EvaluationRow.findViewById<SimpleRatingBar>(R.id.allSRB).rating = rating?:0f
    }

    @ModelProp
    fun setSpeed(rating: Float?) {
        this@EvaluationRow.findViewById<SimpleRatingBar>(R.id.speedSRB).rating = rating?:0f
    }

    @ModelProp
    fun setNewOld(rating: Float?) {
        this@EvaluationRow.findViewById<SimpleRatingBar>(R.id.noSRB).rating = rating?:0f
    }

    @ModelProp
    fun setCar(rating: Float?) {
        this@EvaluationRow.findViewById<SimpleRatingBar>(R.id.carSRB).rating = rating?:0f
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        this@EvaluationRow.findViewById<TextView>(R.id.desc).text = title
    }
}
