package com.ls.android.zj.map

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.ls.android.station.map.cluster.Cluster
import com.ls.android.testing.AppHost
import com.ls.android.zj.R
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/** What a user sees and taps: the activity's window and the dialogs shown over it. */
class Screen(val activity: Activity) {

    private fun roots(): List<View> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }.reversed() + activity.window.decorView

    fun find(test: (View) -> Boolean): View? = roots().asSequence().mapNotNull { find(it, test) }.firstOrNull()

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    fun view(id: Int): View = checkNotNull(find { it.id == id && it.isShown }) { "no view ${AppHost.app.resources.getResourceEntryName(id)}" }

    fun text(text: String): View = checkNotNull(find { it is TextView && it.text.toString() == text && it.isShown }) { "no \"$text\" on the screen" }

    fun hasText(text: String) = find { it is TextView && it.text.toString() == text && it.isShown } != null

    fun textOf(id: Int) = (view(id) as TextView).text.toString()

    fun waitForText(text: String) = AppHost.waitFor { hasText(text) }

    /** Taps a view (or the clickable view holding it), as a finger does: only when it is shown and enabled. */
    fun tap(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        assertTrue("tapped view is shown and enabled", target.isShown && target.isEnabled)
        target.performClick()
        AppHost.idle()
    }

    fun tap(text: String) = tap(text(text))

    fun tap(id: Int) = tap(view(id))

    fun type(id: Int, text: String) {
        (view(id) as TextView).text = text
        AppHost.idle()
    }

    fun waitForView(id: Int) = AppHost.waitFor { find { it.id == id && it.isShown } != null }

    val map: AMap get() = (view(R.id.mapView) as TextureMapView).map

    /** The station names under each marker of the map. */
    fun markers(): List<List<String>> = map.markers.map { marker ->
        (marker.`object` as Cluster).mClusterItems.map { it.station!!.stationName!! }.sorted()
    }.sortedBy { it.first() }

    /** Taps the marker that holds exactly these stations. */
    fun tapMarker(vararg names: String) {
        map.clickMarker(map.markers.first { marker ->
            (marker.`object` as Cluster).mClusterItems.map { it.station!!.stationName }.sortedBy { it } == names.sorted()
        })
        AppHost.idle()
    }

    fun destination(): Int = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination!!.id

    fun arguments() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentBackStackEntry!!.arguments!!

    companion object {
        /** Two stations near the device (in Zhengzhou) and one across town, of two operators. */
        fun seed(server: StandInServer) = server.stations.apply {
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
    }
}
