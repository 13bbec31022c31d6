/*
 * Holds the immutable MvRx state for a map screen; updates copy it, and each of its three Async
 * results starts as Uninitialized.
 */
package com.ls.android.station.map

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.amap.api.maps.model.LatLng
import com.ls.android.persistence.vo.OperatorsResult
import com.ls.android.persistence.vo.RecommendStationsResult
import com.ls.android.persistence.vo.StationsResult

data class MapState(
    val type: String = "",
    val buildId: String = "",
    val isFree: Boolean = false,
    val place: LatLng = LatLng(0.0, 0.0),
    val isOnLine: Boolean = false,
    val stations: Pair<List<StationsResult.Chc>, List<StationsResult.Chc>> = Pair(emptyList(), emptyList()),
    val result: Async<StationsResult> = Uninitialized,
    val aiStationsResult: Async<RecommendStationsResult> = Uninitialized,
    val opersResult: Async<OperatorsResult> = Uninitialized
) : MvRxState
