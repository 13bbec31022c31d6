/*
 * Obtains one-shot AMap location fixes behind a fine-location permission check and passes each
 * result to onLocationResult. A missing permission goes to onNeedToRequestPermissions, and the
 * host then forwards the outcome to onPermissionsResult. One client is created lazily and reused,
 * and stop destroys it.
 */
package com.ls.android.persistence.libs

import android.Manifest
import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import mozilla.components.support.base.feature.LifecycleAwareFeature
import mozilla.components.support.ktx.android.content.isPermissionGranted

class LocationHelper(
    private val context: Context,
    private val onLocationResult: (AMapLocation) -> Unit = {},
    private val onNeedToRequestPermissions: (Array<String>) -> Unit = {}
) : LifecycleAwareFeature {

    /**
     * 单次定位
     */
    private var locationClientSingle: AMapLocationClient? = null

    override fun start() {
    }

    override fun stop() {
        destroy()
    }

    fun startSingleLocation() {

        if (locationClientSingle == null) {
            locationClientSingle = AMapLocationClient(context)
        }

        val locationOptionSingle = AMapLocationClientOption()
        locationOptionSingle.isOnceLocation = true
        locationOptionSingle.isNeedAddress = true
        // With the cache disabled, each single fix is fetched fresh instead of being reused from
        // an earlier result.
        locationOptionSingle.setLocationCacheEnable(
            false
        )
        // This is a static call on the option class, so the HTTPS protocol applies process-wide
        // rather than only to this option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
        locationClientSingle?.setLocationOption(locationOptionSingle)
        locationClientSingle?.setLocationListener(object : AMapLocationListener {
            override fun onLocationChanged(location: AMapLocation?) {
                onLocationResult.invoke(location!!)
            }
        })
        locationClientSingle?.startLocation()
    }

    // Returns false after asking the caller to request the permission, or true once a fix has
    // started.
    fun locationSingle(): Boolean {
        return if (!context.isPermissionGranted(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            //需要给定权限
            onNeedToRequestPermissions.invoke(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
            false
        } else {
            startSingleLocation()
            true
        }
    }

    // The permissions and grantResults arguments are not read; the grant is rechecked on the
    // context, and nothing happens if it is still denied.
    fun onPermissionsResult(permissions: Array<String>, grantResults: IntArray) {
        if (context.isPermissionGranted(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            locationSingle()
        }
    }

    fun destroy() {
        if (null != locationClientSingle) {
            locationClientSingle!!.onDestroy()
            locationClientSingle = null
        }
    }
}
