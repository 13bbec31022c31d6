/*
 * Holds the state of an order preview screen. Each request method sends one API call on the io
 * scheduler, and MvRx execute stores its async result in an OrderPreviewState field; the setters
 * copy user input into the same state. coupon and orderV2 read stationId and gunId from state, so
 * gun must have succeeded before they run. orderV2 also reads money, payType, isSharePay and
 * ifForce, so those setters must run before it. If a created order has a positive payMoney,
 * orderV2 starts pay. The companion factory gets Environment from the hosting activity through
 * Koin.
 */
package com.ls.android.order.preview

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.data.PayValue
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.CouponsResult
import com.ls.android.persistence.vo.LSPayResult
import com.ls.android.persistence.vo.PayParams
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface OrderPreviewViewModel {

class ViewModel(
        initialState: OrderPreviewState,
        private val environment: Environment
) :
        MvRxViewModel<OrderPreviewState>(initialState) {
    /**
     * Set once from environment at construction; every request in this class goes through it.
     */
    private val client: ApiClientType

    init {
        client = environment.apiClient
    }

    fun setQRCode(it: String) = setState { copy(qrCode = it) }
    fun setIfForce(ifForce: Boolean) = setState { copy(ifForce = ifForce) }
    fun setMoney(price: String) = setState { copy(money = price) }
    fun setMaxMoney(price: String) = setState { copy(maxMoney = price) }
    fun setParkInfo(parkInfo: String) = setState { copy(parkInfo = parkInfo) }
    // The code is passed in rather than read in a withState block: MvRx 1.0.2 may run such a
    // block before a setQRCode queued just ahead of it has been applied.
    fun gun(qrCode: String) {
        val gunObservable = client.gunDetail(qrCode)
                .subscribeOn(Schedulers.io())
        execute(gunObservable) {
            // While the request is loading, or if it fails, it() is null, so stationId and gunId
            // are reset to empty strings; coupon or orderV2 called then would send those empty
            // ids.
            copy(stationId = it()?.stationId ?: "",
                    gunId = it()?.gunId ?: "",
                    result = it)
        }
    }

    fun carInfo() {
        withState {
            val carInfoObservable = client.queryLoveCarPref()
                    .subscribeOn(Schedulers.io())

            execute(carInfoObservable) {
                copy(carInfoResult = it)
            }
        }
    }

    fun carInfoSelect(carInfo: String) {
        setState { copy(carText = carInfo) }
    }

    fun coupon() {
        withState { state ->
            val couponObservable = client.coupons("01", state.stationId, 1, 999, "99999")
                    .subscribeOn(Schedulers.io())
            // Requests one page of up to 999 coupons and preselects the first after timeSort;
            // coupon is null when there is no result or the list is empty.
            execute(couponObservable) {
                copy(coupons = it, coupon = it()?.timeSort(it()?.queryList as MutableList<CouponsResult.Query>?)?.firstOrNull())
            }
        }
    }

    /**
     * 钱包
     */
    fun wallet() {
        withState {
            val walletObservable = client.wallet()
                    .subscribeOn(Schedulers.io())

            execute(walletObservable) {
                copy(wallet = it)
            }
        }
    }

    /**
     * 车
     */
    fun car() {
        withState {
            val mobilObservable = client.myCars()
                    .subscribeOn(Schedulers.io())

            execute(mobilObservable) {
                copy(cars = it)
            }
        }
    }

    fun setPayType(payType: PayValue) = setState { copy(payType = payType) }

    /**
     * 创建订单V2
     */
    fun orderV2() {
        withState { state ->
            val sharePay = if (state.isSharePay) "1" else "0"
            val discount = if (state.isSharePay) "0" else "2"
            val orderObservable = client.order(state.gunId, state.money, state.payType.value, discount, sharePay, state.ifForce)
                    .subscribeOn(Schedulers.io())

            execute(orderObservable) {
                if (it() != null) {
                    val order = it()!!
                    if (order.ret == 200) {
                        // 应付金额大于0时直接发起支付
                        if (order.payMoney != "0") {
                            val payMoney = order.payMoney
                            if (!payMoney.isNullOrEmpty()
                                    && payMoney.toDouble() > 0)
                                // A null orderNo is sent to pay as an empty string.
                                pay(order.orderNo ?: "")
                        }
                    }
                }

                // Stored for every async state, including Loading and Fail, whether or not pay was
                // started.
                copy(orderResult = it)
            }
        }
    }

    /**
     * 支付
     *
     * @param orderNo 订单号
     */
    fun pay(orderNo: String) {
        withState { state ->
            val list = arrayListOf<PayParams>()
            // A wallet payment sends an empty list. Any other type sends one entry with its value
            // and state.money. For example, money "25" gives a one-element list, which gson turns
            // into the JSON text sent as queryList.
            if (state.payType != PayValue.WALLET) {
                list.add(PayParams(state.payType.value, state.money))
            }

            val map = mapOf("queryList" to environment.gson.toJson(list))
            val payObservable = client.pay(orderNo, map)
                    .flatMap { it: LSPayResult ->
                        Observables.combineLatest(
                                Observable.just(it),
                                Observable.just(orderNo),
                                Observable.just(state.payType))
                    }
                    .subscribeOn(Schedulers.io())
            execute(payObservable) {
                copy(payResult = it)
            }
        }
    }

    fun isSharePay(sharePay: Boolean) = setState { copy(isSharePay = sharePay) }

    /**
     * 删除车辆
     *
     * @param prefId 车辆id
     */
    fun delete(prefId: String) {
        withState {
            client.deleteMyCar(prefId)
                    .subscribeOn(Schedulers.io()).execute {
                        copy(deleteCarResult = it)
                    }
        }
    }


    companion object : MvRxViewModelFactory<ViewModel, OrderPreviewState> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: OrderPreviewState): ViewModel {
            // inject is lazy, so Environment is resolved from the activity's Koin container on its
            // first use, in the next line.
            val environment: Environment by viewModelContext.activity.inject()
            return ViewModel(state, environment)
        }
    }


}
}
