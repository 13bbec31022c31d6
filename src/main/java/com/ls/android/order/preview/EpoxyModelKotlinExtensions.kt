/*
 * Each of the five builders creates the generated model for one preview row and runs the caller's
 * configuration block on it. It then adds the model to this controller, so these builders belong
 * inside the controller's buildModels.
 */
package com.ls.android.order.preview

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.addCarRow(modelInitializer: AddCarRowModelBuilder.() -> Unit) {
    // The block inside apply runs before addTo, so every prop is set before the controller
    // receives the model.
    AddCarRowModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.headerRow(modelInitializer: HeaderRowModelBuilder.() -> Unit) {
    HeaderRowModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.itemRow(modelInitializer: ItemRowModelBuilder.() -> Unit) {
    ItemRowModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.priceRow(modelInitializer: PriceRowModelBuilder.() -> Unit) {
    PriceRowModel_().apply {
        modelInitializer()
    }.addTo(this)
}

inline fun EpoxyController.titleRow(modelInitializer: TitleRowModelBuilder.() -> Unit) {
    TitleRowModel_().apply {
        modelInitializer()
    }.addTo(this)
}
