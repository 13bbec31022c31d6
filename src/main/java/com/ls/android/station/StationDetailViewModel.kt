/*
 * Loads one station's details into MvRx state as soon as the view model is created. The
 * constructor takes the API client from the injected Environment and immediately calls station().
 * station() reads the current id and coordinate pair from state, runs the request on the IO
 * scheduler and stores its Async result. The companion factory resolves Environment from the
 * activity through Koin.
 */
package com.ls.android.station

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

interface StationDetailViewModel {
    class ViewModel(initialState: StationDetailState,
                    private val environment: Environment) :
        MvRxViewModel<StationDetailState>(initialState) {

        private val client: ApiClientType

        init {
            client = environment.apiClient
            station()
        }

        fun station() = withState { state ->
            client.station(state.id, state.lotlngPair.first, state.lotlngPair.second)
                .subscribeOn(Schedulers.io())
                .execute {
                    // The request's Async goes into result, first as Loading, then as Success or
                    // Fail.
                    copy(result = it)
                }
        }

        /**
         * Only replaces the coordinate pair in state; it takes effect on the next call to
         * station().
         */
        fun setLotlngPair(lotlngPair: Pair<String, String>) {
            setState {
                copy(lotlngPair = lotlngPair)
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, StationDetailState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: StationDetailState): ViewModel {
                val activity = viewModelContext.activity
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }

    }
}
