/*
 * Kotlin builder functions that let an EpoxyController add each order preview row with a block.
 * Every function creates a new model, runs the caller's block on it to set its props, and then
 * adds it to the receiving controller. Rows appear in the order these functions are called.
 */
package com.ls.android.zj.order.preview

import com.airbnb.epoxy.EpoxyController

/**
 * The block runs before addTo, so every prop set inside it is already on the model when the
 * controller receives it.
 */
inline fun EpoxyController.carInfoRow(modelInitializer: CarInfoRowModelBuilder.() -> Unit): Unit {
    CarInfoRowModel_()
            .apply { modelInitializer() }
            .addTo(this)
}

/**
 * The remaining functions follow the same pattern, and only the model and builder types change.
 */
inline fun EpoxyController.fareRow(modelInitializer: FareRowModelBuilder.() -> Unit): Unit {
    FareRowModel_()
            .apply { modelInitializer() }
            .addTo(this)
}

inline fun EpoxyController.headerRow(modelInitializer: HeaderRowModelBuilder.() -> Unit): Unit {
    HeaderRowModel_()
            .apply { modelInitializer() }
            .addTo(this)
}

inline fun EpoxyController.paymentRow(modelInitializer: PaymentRowModelBuilder.() -> Unit): Unit {
    PaymentRowModel_()
            .apply { modelInitializer() }
            .addTo(this)
}

inline fun EpoxyController.paymentShareRow(modelInitializer: PaymentShareRowModelBuilder.() -> Unit): Unit {
    PaymentShareRowModel_()
            .apply { modelInitializer() }
            .addTo(this)
}

inline fun EpoxyController.paymentWalletRow(modelInitializer: PaymentWalletRowModelBuilder.() -> Unit): Unit {
    PaymentWalletRowModel_()
            .apply { modelInitializer() }
            .addTo(this)
}

inline fun EpoxyController.priceRow(modelInitializer: PriceRowModelBuilder.() -> Unit): Unit {
    PriceRowModel_()
            .apply { modelInitializer() }
            .addTo(this)
}

inline fun EpoxyController.stopCarRow(modelInitializer: StopCarRowModelBuilder.() -> Unit): Unit {
    StopCarRowModel_()
            .apply { modelInitializer() }
            .addTo(this)
}
