package com.ls.android.station.map.cluster

import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker

/**
 * Items drawn as one marker, placed at the first item's position. The marker carries the cluster
 * as its object.
 */
class Cluster(val centerLatLng: LatLng) {
    val mClusterItems: MutableList<ClusterItem> = mutableListOf()
    var marker: Marker? = null
}
