/*
 * Supplies the device location and its ad code from an AMap location client, either directly or as
 * a Flowable. The client is built in init, and each accessor rebuilds it if finishLocateClient has
 * destroyed it. refreshLocateClient starts a single high-accuracy fix whose callback stores the
 * result in startLocation. getLastLocation falls back to that stored result when the client has no
 * cached location.
 */
package com.ls.android.persistence.libs.location

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

/**
 * @description：        高德定位接口, 获取所在地的定位信息
 */

class AMapManager(private val mContext: Context) : AMapSource {
    /**
     * Set only by the listener callback in refreshLocateClient; it stays null until a fix arrives.
     */
    private var startLocation: AMapLocation? = null

    private var mLocationClient: AMapLocationClient? = null

    init {
        mLocationClient = AMapLocationClient(mContext)
    }

    override fun getAdCode(): String? {
        return getLastLocation()?.adCode
    }

    override fun getMyLocation(): Flowable<AMapLocation> {
        return Flowable.create({ subscriber ->
            if (mLocationClient == null)
                mLocationClient = AMapLocationClient(mContext)

            // Reads only the client's cached fix and never starts a new one. An error code of 0
            // emits one item and then completes; any other code, or no cached fix, signals an
            // error.
            mLocationClient!!.lastKnownLocation?.run {
                if (errorCode == 0) {
                    subscriber.onNext(this)
                    subscriber.onComplete()
                } else
                    subscriber.onError(Throwable(errorInfo))
            } ?: subscriber.onError(Throwable("No last known location"))
        }, BackpressureStrategy.BUFFER)
    }

    override fun refreshLocateClient() {
        if (mLocationClient == null)
            mLocationClient = AMapLocationClient(mContext)

        val aMapLocationClientOption = AMapLocationClientOption()
        aMapLocationClientOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        aMapLocationClientOption.isOnceLocation = true
        mLocationClient!!.setLocationOption(aMapLocationClientOption)

        // Remember the located position as a fallback for getLastLocation
        mLocationClient!!.setLocationListener {
            startLocation = it
        }

        mLocationClient!!.startLocation()
    }

    override fun finishLocateClient() {
        mLocationClient?.onDestroy()
        // Clearing the field lets the next accessor build a fresh client.
        mLocationClient = null
    }

    override fun getLastLocation(): AMapLocation? {
        if (mLocationClient == null)
            mLocationClient = AMapLocationClient(mContext)

        return mLocationClient!!.lastKnownLocation ?: startLocation
    }
}
