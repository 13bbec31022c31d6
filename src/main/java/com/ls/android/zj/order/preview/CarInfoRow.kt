/*
 * A preview row that shows the car information text next to a detail icon text. Only the detail
 * view takes clicks, and each setter finds its view by id whenever it is called.
 */
package com.ls.android.zj.order.preview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.base.views.IconTextView
import com.ls.android.zj.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CarInfoRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.row_order_preview_car_info, this)
    }

    @TextProp
    fun setDetail(title: CharSequence?) {
        findViewById<IconTextView>(R.id.detail).text = title
    }

    @TextProp
    fun setCarInfo(carInfo: CharSequence?) {
        // Null and empty text both end up as an empty string, so no earlier text stays on the
        // view.
        if (!TextUtils.isEmpty(carInfo)) {
            findViewById<TextView>(R.id.carInfo).text = carInfo
        } else {
            findViewById<TextView>(R.id.carInfo).text = ""
        }
    }

    @CallbackProp
    fun setDescClickListener(clickListener: OnClickListener?) {
        // Only the detail view gets the listener, so taps elsewhere on the row do nothing.
        findViewById<IconTextView>(R.id.detail).setOnClickListener(clickListener)
    }
}
