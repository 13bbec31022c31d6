/*
 * Loads a paged history list through the API client and writes each request's progress into
 * DriverHistoryState. MvRx builds the view model through the companion factory, which looks up the
 * Environment in Koin; the constructor then takes the API client from it. getHistory resets paging
 * to page 1. loadMore reads the page held in state and moves it on only after a successful
 * request.
 */
package com.ls.android.zj.discovery.driver

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin

interface DriverHistoryViewModel {
    interface Input

    class ViewModel(
        initialState: DriverHistoryState,
        private val environment: Environment
    ) : MvRxViewModel<DriverHistoryState>(initialState), Input {

        /**
         * Set once in init from the Environment, so both requests go through the same client.
         */
        private val client: ApiClientType

        init {
            client = environment.apiClient
        }

        /**
         * MvRx calls this factory to build the view model with its Environment instead of a plain
         * constructor.
         */
        companion object : MvRxViewModelFactory<ViewModel, DriverHistoryState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: DriverHistoryState): ViewModel {
                val activity = viewModelContext.activity as ComponentCallbacks
                // The lazy lookup runs at once, because the next line reads the value to build the
                // view model.
                val environment: Environment by lazy { activity.getKoin().rootScope.get<Environment>() }
                return ViewModel(state, environment)
            }
        }

        fun getHistory() {
            withState {
                // A refresh always asks for page 1 and starts paging again from there.
                val observable = client.SupEleHistory("1")
                    .subscribeOn(Schedulers.io())
                // execute emits Loading, then Success or Fail, and every one of those updates sets
                // page back to 1.
                observable.execute { copy(refreshResult = it, page = 1) }
            }
        }

        fun loadMore() {
            withState {
                // Asks for the page after the last one loaded, which becomes the page in state once it loads.
                val next = it.page + 1
                val observable = client.SupEleHistory("$next")
                    .subscribeOn(Schedulers.io())
                // While loading, or after a failure, page keeps its old value: from page 3, a
                // failed request leaves 3, so the next call asks for page 4 again.
                observable.execute { copy(loadMoreResult = it, page = if (it is Success) next else page) }
            }
        }
    }


}
