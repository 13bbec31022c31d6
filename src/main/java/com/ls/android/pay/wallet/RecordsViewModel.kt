package com.ls.android.pay.wallet

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface RecordsViewModel {

    class ViewModel(
            initialState: RecordsViewModelState,
            private val environment: Environment
    ) : MvRxViewModel<RecordsViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        init {
            // Loads the first page as soon as the view model is created.
            refresh()
        }

        /**
         * Requests the page held in state, then advances it so the next call fetches the following
         * page (once per request, though execute reduces twice); results go to loaderResult, kept
         * apart from refreshResult.
         */
        fun records() = withState { state ->
            client.records(state.page)
                    .subscribeOn(Schedulers.io())
                    .execute { result ->
                        copy(page = state.page + 1, loaderResult = result)
                    }

        }

        // Reloads the first page; the following records() call continues with page 2
        fun refresh() = withState {
            client.records(1)
                    .subscribeOn(Schedulers.io())
                    .execute { result ->
                        copy(page = 2, refreshResult = result)
                    }
        }

        companion object : MvRxViewModelFactory<ViewModel, RecordsViewModelState> {

            /**
             * Uses the default MvRx initial state.
             */
            override fun initialState(viewModelContext: ViewModelContext) = super.initialState(viewModelContext)

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: RecordsViewModelState): ViewModel {
                val activity = viewModelContext.activity
                // Environment is resolved through Koin from the hosting activity.
                val environment by activity.inject<Environment>()
                return ViewModel(state, environment)
            }
        }
    }
}
