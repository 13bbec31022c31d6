/*
 * Shows one order's number, address, time and status in a padded white row for Epoxy lists. The
 * four text views are found once during construction, and Epoxy then fills them through the text
 * setters.
 */
package com.ls.android.order.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.order.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HeaderRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init and reused by every setter, so updates skip the view lookup.
     */
    private val orderNoView: TextView
    private val addressView: TextView
    private val timeView: TextView
    private val statusView: TextView

    init {
        inflate(context, R.layout.order_header_row, this)
        orderNoView = findViewById(R.id.orderNo)
        addressView = findViewById(R.id.address)
        timeView = findViewById(R.id.time)
        statusView = findViewById(R.id.status)
        // 12dp is converted to pixels for the current screen and applied to all four sides.
        val space = QMUIDisplayHelper.dpToPx(12)
        setPadding(space, space, space, space)
        setBackgroundResource(R.color.white)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Bottom gap only applies when hosted in a grid; other parents are ignored
        try {
            // Any other parent's layout params make this cast throw, and the empty catch swallows
            // it, so the row keeps its margins.
            val lp = layoutParams as GridLayoutManager.LayoutParams
            lp.setMargins(0, 0, 0, QMUIDisplayHelper.dpToPx(10))
            // Assigning the params back is how the changed bottom margin reaches the view.
            layoutParams = lp
        } catch (e: Exception) {

        }
    }

    /**
     * Epoxy calls these text setters with the model's values; a null value shows empty text.
     */
    @TextProp
    fun setOrderNo(title: CharSequence?) {
        orderNoView.text = title
    }

    @TextProp
    fun setAddress(title: CharSequence?) {
        addressView.text = title
    }

    @TextProp
    fun setTime(title: CharSequence?) {
        timeView.text = title
    }

    @TextProp
    fun setStatus(title: CharSequence?) {
        statusView.text = title
    }
}
