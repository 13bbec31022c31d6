/*
 * Fetches home-page initialization data through MvRx. The companion factory resolves an
 * Environment from Koin's root scope and hands it to the view model, which takes its API client.
 * homeInformation then sends the state's province and versionName and writes the request's
 * progress into result.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.getKoin

interface InitConfigViewModel {

    class ViewModel(
        initialState: InitConfigViewModelState,
        private val environment: Environment
    ) : MvRxViewModel<InitConfigViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        fun homeInformation() {
            withState { state ->
                val requestData = client.homePageLoading(state.province, state.versionName)
                    .subscribeOn(Schedulers.io())
                // execute copies Loading, then Success or Fail, into result; the request runs off
                // the main thread because of subscribeOn above.
                execute(requestData) { copy(result = it) }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, InitConfigViewModelState> {

            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: InitConfigViewModelState
            ): ViewModel {
                val environment = viewModelContext.activity.getKoin().rootScope.get<Environment>()
                return ViewModel(state, environment)
            }

        }
    }
}
