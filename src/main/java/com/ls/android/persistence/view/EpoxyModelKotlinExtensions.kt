/*
 * Lets an EpoxyController build a SpaceRowModel_ through a lambda and add it to itself.
 */
package com.ls.android.persistence.view

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.spaceRow(modelInitializer: SpaceRowModelBuilder.() -> Unit) {
    SpaceRowModel_().apply { modelInitializer() }.addTo(this)
}
