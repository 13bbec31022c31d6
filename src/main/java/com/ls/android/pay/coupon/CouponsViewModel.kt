/*
 * Loads the coupon list for the selected tab through the API client and keeps the async outcome in
 * MvRx state. The companion factory gets the Environment from Koin through the activity and builds
 * the view model. The init block then sends the first request at once. Each later coupons() call
 * reads the current position from state again before it sends a new request.
 */
package com.ls.android.pay.coupon

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface CouponsViewModel {

    class ViewModel(initialState: CouponsViewModelState, private val environment: Environment) : MvRxViewModel<CouponsViewModelState>(initialState) {
        private val client: ApiClientType = environment.apiClient

        init {
            coupons()
        }

        fun coupons() {
            withState {
                // Map the selected tab position to the coupon use type code
                val status = when (it.position) {
                    0 -> "01"
                    1 -> "03"
                    2 -> "04"
                    else -> ""
                }
                // The request is subscribed on the io scheduler, so the network call runs off the
                // main thread.
                val response = client.coupons(status, 1, 999)
                        .subscribeOn(Schedulers.io())
                // execute sets couponsResult to Loading first, then to Success or Fail when the
                // request finishes.
                execute(response, { copy(couponsResult = it) })
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, CouponsViewModelState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: CouponsViewModelState): ViewModel {
                val fragment: ComponentCallbacks = viewModelContext.activity
                // The activity is a ComponentCallbacks, so Koin's inject works on it; the lazy
                // delegate resolves Environment when it is first read on the next line.
                val environment: Environment by fragment.inject()
                return ViewModel(state, environment)
            }
        }
    }
}
