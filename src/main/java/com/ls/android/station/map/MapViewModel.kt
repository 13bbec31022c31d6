/*
 * Holds the station map screen's MvRx state and loads it through the API client. Setters write the
 * map position and filter values into MapState, and stations and aiStations read them inside
 * withState to build their requests, so filters must be set before a fetch. Each request runs on
 * the io scheduler, and execute writes its async result back into the state, including loading and
 * failure. The companion factory takes Environment from the activity's Koin root scope.
 */
package com.ls.android.station.map

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.amap.api.maps.model.LatLng
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.StationsResult
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.getKoin

interface MapViewModel {
    interface Inputs {
        fun place(it: LatLng)
    }

    class ViewModel(
        initialState: MapState, environment: Environment
    ) : MvRxViewModel<MapState>(initialState), Inputs {
        private val client: ApiClientType

        init {
            client = environment.apiClient
            // opers runs once at construction, so the operator list starts loading without any
            // caller; it relies on client being assigned on the line above.
            opers()
        }

        override fun place(it: LatLng) {
            setState { copy(place = it) }
        }

        fun stations() {
            // withState reads the state at call time, so a place, type or operId set after this
            // call does not change this request.
            withState {
                client.stations(
                    positionLat = it.place.latitude.toString(),
                    positionLon = it.place.longitude.toString(),
                    operId = it.buildId,
                    elecMode = it.type,
                    totalNum = "999"
                ).subscribeOn(Schedulers.io()).execute {
                    val stations = it()
                    // A null result while loading or after failure, or a null chcList, becomes an
                    // empty list, so both parts of stations are empty then.
                    val chcList = stations?.chcList ?: emptyList<StationsResult.Chc>()
                    val aList = chcList.filter { it?.lineOrder == "1" }
                    val bList = chcList.filterNot { it?.lineOrder == "1" }
                    // The first of stations is every station and the second only those whose
                    // lineOrder is "1". result keeps the request status so loading and failure
                    // reach the state.
                    copy(stations = Pair(chcList, aList), result = it)
                }
            }
        }

        fun aiStations() {
            withState {
                client.recommendStation(
                    lon = it.place.longitude.toString(),
                    lat = it.place.latitude.toString()
                ).subscribeOn(Schedulers.io()).execute {
                    copy(aiStationsResult = it)
                }
            }
        }

        fun opers() {
            withState {
                client.opers().subscribeOn(Schedulers.io()).execute {
                    copy(opersResult = it)
                }
            }
        }

        fun type(it: String) {
            setState { copy(type = it) }
        }

        fun operId(it: String) {
            setState { copy(buildId = it) }
        }

        fun free(it: Boolean) {
            setState { copy(isFree = it) }
        }

        fun setOnLine(it: Boolean) {
            setState { copy(isOnLine = it) }
        }

        companion object : MvRxViewModelFactory<MapViewModel.ViewModel, MapState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: MapState): ViewModel {
                val activity = viewModelContext.activity as ComponentCallbacks
                // The lazy lookup still runs right away, because the next line reads environment
                // to build the ViewModel.
                val environment: Environment by lazy { activity.getKoin().rootScope.get<Environment>() }
                return ViewModel(state, environment)
            }
        }
    }
}
