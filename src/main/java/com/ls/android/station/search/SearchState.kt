/*
 * Immutable MvRx state for station search. It holds the current location, the matched stations,
 * the loaded history entries and the async result status, which starts as Uninitialized.
 */
package com.ls.android.station.search

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.amap.api.location.AMapLocation
import com.ls.android.persistence.vo.StationsResult

data class SearchState(
    val place: AMapLocation = AMapLocation(""),
    val stations: List<StationsResult.Chc> = emptyList(),
    val history: List<HistoryRealm> = ArrayList(),
    val result: Async<StationsResult> = Uninitialized
) : MvRxState
