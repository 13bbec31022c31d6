/*
 * Full-width, white-backed Epoxy carousel that scrolls horizontally without snapping and reports
 * item visibility to Epoxy's visibility tracker; saveViewState keeps its scroll state when the
 * view is recycled.
 */
package com.ls.android.station.detail

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.ModelView
import com.ls.android.station.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true)
class ServiceCarouselNoSnap(context: Context) : Carousel(context) {

    init {
        // The tracker is attached in init, so every instance tracks its children's visibility from
        // construction on.
        EpoxyVisibilityTracker().attach(this)
        setBackgroundResource(R.color.white)
    }

    override fun createLayoutManager(): LayoutManager {
        // This is a horizontal, non-reversed list.
        return LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }

    override fun getSnapHelperFactory(): SnapHelperFactory? {
        return null //禁用滚动对齐
    }

}
