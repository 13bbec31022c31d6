/*
 * Kotlin DSL helpers for the Epoxy search list. Each one creates its generated row model, runs the
 * caller's builder block on it, and then adds the finished model to the receiving controller.
 */
package com.ls.android.station.search

import com.airbnb.epoxy.EpoxyController

inline fun EpoxyController.historyHeadRow(modelInitializer: HistoryHeadRowModelBuilder.() -> Unit) {
    HistoryHeadRowModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.historyItemRow(modelInitializer: HistoryItemRowModelBuilder.() -> Unit) {
    HistoryItemRowModel_().apply { modelInitializer() }.addTo(this)
}

inline fun EpoxyController.stationItemRow(modelInitializer: StationItemRowModelBuilder.() -> Unit) {
    StationItemRowModel_().apply { modelInitializer() }.addTo(this)
}
