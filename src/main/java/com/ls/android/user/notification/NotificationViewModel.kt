/*
 * Holds notification state and loads it through the API client. Setters write the province,
 * version name, message type and notice id into state. Each loader reads those fields with
 * withState, runs its call on the IO scheduler and stores the Async result in its own field.
 * Because each loader snapshots state at call time, callers must set the fields it reads before
 * calling it. The companion factory lets MvRx build the view model with an Environment resolved
 * through Koin.
 */
package com.ls.android.user.notification

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface NotificationViewModel {

    class ViewModel(
        initialState: NotificationViewModelState,
        private val environment: Environment,
    ) :
        MvRxViewModel<NotificationViewModelState>(initialState) {

        /**
         * The client is read once at construction, so later changes to environment.apiClient are
         * not seen.
         */
        private val client: ApiClientType = environment.apiClient

        /**
         * Always requests page 1. execute stores Loading in messagesResult first, then Success or
         * Fail.
         */
        fun messages() =
            withState { s ->
                client
                    .messages(
                        s.province,
                        s.msgType,
                        1
                    )
                    .subscribeOn(Schedulers.io())
                    .execute {
                        copy(messagesResult = it)
                    }
            }

        /**
         * Sends the noticeId last stored by readId and stores the outcome in readResult.
         */
        fun read() =
            withState { s ->
                client
                    .messageRead(s.noticeId)
                    .subscribeOn(Schedulers.io())
                    .execute {
                        copy(readResult = it)
                    }
            }

        /**
         * Needs province and versionName set first. Its outcome goes to result, not
         * messagesResult.
         */
        fun notification() =
            withState { s ->
                client
                    .homePageLoading(
                        s.province,
                        s.versionName
                    )
                    .subscribeOn(Schedulers.io())
                    .execute {
                        copy(result = it)
                    }
            }

        fun versionName(it: String) = setState { copy(versionName = it) }

        fun province(it: String) = setState { copy(province = it) }


        // Maps the tab position to its message type code
        fun msgType(position: Int) {
            when (position) {
                0 -> {
                    setState { copy(msgType = "0103") }
                }
                1 -> {
                    setState { copy(msgType = "0201") }
                }
                2 -> {
                    setState { copy(msgType = "0301") }
                }
                else -> {
                    // Any other position, e.g. 3 or -1, clears the type rather than keeping the
                    // previous one.
                    setState { copy(msgType = "") }
                }
            }
        }

        fun readId(it: String) {
            setState { copy(noticeId = it) }
        }


        companion object : MvRxViewModelFactory<ViewModel, NotificationViewModelState> {
            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: NotificationViewModelState,
            ): ViewModel {
                // The inject delegate is lazy, so Environment is resolved from the activity's Koin
                // scope only when the next line reads it.
                val environment: Environment by viewModelContext.activity.inject()
                return ViewModel(state, environment)
            }

        }
    }

}
