/*
 * Kotlin builders that let an EpoxyController add each row or carousel model inline: each function
 * creates the generated model, runs the caller's block on it to set props, and adds the finished
 * model to the controller.
 */
package com.ls.android.station.detail

import com.airbnb.epoxy.EpoxyController

/**
 *
 * Extensions to add new models to EpoxyControllers in a type safe manner.
 *
 */
fun EpoxyController.serviceCarouselNoSnap(modelInitializer: ServiceCarouselNoSnapModelBuilder.() -> Unit) {
    // Props are applied before addTo, so the model is already configured when the controller
    // records it.
    ServiceCarouselNoSnapModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.stationGrideItemRow(modelInitializer: StationGrideItemRowModelBuilder.() -> Unit) {
    StationGrideItemRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.stationItemRow(modelInitializer: StationItemRowModelBuilder.() -> Unit) {
    StationItemRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.stationRow(modelInitializer: StationRowModelBuilder.() -> Unit) {
    StationRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.stationTitleRow(modelInitializer: StationTitleRowModelBuilder.() -> Unit) {
    StationTitleRowModel_().apply(modelInitializer).addTo(this)
}
