/*
 * Loads, cancels and pays one order through the API client, and stores each async outcome in its
 * own field of OrderDetailState. The setters put orderNo, money and payType into state, and
 * order(), cancel() and pay() read them through withState, so the setters must run first. Every
 * request runs on the io scheduler, and execute records Loading and then Success or Fail. The
 * companion factory gets Environment from Koin through the hosting activity.
 */
package com.ls.android.order.detail

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.data.PayValue
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.PayParams
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface OrderDetailViewModel {

    class ViewModel(
        initialState: OrderDetailState,
        private val environment: Environment
    ) : MvRxViewModel<OrderDetailState>(initialState) {

        /**
         * Read once at construction, so every request goes through the same client instance.
         */
        private val client: ApiClientType = environment.apiClient

        /**
         * Uses the orderNo already in state, so setOrderNo must run first. execute writes Loading,
         * then Success or Fail, into result.
         */
        fun order() {
            withState { state ->
                client.order(state.orderNo)
                    .subscribeOn(Schedulers.io())
                    .execute { orderResult ->
                        copy(result = orderResult)
                    }
            }
        }

        /**
         * Uses the given number, not state.orderNo, and does not store it, so cancel() and pay()
         * still need setOrderNo.
         */
        fun order(orderNo: String) {
            withState {
                client.order(orderNo)
                    .subscribeOn(Schedulers.io())
                    .execute { orderResult ->
                        copy(result = orderResult)
                    }
            }
        }

        /**
         * Writes to cancelResult rather than result, so cancelling leaves the loaded order in
         * state.
         */
        fun cancel() {
            withState { state ->
                client.cancelOrder(state.orderNo)
                    .subscribeOn(Schedulers.io())
                    .execute { cancelResult ->
                        copy(cancelResult = cancelResult)
                    }
            }
        }

        fun setOrderNo(it: String) {
            setState {
                copy(orderNo = it)
            }
        }

        fun setMoney(it: String) {
            setState {
                copy(money = it)
            }
        }

        fun pay() {
            withState { state ->
                // Wallet payments send an empty parameter list
                val list = ArrayList<PayParams>()
                if (PayValue.WALLET != state.payType) {
                    list.add(PayParams(state.payType.value, state.money))
                }
                // The list goes as one JSON string under queryList; a non-wallet payment sends a
                // single entry built from payType.value and money.
                val params = mapOf("queryList" to environment.gson.toJson(list))
                client.pay(state.orderNo, params)
                    .subscribeOn(Schedulers.io())
                    .execute { payResult ->
                        copy(payResult = payResult)
                    }
            }
        }

        /**
         * "01" and "03" both map to WALLET, and "02" maps to A_LI; any other code, such as "04",
         * also falls back to A_LI.
         */
        fun setPayChannel(payChannel: String) {
            setState {
                copy(
                    payType = when (payChannel) {
                        "01" -> PayValue.WALLET
                        "02" -> PayValue.A_LI
                        "03" -> PayValue.WALLET
                        else -> PayValue.A_LI
                    }
                )
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, OrderDetailState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: OrderDetailState): ViewModel {
                val activity: ComponentCallbacks = viewModelContext.activity
                // inject is lazy, so Koin resolves Environment only when the next line reads it.
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }
    }
}
