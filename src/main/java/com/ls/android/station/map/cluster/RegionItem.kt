/*
 * Pairs one station with the coordinates it is shown at, so ClusterOverlay can cluster it by
 * position.
 */
package com.ls.android.station.map.cluster

import com.amap.api.maps.model.LatLng
import com.ls.android.persistence.vo.StationsResult

/**
 * A station placed at its coordinates.
 */
class RegionItem(private val latLng: LatLng, override val station: StationsResult.Chc) : ClusterItem {
    override val position: LatLng
        get() = latLng
}
