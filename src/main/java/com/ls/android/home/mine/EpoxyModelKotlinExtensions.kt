package com.ls.android.home.mine

import com.airbnb.epoxy.EpoxyController

/**
* Kotlin builder extension methods for the [CarouselNoSnapModel_] class.
*/
inline fun EpoxyController.carouselNoSnap(
modelInitializer: CarouselNoSnapModelBuilder.() -> Unit
) {
// Epoxy requires the initializer to set an id; adding a model without one throws.
CarouselNoSnapModel_().apply(modelInitializer).addTo(this)
}
/**
* Kotlin builder extension methods for the [HeadRowModel_] class.
*/
inline fun EpoxyController.headRow(
modelInitializer: HeadRowModelBuilder.() -> Unit
) {
HeadRowModel_().apply(modelInitializer).addTo(this)
}
