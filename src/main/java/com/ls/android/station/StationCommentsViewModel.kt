/*
 * Loads paged comments for one station into StationCommentsState through MvRx state updates.
 * comments() fetches page 1 with 20 entries and resets page to 1. loadMore() asks for the page
 * after the stored one and writes into loadMoreResult, so the first-page result and later pages
 * never overwrite each other. Both read the id from current state, so setId must run before either
 * one loads another station. Requests run on the io scheduler, and execute() turns loading,
 * success and failure into state copies.
 */
package com.ls.android.station

import android.content.ComponentCallbacks

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.getKoin

interface StationCommentsViewModel {

    class ViewModel (
        initialState: StationCommentsState,
        private val environment: Environment,
    ) : MvRxViewModel<StationCommentsState>(initialState) {

        private val client = environment.apiClient

        fun setId(id: String) {
            setState {
                copy(id = id)
            }
        }

        fun setShowing(isShowing: Boolean) {
            setState {
                copy(isShowing = isShowing)
            }
        }

        fun comments() {
            withState { state ->
                val params = mapOf(
                    "stationId" to state.id,
                )
                client.stationComments(params, 1, 20)
                    .subscribeOn(Schedulers.io())
                    .execute { copy(result = it, page = 1) }
            }
        }

        fun loadMore() {
            withState { state ->
                if (environment.currentUser.isLogin()) {
                    val params = mapOf(
                        "stationId" to state.id,
                    )
                    client.stationComments(params, state.page + 1, 20)
                        .subscribeOn(Schedulers.io())
                        .execute {
                            // Runs on every emission (loading, success, failure). Page moves to
                            // the value captured before the request plus one only on success, so
                            // a failed load leaves page where it was.
                            copy(loadMoreResult = it, page = if (it is Success) state.page + 1 else page)
                        }
                }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, StationCommentsState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: StationCommentsState): ViewModel {
                val activity: ComponentCallbacks = viewModelContext.activity
                // Environment comes from the activity's Koin root scope; passing it to the
                // constructor below reads the lazy value at once, so the lookup happens during
                // create.
                val environment: Environment by lazy {
                    activity.getKoin().rootScope.get<Environment>()
                }
                return ViewModel(state, environment)
            }
        }
    }
}
