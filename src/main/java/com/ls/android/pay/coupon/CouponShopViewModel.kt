/*
 * Loads the coupon list as soon as the view model is built, and can also fetch a single coupon by
 * the id held in state. Each request runs on the IO scheduler, and its Async result is copied into
 * CouponShopViewModelState. Call setCpnId before coupon() so that the request sends the intended
 * id.
 */
package com.ls.android.pay.coupon

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface CouponShopViewModel {

    class ViewModel(initialState: CouponShopViewModelState, private val environment: Environment) : MvRxViewModel<CouponShopViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        init {
          // Runs on construction, so the list request starts as soon as the factory creates the
          // view model.
          coupons()
        }

        fun setCpnId(it: String) = setState { copy(cpnId = it) }

        fun coupons() = withState {
            // Requests only page 1, with totalNum set to 999.
            val observable = client.coupons(pageNum = 1, totalNum = 999).subscribeOn(Schedulers.io())
            this.execute(observable) {
                copy(couponsResult = it)
            }
        }
        fun coupon() = withState {
            val observable = client.getCoupon(cpnId = it.cpnId).subscribeOn(Schedulers.io())
            this.execute(observable) {
                copy(result = it)
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, CouponShopViewModelState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: CouponShopViewModelState): ViewModel {
                // The Environment is resolved lazily from the hosting activity's Koin scope when
                // it is first read on the next line.
                val environment by viewModelContext.activity.inject<Environment>()
                return ViewModel(state, environment)
            }
        }
    }

}
