/*
 * Opens a route in a separate map app by URI, and falls back to a toast when that app is absent.
 */
package com.ls.android.persistence.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AmapNaviType

object AmapUtil {

    /**
     * Hands a route from [start] to [end] to the AMap app for turn-by-turn navigation (t: 0 by
     * car, 2 on foot).
     */
    fun navi(start: LatLng, end: LatLng, type: AmapNaviType, activity: Activity) {
        // Every type but DRIVER becomes t=2.
        val mode = if (type == AmapNaviType.DRIVER) 0 else 2
        val uri = Uri.parse(
            "amapuri://route/plan/?sourceApplication=${activity.packageName}" +
                "&slat=${start.latitude}&slon=${start.longitude}" +
                "&dlat=${end.latitude}&dlon=${end.longitude}&dev=0&t=$mode"
        )
        try {
            // setPackage limits the intent to that one app, so without it installed startActivity
            // throws ActivityNotFoundException instead of offering a chooser.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.autonavi.minimap"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "请先安装高德地图", Toast.LENGTH_SHORT).show()
        }
    }
}
