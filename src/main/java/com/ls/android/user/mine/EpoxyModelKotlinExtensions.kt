/*
 * Kotlin DSL helpers for building Epoxy rows inside an EpoxyController. Each helper creates the
 * generated model, applies the caller's block to set its props, and then adds the model to the
 * controller.
 */
package com.ls.android.user.mine

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.blueCardRow(modelInitializer: BlueCardRowModelBuilder.() -> Unit) {
    // addTo runs after the block, so the block must give the model an id, which Epoxy requires of
    // every added model.
    BlueCardRowModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.carCardRow(modelInitializer: CarCardRowModelBuilder.() -> Unit) {
    CarCardRowModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.gridItemRow(modelInitializer: GridItemRowModelBuilder.() -> Unit) {
    GridItemRowModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.loginHeadRow(modelInitializer: LoginHeadRowModelBuilder.() -> Unit) {
    LoginHeadRowModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.unLoginHeadRow(modelInitializer: UnLoginHeadRowModelBuilder.() -> Unit) {
    UnLoginHeadRowModel_().apply { modelInitializer() }.addTo(this)
}
