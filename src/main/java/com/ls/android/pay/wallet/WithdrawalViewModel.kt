/*
 * Keeps a withdrawal form in MvRx state and submits it through the environment's API client. The
 * setters copy form input into state, and withdrawals() takes a snapshot of that state, wraps it
 * in one WithdrawalsParams entry and runs the request on the IO scheduler. Call the setters first,
 * or the request carries the state defaults of empty strings and 0.
 */
package com.ls.android.pay.wallet

import android.content.ComponentCallbacks

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.vo.WithdrawalsParams

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.getKoin

interface WithdrawalViewModel {
    class ViewModel(initialState: WithdrawalViewModelState, private val environment: Environment) : MvRxViewModel<WithdrawalViewModelState>(initialState) {
        private val client = environment.apiClient

        fun setBlank(blankPosition: Int) {
            setState { copy(blankPosition = blankPosition) }
        }

        fun withdrawals() = withState { state ->
            val params = WithdrawalsParams(
                    state.name,
                    state.bankNo,
                    state.bankDetName,
                    state.blankPosition,
                    state.mobile,
                    state.appAmount
            )
            // The amount is sent twice: as its own argument and inside the entry list, which
            // always holds exactly one entry.
            client.withdrawals(state.appAmount, listOf(params.entry()))
                    .subscribeOn(Schedulers.io())
                    .execute {
                        copy(result = it)
                    }
        }


        /**
         * monty is stored as appAmount; blankPosition is left as it is, because only setBlank
         * changes it.
         */
        fun setWithdrawalsParams(name: String, bankDetName: String, bankNo: String, mobile: String, monty: String) {
            setState {
                copy(
                        appAmount = monty,
                        name = name,
                        bankNo = bankNo,
                        bankDetName = bankDetName,
                        mobile = mobile
                )
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, WithdrawalViewModelState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: WithdrawalViewModelState): ViewModel {
                val activity = viewModelContext.activity as ComponentCallbacks
                // Though declared lazy, the Koin root-scope lookup runs during create, because the
                // constructor call below reads environment at once.
                val environment by lazy {
                    activity.getKoin().rootScope.get<Environment>(Environment::class, null, null)
                }

                return ViewModel(state, environment)
            }
        }
    }
}
