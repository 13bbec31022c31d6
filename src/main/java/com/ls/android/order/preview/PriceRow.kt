/*
 * A horizontal Epoxy row that shows a price title, an optional chip and a detail button. Epoxy
 * builds a model from the annotated setters, and each setter finds its child view in the layout
 * inflated at construction.
 */
package com.ls.android.order.preview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.ls.android.order.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/**
 * The generated model gives this view full width and wraps its height.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PriceRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.order_preview_price_row, this)
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        // This must run after inflate, because the chip only exists once the layout is attached;
        // it fixes the chip text at 12sp.
        findViewById<Chip>(R.id.chip).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        // Padding is converted from dp so it scales with screen density: 12dp at the sides and 2dp
        // at top and bottom.
        setPadding(
            QMUIDisplayHelper.dpToPx(12),
            QMUIDisplayHelper.dpToPx(2),
            QMUIDisplayHelper.dpToPx(12),
            QMUIDisplayHelper.dpToPx(2)
        )
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.title).text = title
    }

    @TextProp
    fun setChip(title: CharSequence?) {
        findViewById<Chip>(R.id.chip).text = title
    }
    /**
     * Despite the name, true shows the chip, and false or null hides it.
     */
    @ModelProp
    fun setChipGone(flag: Boolean?) {
       if(flag==true)
        findViewById<Chip>(R.id.chip).visibility=View.VISIBLE
        else  findViewById<Chip>(R.id.chip).visibility= View.GONE
    }

    /**
     * Passing null clears any click handler on the detail button.
     */
    @CallbackProp
    fun setDescClickListener(clickListener: View.OnClickListener?) {
        findViewById<MaterialButton>(R.id.detail).setOnClickListener(clickListener)
    }
}
