/*
 * Horizontal Epoxy carousel with a white background that scrolls freely without snapping to items,
 * and tracks item visibility for Epoxy's visibility callbacks.
 */
package com.ls.android.zj.station.expory.detail

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.ModelView
import com.ls.android.zj.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TagCarouselNoSnap(context: Context) : Carousel(context) {

    init {
        EpoxyVisibilityTracker().attach(this)
        setBackgroundResource(R.color.white)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * Returning null turns off the snap helper that Carousel would otherwise attach.
     */
    override fun getSnapHelperFactory() = null
}
