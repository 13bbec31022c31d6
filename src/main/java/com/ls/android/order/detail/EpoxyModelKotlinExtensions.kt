/*
 * Lets an EpoxyController add header, item and pay rows from a builder lambda: each call makes a
 * new generated model, applies the lambda, then adds it.
 */
package com.ls.android.order.detail

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.headerRow(modelInitializer: HeaderRowModelBuilder.() -> Unit) {
    HeaderRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.itemRow(modelInitializer: ItemRowModelBuilder.() -> Unit) {
    ItemRowModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.payItemRow(modelInitializer: PayItemRowModelBuilder.() -> Unit) {
    PayItemRowModel_().apply(modelInitializer).addTo(this)
}
