package com.ls.android.persistence.city

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

interface CitiesViewModel {

    class ViewModel(initialState: CitiesState, val environment: Environment): MvRxViewModel<CitiesState>(initialState) {

        val currentUser: CurrentUserType
        val client: ApiClientType
        val inputs: ViewModel

        init {
            this.currentUser = this.environment.currentUser
            this.client = this.environment.apiClient
            this.inputs = this

            // Runs last in init because cities() reads client, which must already be assigned.
            this.cities()
        }

        companion object: MvRxViewModelFactory<ViewModel, CitiesState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: CitiesState): ViewModel {
                // Resolved from the hosting activity's Koin container.
                val environment: Environment by viewModelContext.activity.inject()
                return ViewModel(state, environment)
            }
        }

        fun cities() {
            withState {
                // execute stores Loading, then Success or Fail, in result, the loaded list in
                // cities, and the request is subscribed on the IO scheduler.
                execute(client.cities().subscribeOn(Schedulers.io())) { copy(result = it, cities = it()?.queryCityList ?: cities) }
            }
        }
    }

}
