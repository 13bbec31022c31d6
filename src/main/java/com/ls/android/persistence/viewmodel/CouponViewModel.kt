/*
 * Fetches a station's coupons and claims a single coupon through the environment's API client.
 * Each request runs on the IO scheduler, and its loading, success or failure is written into the
 * matching state field. The companion factory builds the view model with an Environment that Koin
 * injects from the hosting activity.
 */
package com.ls.android.persistence.viewmodel

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface CouponViewModel {
    class ViewModel(initialState: CouponViewModelState, private val environment: Environment) : MvRxViewModel<CouponViewModelState>  (initialState) {

        private val client: ApiClientType = environment.apiClient

        /** 정류소 상세 쿠폰 */
        fun getStationDetailCoupon (stationId: String) = withState {
            // execute keeps replacing stationDetailCouponResult as the request moves from loading
            // to success or failure, so observers see each phase.
            client.coupons("1", "00,01", stationId).subscribeOn(Schedulers.io()).execute {
                copy(stationDetailCouponResult = it)
            }
        }

        /** 쿠폰 받기 */
        fun getCoupon (cpnId: String) = withState {
            client.getCoupon(cpnId).subscribeOn(Schedulers.io()).execute {
                copy(getCouponResult = it)
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, CouponViewModelState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: CouponViewModelState): ViewModel {
                // The inject delegate is lazy, so the Environment is only looked up when the next
                // line reads it.
                val environment: Environment by (viewModelContext.activity as ComponentCallbacks).inject()
                return ViewModel(state, environment)
            }
        }
    }
}
