/*
 * Epoxy row view for the order preview that inflates a fixed layout and puts whatever desc text it
 * receives, null included, straight into its TextView.
 */
package com.ls.android.zj.order.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R

import kotlinx.android.synthetic.main.row_order_preview_stop_car.view.*

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class StopCarRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        FrameLayout.inflate(context, R.layout.row_order_preview_stop_car, this)
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        desc.text = title
    }
}
