/*
 * Loads the user's comments into MvRx state through the environment's API client: page one of 20
 * items, then later pages on request. The companion factory gets the Environment from Koin through
 * the host activity, and the view model reads its apiClient once. comments() sets page back to 1,
 * while loadMore() moves the page forward only after a successful response.
 */
package com.ls.android.zj.mine

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface CommentsViewModel {

    class ViewModel(initialState: CommentsViewModeState, private val environment: Environment)
        : MvRxViewModel<CommentsViewModeState>(initialState) {

        companion object : MvRxViewModelFactory<ViewModel, CommentsViewModeState> {
            override fun initialState(viewModelContext: ViewModelContext): CommentsViewModeState? {
                return super.initialState(viewModelContext)
            }

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: CommentsViewModeState): ViewModel {
                // The cast is needed because Koin's inject extension is defined on
                // ComponentCallbacks.
                val activity = viewModelContext.activity as ComponentCallbacks
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }
        private val client: ApiClientType = environment.apiClient

        fun setShowing(showing: Boolean) = setState { copy(isShowing = showing) }

        /**
         * Each emission (loading, success or failure) replaces result, sets page to 1 and hides
         * the showing flag.
         */
        fun comments() = withState {
            client.comments(1, 20)
                    .subscribeOn(Schedulers.io())
                    .execute { copy(isShowing = false, page = 1, result =  it)}
        }

        fun loadMore() = withState { state ->
            if(environment.currentUser.isLogin()) {
                client.comments(state.page + 1, 20)
                        .subscribeOn(Schedulers.io())
                        .execute { if (it is Success) copy(page = state.page + 1, comments = it()?.orderEvaList ?: emptyList()) else this }
            }
        }
    }
}
