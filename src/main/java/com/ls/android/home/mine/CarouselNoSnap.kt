/*
 * Epoxy carousel view that arranges its models in a three-column grid, turns off snapping and
 * attaches a visibility tracker so the carousel can report when it appears on screen.
 */
package com.ls.android.home.mine

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.ModelView

@ModelView(
    autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT,
    saveViewState = true)
class CarouselNoSnap(context: Context) : Carousel(context) {

  init {
    // Add visibility tracker to know when the carousel appears on screen
    EpoxyVisibilityTracker().attach(this)
  }

  override fun createLayoutManager(): RecyclerView.LayoutManager {
    super.createLayoutManager()
    // The manager the parent builds is thrown away. With a span count of 3, nine items fill three
    // rows.
    return GridLayoutManager(context,3);
  }

  // Prevent snapping
  override fun getSnapHelperFactory(): Nothing? {
    return null
  }

}
