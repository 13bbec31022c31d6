/*
 * Requests stationAct data from the API client for a station id and records the outcome in
 * ActViewModelState. The MvRx factory takes Environment from the hosting activity through Koin and
 * builds the view model. stationAct subscribes the request on the io scheduler and hands it to
 * execute, which copies each result into actResult.
 */
package com.ls.android.persistence.viewmodel

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface ActViewModel {



    class ViewModel(initialState: ActViewModelState, private val environment: Environment) : MvRxViewModel<ActViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient


        fun stationAct(stationId: String) {
            withState {
                val observable = client.stationAct(stationId)
                        .subscribeOn(Schedulers.io())

                // execute sets actResult to Loading first, then to Success or Fail as the
                // observable emits or errors.
                execute(observable) {
                    copy(actResult = it)
                }
            }
        }


        companion object : MvRxViewModelFactory<ViewModel, ActViewModelState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: ActViewModelState): ViewModel {
                val viewModelActivity: ComponentCallbacks = viewModelContext.activity
                // Koin resolves Environment lazily, on its first read in the constructor call
                // below.
                val environment by viewModelActivity.inject<Environment>()
                return ViewModel(state, environment)
            }
        }
    }

}
