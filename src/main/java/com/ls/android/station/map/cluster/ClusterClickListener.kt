package com.ls.android.station.map.cluster

import com.amap.api.maps.model.Marker

interface ClusterClickListener {
    /**
     * A tap on a cluster's marker, with the items it holds.
     */
    fun onClick(marker: Marker, clusterItems: List<ClusterItem>)
}
