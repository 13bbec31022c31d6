/*
 * Full-width white row holding one button from order_preview_add_car_row; the button's label and
 * click handler both arrive as Epoxy props. Its measure pass adds a 10dp top margin, so the row
 * must sit in a RecyclerView laid out by a GridLayoutManager.
 */
package com.ls.android.order.preview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.google.android.material.button.MaterialButton
import com.ls.android.order.R
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AddCarRow @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.order_preview_add_car_row, this)
        setBackgroundResource(R.color.white)
        orientation = HORIZONTAL
        // Horizontal padding is 12dp on each side, converted to pixels for the current screen
        // density; there is no vertical padding.
        setPadding(QMUIDisplayHelper.dpToPx(12), 0, QMUIDisplayHelper.dpToPx(12), 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cast throws ClassCastException under any other layout manager, and the margin is set
        // again on every measure pass.
        layoutParams = (layoutParams as GridLayoutManager.LayoutParams).apply {
            setMargins(0, QMUIDisplayHelper.dpToPx(10), 0, 0)
        }
    }

    @TextProp
    fun setTitle(title: CharSequence?) {
        val view = findViewById<MaterialButton>(R.id.add)
        view.text = title
    }

    @CallbackProp
    fun setDescClickListener(clickListener: OnClickListener?) {
        val view = findViewById<MaterialButton>(R.id.add)
        view.setOnClickListener(clickListener)
    }
}
