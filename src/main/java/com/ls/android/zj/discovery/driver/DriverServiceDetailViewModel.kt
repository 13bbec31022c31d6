/*
 * Turns three order API calls into screen state updates. setOrderNo must run first, because every
 * request reads orderNo from the state. getDetail copies the prepaid balance and position that pay
 * and cannelOrder later send. Each request runs through execute, which stores its Async progress
 * in its own state field.
 */
package com.ls.android.zj.discovery.driver

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.PayParams
import org.koin.android.ext.android.inject

interface DriverServiceDetailViewModel {
    interface Input

    class ViewModel(
        initialState: DriverServiceDetailState,
        private val environment: Environment
    ) :
        MvRxViewModel<DriverServiceDetailState>(initialState),
        Input {
        /**
         * This client is taken once from the injected environment, and all three requests go
         * through it.
         */
        private val client: ApiClientType = environment.apiClient
        fun getDetail() {
            withState {
                execute(client.SupEleOrderDetail(it.orderNo)) {
                    // invoke() is null while loading or after a failure, so prepayTBal and the
                    // position are cleared to empty until a successful response arrives.
                    copy(prepayTBal = it.invoke()?.prepayTBal ?: "", positionLon = it()?.positionLon ?: "",
                        positionLat = it()?.positionLat ?: "", detailResult = it)
                }
            }
        }

        fun setOrderNo(orderNo: String) {
            setState { copy(orderNo = orderNo) }
        }

        fun pay() {
            withState {
                val params = ArrayList<PayParams>()
                // The single payment entry carries the prepaid balance from the last successful
                // detail load, so it is empty if no load has succeeded.
                params.add(PayParams("0101", it.prepayTBal))
                // The list is serialized with the environment's Gson and passed as the queryList
                // entry of the map.
                val map = mapOf("queryList" to environment.gson.toJson(params))
                execute(client.supElePay(it.orderNo, "01", "", map)) {
                    copy(payResult = it)
                }
            }
        }

        // 取消订单
        fun cannelOrder() {
            withState {
                // The coordinates sent here are the ones stored by getDetail, and they stay empty
                // strings until a detail load succeeds.
                execute(client.supOrderCannel(it.orderNo, it.positionLon, it.positionLat)) {
                    copy(cannelResult = it)
                }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, DriverServiceDetailState> {
            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: DriverServiceDetailState
            ): ViewModel {
                val app =
                    viewModelContext.activity as ComponentCallbacks
                // Koin resolves Environment lazily through the activity, which is why the cast to
                // ComponentCallbacks is needed for inject().
                val environment: Environment by app.inject()
                return ViewModel(state, environment)
            }
        }
    }
}
