package com.ls.android.zj.map

import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.ls.android.station.map.cluster.Cluster
import com.ls.android.testing.AppHost
import com.ls.android.testing.Screen
import com.ls.android.zj.R
import standin.server.StandInServer

/** The map tab's map. */
val Screen.map: AMap get() = (view(R.id.mapView) as TextureMapView).map

/** The station names under each marker of the map. */
fun Screen.markers(): List<List<String>> = map.markers.map { marker ->
    (marker.`object` as Cluster).mClusterItems.map { it.station!!.stationName!! }.sorted()
}.sortedBy { it.first() }

/** Taps the marker that holds exactly these stations. */
fun Screen.tapMarker(vararg names: String) {
    map.clickMarker(map.markers.first { marker ->
        (marker.`object` as Cluster).mClusterItems.map { it.station!!.stationName }.sortedBy { it } == names.sorted()
    })
    AppHost.idle()
}

/** Two stations near the device (in Zhengzhou) and one across town, of two operators. */
fun seedStations(server: StandInServer) = server.stations.apply {
    oper("O1", "国网", "国家电网")
    oper("O2", "特来电", "")
    station("S1", "花园路充电站", "郑州市金水区花园路1号", 34.7470, 113.6260).apply {
        operId = "O1"
        gun("Q11", "1号枪", true)
        gun("Q12", "2号枪", false)
        tag("免费停车")
        rate(8)
    }
    station("S2", "纬五路充电站", "郑州市金水区纬五路2号", 34.7490, 113.6270).apply {
        operId = "O2"
        lineOrder = "0"
        chargePrice = "0.50".toBigDecimal()
        gun("Q21", "1号枪", true)
    }
    station("S3", "东区充电站", "郑州市郑东新区3号", 34.7600, 113.7000).apply {
        operId = "O1"
        gun("Q31", "1号枪", false)
        rate(10)
    }
}
