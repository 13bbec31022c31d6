/*
 * Holds the map station screen's state and loads a station's details and its activity from the API
 * client into that state. The factory gets Environment from the activity's Koin root scope and
 * builds the view model with the initial state. station() reads stationId and the stored
 * coordinate pair from the current state. So setLotlngPair should run first if the request is to
 * use new coordinates.
 */
package com.ls.android.station.map

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin

interface MapStationViewModel {
    class ViewModel(
        initialState: MapStationState,
        private val environment: Environment
    ) : MvRxViewModel<MapStationState>(
        initialState
    ) {

        /**
         * Read once when the view model is built, so every request made here uses this same
         * client.
         */
        private val client: ApiClientType = environment.apiClient


        /**
         * first and second are passed, in that order, as the location arguments of the station
         * request.
         */
        fun setLotlngPair(lotlngPair: Pair<String, String>) {
            setState { copy(lotlngPair = lotlngPair) }
        }

        /**
         * Each result goes through MvRx execute, which stores Loading, then Success or Fail, in
         * result. The request runs on the io scheduler.
         */
        fun station() {
            withState { state ->
                with(state) {
                    client.station(stationId, lotlngPair.first, lotlngPair.second)
                        .subscribeOn(Schedulers.io())
                        .execute({ copy(result = it) })
                }
            }
        }

        fun stationAct() {
            withState { state ->
                with(state) {
                    // Sends an empty string as the second argument. The outcome is stored in
                    // actResult, apart from result, so this request and station() do not overwrite
                    // each other's state.
                    client.stationAct(stationId, "")
                        .subscribeOn(Schedulers.io())
                        .execute({ copy(actResult = it) })
                }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, MapStationState> {
            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: MapStationState
            ): ViewModel {
                // Although declared lazy, it is read on the return line just below, so the Koin
                // lookup runs during create.
                val environment by lazy {
                    viewModelContext.activity.getKoin()
                        .rootScope
                        .get<Environment>(
                            Environment::class,
                            null,
                            null
                        )
                }
                return ViewModel(state, environment)

            }
        }
    }
}
