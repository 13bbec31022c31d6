package com.ls.android.zj.home

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.vo.ConfigResult
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface MainViewModel {
    class ViewModel(initialState: MainState, val environment: Environment)
        : MvRxViewModel<MainState>(initialState) {
        val client = environment.apiClient

        init {
            config()
        }

        fun config() {
            withState {
                execute(
                        client.config()
                                .subscribeOn(Schedulers.io())
                ) {
                    // The reducer runs for loading, success and failure, and it() is non-null only
                    // on success, so the other states leave the shared config untouched and write
                    // an empty ConfigResult into the state.
                    it()?.let { result -> environment.currentConfig.config(result) }
                    copy(config = it() ?: ConfigResult())
                }
            }
        }

        fun orders() {
            withState {
                // Logged-out users get no request, and the state stays unchanged.
                if (environment.currentUser.isLogin()) {
                    execute(
                            client.orders("01,02,03,04,05", 1, 200).subscribeOn(Schedulers.io())
                    ) {
                        // Until the request succeeds, or if it fails, orders is an empty list and
                        // signCount is 0.
                        val orders = it()?.orderChargeList ?: listOf()
                        copy(orders = orders, signCount = orders.size)
                    }
                }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, MainState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: MainState): ViewModel {
                val activity: ComponentCallbacks = viewModelContext.activity
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }
    }
}
