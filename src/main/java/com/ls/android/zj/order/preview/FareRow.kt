package com.ls.android.zj.order.preview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FareRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.row_order_preview_fare, this)

    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        // A null title falls back to a placeholder price.
        val str = title ?: " - - 元/度"

        val stringBuilder = SpannableString("当前单价：" + str)
        val fSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.neon_carrot))
        // The span ends before the last three characters, leaving the unit unstyled. The
        // placeholder gives a length of 14, so the span covers 4 to 11. A title shorter than two
        // characters would put the end before the start, so the end is kept at no less than the start.
        stringBuilder.setSpan(fSpan, 4, (stringBuilder.length - 3).coerceAtLeast(4), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val sizeSpan = RelativeSizeSpan(1.4f)

        stringBuilder.setSpan(sizeSpan, 4, (stringBuilder.length - 3).coerceAtLeast(4), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.title).text = title
    }

    @CallbackProp
    fun setDescClickListener(clickListener: OnClickListener?) {
        findViewById<TextView>(R.id.desc).setOnClickListener(clickListener)
    }

}
