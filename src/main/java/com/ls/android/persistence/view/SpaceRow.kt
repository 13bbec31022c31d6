/*
 * An Epoxy model view that only inflates the space_row layout into itself; Epoxy's generated
 * SpaceRowModel_ sizes it to match width and wrap height.
 */
package com.ls.android.persistence.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelView
import com.ls.android.persistence.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SpaceRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.space_row, this)
    }


}
