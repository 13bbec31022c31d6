/*
 * Holds the MvRx state for one station, seeded from MapStationArgs, with both Async results
 * starting Uninitialized.
 */
package com.ls.android.station.map

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.ActResult
import com.ls.android.persistence.vo.StationResult

data class MapStationState(
    val stationId: String = "",
    val lotlngPair: Pair<String, String> = Pair("", ""),
    val result: Async<StationResult> = Uninitialized,
    val actResult: Async<ActResult> = Uninitialized
) : MvRxState {
    /**
     * MvRx uses this constructor to build initial state from the fragment's arguments.
     */
    constructor(args: MapStationArgs) : this(stationId = args.stationId)
}
