/*
 * Loads the stations around the state's place once, when the view model is created. It keeps the
 * raw async response in result and a displayed copy in stations. search always rebuilds the
 * displayed list from that stored response, so a search made before the load succeeds works on an
 * empty list. setHistory replaces the history list as a whole.
 */
package com.ls.android.station.search

import android.content.ComponentCallbacks
import android.text.TextUtils
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.libs.KMPAlgorithm
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.StationsResult
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface SearchViewModel {

    class ViewModel(
            initialState: SearchState,
            private val environment: Environment
    ) : MvRxViewModel<SearchState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        companion object : MvRxViewModelFactory<ViewModel, SearchState>{

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: SearchState): ViewModel {
                // The activity must be castable to ComponentCallbacks for the Koin lookup, and the
                // lazy delegate only resolves the Environment when it is read on the next line.
                val environment by (viewModelContext.activity as ComponentCallbacks).inject<Environment>()
                return ViewModel(state, environment)
            }
        }

        init {
            stations()
        }

        fun stations() = withState { state ->
            client.stations(state.place.latitude.toString(), state.place.longitude.toString(), "", "", "", 0, "999",
                    "")
                    .subscribeOn(Schedulers.io())
                    .execute {
                        // execute emits Loading and then Success or Fail, and it() is null for all
                        // but Success, so the displayed list is emptied while loading and after an
                        // error.
                        val stations = it()?.chcList ?: listOf()
                        copy(stations = stations, result = it)
                    }
        }

        fun setHistory(queryHistory: List<HistoryRealm>) {
            setState {
                copy(history = queryHistory)
            }
        }

        fun search(search: String?) = setState {
            // Always filter the full loaded list so that shortening the query widens the matches again
            val stations = result()?.chcList ?: listOf()
            if (TextUtils.isEmpty(search)) {
                copy(stations = stations)
            } else {
                val matches = mutableListOf<StationsResult.Chc>()
                for (station in stations) {
                    // A missing station or name is matched as an empty string.
                    val stationName = station?.stationName ?: ""
                    if (KMPAlgorithm.matchString(stationName, search)) {
                        matches.add(station)
                    }
                }
                copy(stations = matches)
            }
        }
    }

}
