/*
 * Drives the personal page's state. refreshLogin copies the login status and profile from the
 * current user into state. wallet and cars then fetch data on the io scheduler, but only when the
 * stored isLogin flag is true, so refreshLogin must run before them or they do nothing. The
 * companion factory gets the Environment from Koin through the hosting activity.
 */
package com.ls.android.user.mine

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.CarsResult
import com.ls.android.persistence.vo.User

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

interface MineViewModel {
    interface Inputs

    class ViewModel(initialState: MineState, private val environment: Environment) : MvRxViewModel<MineState>(initialState), Inputs {
        val currentUser: CurrentUserType = environment.currentUser
        val client: ApiClientType = environment.apiClient
        val inputs = this

        /**
         * A missing user falls back to a blank User and an empty avatar URL, so state never holds
         * a null profile.
         */
        fun refreshLogin() = setState {
            copy(isLogin = currentUser.isLogin, user = currentUser.user ?: User(), headImage = currentUser.user?.imageUrl ?: "")
        }

        fun wallet() = withState {
            if (it.isLogin) {
                client.wallet()
                        .subscribeOn(Schedulers.io())
                        .execute {
                            // execute calls this reducer for each Async stage (loading, then
                            // success or failure). Before success, invoke() is null, so count
                            // stays 0 and balance becomes empty.
                            var count = 0
                            // The entry with account type "04" holds the coupon count
                            it.invoke()?.queryList?.forEach {
                                if (it.accType == "04") {
                                    // If several entries match, the last one wins. A value such as
                                    // "3.0" parses to 3.0 and is truncated to 3.
                                    count = (it.accFree ?: "0").toDouble().toInt()
                                }
                            }
                            copy(isLogin = true, balance = it.invoke()?.balance()
                                    ?: "", couponsCount = count, walletResult = it)
                        }
            }
        }

        fun cars() = withState {
            if (it.isLogin) {
                client.myCars()
                        .subscribeOn(Schedulers.io())
                        .execute {
                            // The loading and failure stages reset car to an empty CarsResult.
                            copy(car = it() ?: CarsResult())
                        }
            }
        }

        companion object : MvRxViewModelFactory<MineViewModel.ViewModel, MineState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: MineState): MineViewModel.ViewModel {
                val environment: Environment by viewModelContext.activity.inject()
                return MineViewModel.ViewModel(state, environment)
            }

        }
    }

}
