/*
 * Lets a caller hand GeocodeSearch one lambda for reverse-geocode results and their result code;
 * forward-geocode callbacks are received and ignored.
 */
package com.ls.android.station.map

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

fun GeocodeSearch.setGeocodeSearched(body: (result: RegeocodeResult?, resultCode: Int) -> Unit) {
    setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {

        override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult?, resultCode: Int) {
            body(regeocodeResult, resultCode)
        }

        override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
        }
    })
}
