/*
 * Shows a tappable add button as an Epoxy model. The view inflates its layout into itself, keeps
 * the inner image, and routes any click listener set through the model to that image.
 */
package com.ls.android.base.views.controller.picture

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.ls.android.base.R

@ModelView(
    saveViewState = true,
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT,
    fullSpan = false
)
class AddView @JvmOverloads constructor(context: Context) : FrameLayout(context) {

    lateinit var add: ImageView

    init {
        init()
    }

    private fun init() {
        val view = View.inflate(
            context,
            R.layout.view_picture_add,
            this
        )
        add = view.findViewById(R.id.add)
    }

    /**
     * The listener is cleared on recycle and left out of the model hash, so a new lambda doesn't
     * count as a model change.
     */
    @ModelProp(options = [ModelProp.Option.NullOnRecycle, ModelProp.Option.DoNotHash])
    override fun setOnClickListener(listener: View.OnClickListener?) {
        add.setOnClickListener(listener)
    }
}
