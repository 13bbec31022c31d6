package com.ls.android.zj.routeguide

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.navi.model.AMapNaviPath
import com.ls.android.zj.R

/**
 * One computed route on the map: the path as a line, and a marker for each charging station the
 * route passes. A station marker carries its RouteLocInfoRealm as object and the title
 * "wayStation", so tapping it opens the station but never adds it as a waypoint again.
 */
class RouteLineOverlay(
    private val aMap: AMap?,
    private val path: AMapNaviPath,
    context: Context?,
    private val stations: List<RouteLocInfoRealm>
) {
    private var transparency = 1f
    private var zIndex = 0
    private var polyline: Polyline? = null
    private val stationMarkers = ArrayList<Marker>()

    /** The computed paths carry no traffic data, so the line has one colour either way. */
    fun setTrafficLine(enabled: Boolean) {
    }

    /** The computed paths carry no traffic lights, so there is nothing to show or hide. */
    fun setTrafficLightsVisible(visible: Boolean) {
    }

    fun addToMap() {
        val map = aMap ?: return
        removeFromMap()
        val points = ArrayList<LatLng>()
        for (step in path.steps) {
            for (coord in step.coords) {
                points.add(LatLng(coord.latitude, coord.longitude))
            }
        }
        polyline = map.addPolyline(
            PolylineOptions().addAll(points).width(18f)
                .color(ROUTE_COLOR)
                .transparency(transparency).zIndex(zIndex.toFloat())
        )
        for (station in stations) {
            val marker = map.addMarker(
                MarkerOptions().position(LatLng(station.lat, station.lon))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.marker_free))
                    .title(WAY_STATION).snippet(station.stationName).visible(true)
            )
            marker.`object` = station
            stationMarkers.add(marker)
        }
    }

    fun removeFromMap() {
        polyline?.remove()
        polyline = null
        for (marker in stationMarkers) marker.remove()
        stationMarkers.clear()
    }

    fun destroy() {
        removeFromMap()
    }

    /** 1 is opaque; the chosen route is opaque, the others fade. */
    fun setTransparency(transparency: Float) {
        this.transparency = transparency
        polyline?.setTransparency(transparency)
    }

    fun setZindex(zIndex: Int) {
        this.zIndex = zIndex
        polyline?.setZIndex(zIndex.toFloat())
    }

    companion object {
        private const val WAY_STATION = "wayStation"
        private val ROUTE_COLOR = Color.parseColor("#0EA5E7")
    }
}
