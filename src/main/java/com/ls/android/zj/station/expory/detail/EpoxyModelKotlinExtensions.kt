/*
 * Gives each Epoxy row view a builder function for use inside an EpoxyController. Each function
 * creates the generated model, runs the caller's block on it to set its props, and adds it to the
 * controller. Rows appear in the order these calls are made.
 */
package com.ls.android.zj.station.expory.detail

import com.airbnb.epoxy.EpoxyController

public inline fun EpoxyController.actDetailRow(
    modelInitializer: ActDetailRowModelBuilder.() -> Unit
): Unit {
  ActDetailRowModel_().apply { modelInitializer() }.addTo(this)
}

public inline fun EpoxyController.collarsRow(modelInitializer: CollarsRowModelBuilder.() ->
    Unit): Unit {
  CollarsRowModel_().apply { modelInitializer() }.addTo(this)
}

public inline fun EpoxyController.stationItemRow(modelInitializer: StationItemRowModelBuilder.() ->
    Unit): Unit {
  StationItemRowModel_().apply { modelInitializer() }.addTo(this)
}

public inline fun EpoxyController.stationRow(modelInitializer: StationRowModelBuilder.() ->
    Unit): Unit {
  StationRowModel_().apply { modelInitializer() }.addTo(this)
}

/**
 * crossinline forbids a non-local return from the block, which the other builders here allow.
 */
public inline fun EpoxyController.tagCarouselNoSnap(crossinline
    modelInitializer: TagCarouselNoSnapModelBuilder.() -> Unit): Unit {
  TagCarouselNoSnapModel_().apply { modelInitializer() }.addTo(this)
}

public inline fun EpoxyController.tagRow(modelInitializer: TagRowModelBuilder.() -> Unit): Unit {
  TagRowModel_().apply { modelInitializer() }.addTo(this)
}
