/*
 * Shows one promotion entry as an Epoxy row: a struck-through original price, an activity price
 * with its unit drawn smaller, and two separate tap targets. Epoxy's generated model calls the
 * @ModelProp and @CallbackProp setters on each bind. Every setter here overwrites its view's
 * earlier state, so a recycled row never keeps data from a previous item.
 */
package com.ls.android.zj.station.expory.detail

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ActDetailRow @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, styleAttr: Int = 0) : RelativeLayout(context, attributeSet, styleAttr) {
    private val desIv: ImageView
    private val originalPriceTv: TextView
    private val actPriceTv: TextView
    private val actDetailTv: TextView


    init {
        inflate(context, R.layout.station_act, this)
        desIv = findViewById(R.id.desIv)
        originalPriceTv = findViewById(R.id.originalPriceTv)
        actPriceTv = findViewById(R.id.actPriceTv)
        actDetailTv = findViewById(R.id.actDetailTv)

        // OR-ing the strike-through bit into the current flags keeps every other flag the paint
        // already has.
        originalPriceTv.paint.flags = originalPriceTv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // 12 dp is converted to pixels for the current screen density before it is used as
        // padding.
        val padding = QMUIDisplayHelper.dpToPx(12)
        setPadding(padding, padding, padding, 0)

    }

    @ModelProp
    fun setOriginalPrice(originalPrice: String?) {
        // A null price becomes empty text, so a recycled row does not keep the previous price.
        originalPriceTv.text = originalPrice ?: ""
    }

    @ModelProp
    fun setActPrice(actPrice: String?) {
        if (!TextUtils.isEmpty(actPrice)) {
            // The unit suffix is added only when missing, so the last three characters are always
            // the unit. Null or empty input clears the text.
            val s = if (actPrice!!.endsWith("元/度")) actPrice else actPrice + "元/度"
            val ss = SpannableString(s)
            // Example: "1.2" becomes a 7-character string, so indices 0 to 4 (the number) are bold
            // and 4 to 7 (the unit) are drawn at 70% of the normal size.
            ss.setSpan(StyleSpan(Typeface.BOLD), 0, ss.length - 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.setSpan(RelativeSizeSpan(0.7f), ss.length - 3, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            actPriceTv.text = ss
        } else {
            actPriceTv.text = ""
        }
    }

    @CallbackProp
    fun setDescClickListener(clickListener: OnClickListener?) {
        // Passing null removes any listener set on an earlier bind. The image and the detail text
        // each have their own listener.
        desIv.setOnClickListener(clickListener)
    }

    @CallbackProp
    fun setActDetailClickListener(clickListener: OnClickListener?) {
        actDetailTv.setOnClickListener(clickListener)
    }
}
