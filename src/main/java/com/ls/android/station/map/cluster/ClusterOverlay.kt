/*
 * Groups the items into clusters by map distance and adds one marker per cluster to the AMap,
 * labelled with its item count. Nothing is drawn until setClusterRenderer runs assignClusters.
 * After that, a camera move that ends at a new zoom rebuilds every cluster. Each marker holds its
 * Cluster as its object, and the marker click listener uses it to pass the cluster's items to the
 * ClusterClickListener. Creating the overlay replaces the map's camera-change and marker-click
 * listeners.
 */
package com.ls.android.station.map.cluster

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.MarkerOptions

/**
 * Draws the items as clustered markers: items closer than clusterSize pixels at the current zoom
 * share one marker showing their count. Clusters are rebuilt when the zoom changes; a tap on a
 * marker reaches the click listener with the cluster's items.
 */
class ClusterOverlay(
    private val aMap: AMap,
    private val clusterItems: List<ClusterItem>,
    private val clusterSize: Int,
    private val context: Context
) {
    /**
     * The current clusters, each holding the marker made for it. assignClusters clears and
     * rebuilds them.
     */
    private val clusters = mutableListOf<Cluster>()
    private var clusterRender: ClusterRender? = null
    private var clickListener: ClusterClickListener? = null
    /**
     * Zoom at the last build. A camera stop at the same zoom, such as a pan, keeps the clusters.
     */
    private var zoom = aMap.cameraPosition.zoom

    init {
        aMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {}

            override fun onCameraChangeFinish(position: CameraPosition) {
                // Only a zoom change rebuilds, because the distance in metres that clusterSize
                // pixels cover depends on zoom.
                if (position.zoom != zoom) {
                    zoom = position.zoom
                    assignClusters()
                }
            }
        })
        // A marker without a Cluster object returns false and is left to the map's own handling.
        // Cluster taps are consumed even when no listener is set.
        aMap.setOnMarkerClickListener { marker ->
            val cluster = marker.`object` as? Cluster ?: return@setOnMarkerClickListener false
            clickListener?.onClick(marker, cluster.mClusterItems)
            true
        }
    }

    fun setClusterRenderer(render: ClusterRender) {
        clusterRender = render
        // The first build happens here, so no marker appears until a renderer is set.
        assignClusters()
    }

    fun setOnClusterClickListener(listener: ClusterClickListener) {
        clickListener = listener
    }

    private fun assignClusters() {
        // Old markers are removed from the map before the list is emptied, otherwise they would
        // stay drawn.
        clusters.forEach { it.marker?.remove() }
        clusters.clear()
        // Metres per screen pixel times clusterSize. Example: 10 m/px with clusterSize 100 gives
        // 1000 m.
        val distance = aMap.scalePerPixel * clusterSize
        // A single pass in list order. Each item joins the first cluster whose centre is closer
        // than distance, or else starts a new cluster centred on itself. Centres never move, so
        // the grouping depends on the order of the items.
        clusterItems.forEach { item ->
            val cluster = clusters.firstOrNull { AMapUtils.calculateLineDistance(it.centerLatLng, item.position) < distance }
                ?: Cluster(item.position).also { clusters.add(it) }
            cluster.mClusterItems.add(item)
        }
        clusters.forEach { cluster ->
            val options = MarkerOptions()
                .position(cluster.centerLatLng)
                .icon(BitmapDescriptorFactory.fromView(markerView(cluster.mClusterItems.size)))
            // The cluster is set as the marker's object so the click listener can reach its items.
            cluster.marker = aMap.addMarker(options).apply { `object` = cluster }
        }
    }

    private fun markerView(num: Int): TextView {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.WHITE)
        view.text = num.toString()
        // isFinish is 0 for several items and 1 for a single item. A null drawable, or no renderer
        // at all, falls back to defaultDrawable.
        view.background = clusterRender?.getDrawAble(num, if (num > 1) 0 else 1) ?: defaultDrawable(num)
        return view
    }

    /** A round marker: blue for a single station, orange for a cluster. */
    private fun defaultDrawable(num: Int): Drawable = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(if (num > 1) Color.rgb(0xFF, 0x8F, 0x00) else Color.rgb(0x1E, 0x88, 0xE5))
        // The oval is clusterSize pixels across, the same pixel figure used for the clustering
        // distance.
        setSize(clusterSize, clusterSize)
    }
}
