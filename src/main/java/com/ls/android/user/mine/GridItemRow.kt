/*
 * Epoxy cell with an icon and a title, stacked vertically and centred. buildModels uses it as one
 * item in the carousel.
 */
package com.ls.android.user.mine

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.ls.android.base.views.IconButton
import com.ls.android.user.R

/**
 * With saveViewState, Epoxy saves and restores this view's state keyed by model id, so ids must
 * stay the same between builds.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
        saveViewState = true
)
class GridItemRow @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: IconButton
    private val titleView: TextView


    init {
        inflate(context, R.layout.mine_grid_item_row, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)

    }

    @TextProp
    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    @TextProp
    fun setIcon(title: CharSequence) {

        // The icon is set as text rather than a drawable. buildModels passes it a string resource
        // id.
        iconView.text = title
    }

    @CallbackProp
    fun setClickListener(clickListener: OnClickListener?) {
        //点击整个cell
        this.setOnClickListener(clickListener)
    }
}
