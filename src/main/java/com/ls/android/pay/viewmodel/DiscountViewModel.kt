/*
 * Loads discount data into MvRx state. The companion factory builds the view model with an
 * injected Environment, and the Environment's API client is used for the request. Building the
 * view model starts the request at once, and the outcome is stored in
 * DiscountViewModelState.result as an Async value.
 */
package com.ls.android.pay.viewmodel

import android.content.ComponentCallbacks

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType

import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

import org.koin.android.ext.android.inject

interface DiscountViewModel {

    class ViewModel(
        initialState: DiscountViewModelState,
        private val environment: Environment
    ) : MvRxViewModel<DiscountViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        init {
            // The fetch starts as soon as the view model is constructed, so the state leaves
            // Uninitialized without any call from the UI.
            discounts()
        }

        fun discounts() {
            withState {
                // The request is subscribed on the io scheduler. execute writes Loading, then
                // Success or Fail, into result, so each call replaces the previous outcome.
                client.discounts()
                    .subscribeOn(Schedulers.io())
                    .execute { copy(result = it) }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, DiscountViewModelState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: DiscountViewModelState): ViewModel {
                val activity: ComponentCallbacks = viewModelContext.activity
                // Environment is resolved from the Koin root scope
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }
    }
}
