/*
 * Immutable state for a paged station list: page, location, list position, visibility flag, loaded
 * stations and the latest request status.
 */
package com.ls.android.station

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.amap.api.location.AMapLocation
import com.ls.android.persistence.vo.StationsResult

data class StationsState(
    val page: Int = 1,
    val place: AMapLocation = AMapLocation(""),
    val position: Int,
    val isShowing: Boolean = false,
    val stations: List<StationsResult.Chc> = listOf(),
    val result: Async<StationsResult> = Uninitialized
) : MvRxState {
    /**
     * Built from navigation args; only position comes from them, and every other field keeps its
     * default.
     */
    constructor(args: StationsArgs) : this(position = args.position)
}
