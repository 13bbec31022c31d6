package com.ls.android.station.map.cluster

import com.amap.api.maps.model.LatLng
import com.ls.android.persistence.vo.StationsResult

/**
 * One point to cluster on the map: where it lies and the station it stands for.
 */
interface ClusterItem {
    val position: LatLng
    val station: StationsResult.Chc?
}
