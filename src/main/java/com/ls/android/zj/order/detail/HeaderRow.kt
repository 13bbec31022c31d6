/*
 * Header card of an order detail that shows the title, address, time, status and price, with a
 * badge background chosen from the status code. The text views are looked up once in init and kept
 * in fields, and each Epoxy setter writes straight into one of them.
 */
package com.ls.android.zj.order.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class HeaderRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Cached once in init so the setters avoid a findViewById on every bind.
     */
    private val titleView: TextView
    private val addressView: TextView
    private val timeView: TextView
    private val statusView: TextView
    private val priceView: TextView

    init {
        RelativeLayout.inflate(context, R.layout.zj_order_header_row, this)
        titleView = findViewById<TextView>(R.id.title)
        addressView = findViewById<TextView>(R.id.address)
        timeView = findViewById<TextView>(R.id.time)
        statusView = findViewById<TextView>(R.id.status)
        priceView = findViewById<TextView>(R.id.price)
        val dp12 = QMUIDisplayHelper.dpToPx(12)
        setPadding(dp12, dp12, dp12, dp12)
        setBackgroundResource(R.color.white)
    }

    /**
     * Runs after the normal measure and sets a 10dp bottom margin on the row. If the layout params
     * are not GridLayoutManager.LayoutParams, the cast throws and the catch leaves the margins
     * unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        try {
            val layoutParams = layoutParams as GridLayoutManager.LayoutParams
            layoutParams.setMargins(0, 0, 0, QMUIDisplayHelper.dpToPx(10))
            setLayoutParams(layoutParams)
        } catch (ex: Exception) {

        }
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        titleView.text = title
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

    @TextProp
    fun setPrice(price: CharSequence?) {
        priceView.text = price
    }

    @ModelProp
    fun setStatusBackgroundResource(status: CharSequence?) {
        // A null status becomes a string that matches no code, so it gets the gray badge.
        statusView.setBackgroundResource(status(status?.toString() ?: ""))
    }

    // Maps an order status code to the background of its status badge
    @DrawableRes
    private fun status(status: String): Int {
        // For example, "03", "04" and "07" all give the blue badge, "02" gives the sunshade one,
        // "06" gives green, and any other code, such as "05", gives gray.
        return when (status) {
            "02" -> R.drawable.shape_rect_sunshade_bg
            "03" -> R.drawable.shape_rect_blue_bg
            "06" -> R.drawable.shape_rect_green_bg
            "04" -> R.drawable.shape_rect_blue_bg
            "07" -> R.drawable.shape_rect_blue_bg
            else -> R.drawable.shape_rect_gray_bg
        }
    }
}
