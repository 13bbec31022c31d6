/*
 * Epoxy tag view that shows a title, using gray text and a gray background only when the title
 * equals unLine and the layout's own styling for any other title.
 */
package com.ls.android.zj.station.expory.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class TagRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    val unLine: String = "非在线支付"
    val onLine: String = "在线支付"


    init {
        inflate(context, R.layout.rv_item_tag, this)
        titleView = findViewById(R.id.text)
    }

    /**
     * These are declared after init, so titleView is already inflated when they capture the
     * layout's original text colors and background for later restoring.
     */
    private val defaultTextColors = titleView.textColors
    private val defaultBackground = titleView.background


    @TextProp
    fun setTitle(title: CharSequence?) {
        if (title.toString() == unLine) {
            titleView.text = title
            titleView.setTextColor(ContextCompat.getColor(context, R.color.text_content_gray))
            titleView.setBackgroundResource(R.drawable.tag_gray_bg)
        } else {
            titleView.text = title
            titleView.setTextColor(defaultTextColors)
            titleView.background = defaultBackground
        }
    }
}
