/*
 * Holds recharge screen state with MvRx. money() and payment() write the amount and chosen payment
 * into RechargeViewModelState. recharge() then reads both to call the API client and stores the
 * request's async progress back in state. The factory takes Environment from Koin's root scope.
 */
package com.ls.android.pay

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.pay.vo.Payment
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin

interface RechargeViewModel {
  class ViewModel(
    initialState: RechargeViewModelState,
    private val environment: Environment
  ) : MvRxViewModel<RechargeViewModelState>(initialState) {

    /**
     * The API client is read once, when the view model is built.
     */
    private val client = environment.apiClient

    companion object : MvRxViewModelFactory<ViewModel, RechargeViewModelState> {
      @JvmStatic
      override fun create(viewModelContext: ViewModelContext, state: RechargeViewModelState): ViewModel {
        val activity: ComponentCallbacks = viewModelContext.activity
        // The lazy value is read right away by the constructor below, so Koin is queried during
        // create.
        val environment: Environment by lazy {
          activity.getKoin().rootScope.get<Environment>()
        }
        return ViewModel(state, environment)
      }
    }

    fun money(money: String) {
      setState {
        copy(money = money)
      }
    }

    fun payment(payment: Payment) {
      setState {
        copy(payment = payment)
      }
    }


    fun recharge() {
      withState {
        val money = it.money
        // payment() must run before recharge(). A null payment makes this line throw
        // NullPointerException.
        val type = it.payment?.type!!
        val observable = client.recharge(type, money).subscribeOn(Schedulers.io())
        // The request runs on the io scheduler; its loading, success and failure are stored in
        // result.
        execute(observable) { copy(result = it) }
      }
    }
  }
}
