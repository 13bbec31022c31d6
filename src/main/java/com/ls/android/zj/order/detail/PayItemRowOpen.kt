/*
 * An Epoxy row that shows a title and a description, with an optional flag label and an optional
 * fold or unfold icon. The constructor inflates the layout, sets a white background and gives
 * default padding, and each prop setter then looks up its child view by id each time it is called.
 * The String flag setter also sets the description color, so the color the description ends with
 * depends on whether the flag or an explicit color was applied last.
 */
package com.ls.android.zj.order.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.base.views.IconTextView
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PayItemRowOpen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.zj_order_pay_item_open_row, this)
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        // The defaults are 12dp left and right and 6dp top and bottom, and setItemPading replaces
        // all four when it gets a pair.
        val margin = QMUIDisplayHelper.dpToPx(12)
        val vPadding = QMUIDisplayHelper.dpToPx(6)
        horizontalPadding = margin
        verticalPadding = vPadding
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        findViewById<TextView>(R.id.title).text = title
    }

    @ModelProp
    fun setTitleColor(color: Int?) {
        // The value is a color resource id that ContextCompat resolves, and null leaves the
        // title's current color in place.
        color ?: return
        findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(context, color))
    }

    @ModelProp
    fun setDesColor(color: Int?) {
        color ?: return
        findViewById<TextView>(R.id.desc).setTextColor(ContextCompat.getColor(context, color))
    }

    @ModelProp
    fun setFlagText(flag: String?) {
        // A flag shows the label and turns the description orange, while null hides the label and
        // resets the description to the dark color, replacing any color set earlier through
        // setDesColor.
        if (flag != null) {
            findViewById<TextView>(R.id.flagTv).visibility = View.VISIBLE
            findViewById<TextView>(R.id.flagTv).text = flag
            setDesColor(R.color.orange_ff5e03)
        } else {
            findViewById<TextView>(R.id.flagTv).visibility = View.GONE
            setDesColor(R.color.black_333333)
        }
    }

    @ModelProp
    fun setFlagText(boolean: Pair<String, Boolean>?) {
        // The icon shows only when the first value is exactly "true", and the second value picks
        // the text. For example, ("true", true) shows the fold string, ("true", false) shows the
        // unfold string, and ("false", true) or null hides the icon.
        if (boolean != null && boolean.first == "true") {
            findViewById<IconTextView>(R.id.openIconTextView).visibility = View.VISIBLE
            if (boolean.second) {
                findViewById<IconTextView>(R.id.openIconTextView).text = resources.getString(R.string.zj_fold)
            } else {
                findViewById<IconTextView>(R.id.openIconTextView).text = resources.getString(R.string.zj_unfold)
            }
        } else {
            findViewById<IconTextView>(R.id.openIconTextView).visibility = View.GONE
        }
    }


    @ModelProp
    fun setItemPading(pading: Pair<Int, Int>?) {
        // Both values are in dp, with the first used for left and right and the second for top and
        // bottom, so (16, 8) gives 16dp sides and 8dp top and bottom. Null keeps the current
        // padding.
        if (pading != null) {
            setPadding(
                QMUIDisplayHelper.dpToPx(pading.first),
                QMUIDisplayHelper.dpToPx(pading.second),
                QMUIDisplayHelper.dpToPx(pading.first),
                QMUIDisplayHelper.dpToPx(pading.second)
            )
        }
    }

    @TextProp
    fun setDesc(title: CharSequence?) {
        findViewById<TextView>(R.id.desc).text = title
    }

    @CallbackProp
    fun setItemClickListener(clickListener: OnClickListener?) {
        // The listener goes on the whole row, not on a single child view.
        setOnClickListener(clickListener)
    }
}
