/*
 * Helpers for declaring each order-detail row as a block inside an EpoxyController's model
 * building: each one creates a fresh generated model, applies the caller's block to set its props,
 * and adds the model to the controller.
 */
package com.ls.android.zj.order.detail

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.evaluationRow(modelInitializer: EvaluationRowModelBuilder.() -> Unit) {
    // Props must be set before addTo, because the model is handed to the controller at this point.
    EvaluationRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.headerRow(modelInitializer: HeaderRowModelBuilder.() -> Unit) {
    HeaderRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.itemRow(modelInitializer: ItemRowModelBuilder.() -> Unit) {
    ItemRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.payItemOpenSubRow(modelInitializer: PayItemOpenSubRowModelBuilder.() -> Unit) {
    PayItemOpenSubRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.payItemRowOpen(modelInitializer: PayItemRowOpenModelBuilder.() -> Unit) {
    PayItemRowOpenModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.titleRow(modelInitializer: TitleRowModelBuilder.() -> Unit) {
    TitleRowModel_().apply(modelInitializer).addTo(this)
}
