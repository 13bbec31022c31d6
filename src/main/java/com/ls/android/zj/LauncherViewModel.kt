/*
 * Builds the launcher screen's view model, which on creation requests home-page loading data from
 * the API client on an IO thread and records the request's progress and outcome in LauncherState.
 * MvRx creates it through the companion factory, which takes the shared Environment from Koin.
 */
package com.ls.android.zj

import android.content.ComponentCallbacks

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.tencent.mmkv.MMKV

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.getKoin

interface LauncherViewModel {
    interface Inputs

    class ViewModel(initialState: LauncherState, private val environment: Environment) :
        MvRxViewModel<LauncherState>(initialState), Inputs {
        private val client: ApiClientType = environment.apiClient
        private val mmkv: MMKV = environment.mmkv

        init {
            banner()
        }

        fun banner() {
            withState {
                val observable = client.homePageLoading("", "1.1.1")
                    .subscribeOn(Schedulers.io())
                // execute emits Loading, then Success or Fail, and each Async is passed
                // positionally to copy as LauncherState's first constructor argument.
                observable.execute { copy(it) }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, LauncherState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: LauncherState): ViewModel {
                // The cast is needed because Koin's getKoin extension is declared on
                // ComponentCallbacks.
                val activity = viewModelContext.activity as ComponentCallbacks
                val environment = activity.getKoin().rootScope.get<Environment>()
                return ViewModel(state, environment)
            }
        }
    }
}
