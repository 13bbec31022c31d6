/*
 * Loads the current user's wallet from the API client into WalletState through MvRx. The companion
 * factory gets an Environment from Koin through the hosting activity. The view model takes the
 * current user and the client from that Environment, and init requests the wallet only for a
 * logged-in user.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

interface WalletViewModel {
    class ViewModel(initialState: WalletState, private val environment: Environment) : MvRxViewModel< WalletState>(initialState) {

        val currentUser: CurrentUserType = environment.currentUser
        private val client: ApiClientType = environment.apiClient

        val inputs = this

        init {
            // Only a logged-in user has a wallet to load
            if (currentUser.isLogin) {
                wallet()
            }
        }

        fun wallet() {
            this.withState {
                val wallet =client.wallet()
                        .subscribeOn(Schedulers.io())
                execute(wallet){
                    // it() is null until the request succeeds, so balance falls back to an empty
                    // string while wallet still records the loading or failed state.
                    this.copy(balance = it()?.balance()?: "",wallet = it)
                }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, WalletState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: WalletState): ViewModel {
                val environment by viewModelContext.activity.inject<Environment>()
                return ViewModel(state,environment)
            }
        }
    }

}
