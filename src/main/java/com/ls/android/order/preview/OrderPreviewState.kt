/*
 * Holds the immutable MvRx screen state for previewing a charging order: identifiers from the
 * scanned code, the chosen pay method and amount, and one Async slot per remote request, such as
 * wallet, coupons, cars, order, payment and charge info. Each Async starts as Uninitialized, and
 * since this is a data class, any change means making a copy with new values.
 */
package com.ls.android.order.preview

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.data.PayValue
import com.ls.android.persistence.vo.CarsResult
import com.ls.android.persistence.vo.ChargeInfoResult
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.CouponsResult
import com.ls.android.persistence.vo.GunDetailResult
import com.ls.android.persistence.vo.LSPayResult
import com.ls.android.persistence.vo.LoveCarResult
import com.ls.android.persistence.vo.OrderResult
import com.ls.android.persistence.vo.WalletResult

/**
 * The payResult Triple keeps the pay response together with a String and the PayValue used, so the
 * pay method travels with its result; money starts as the text "0.01".
 */
data class OrderPreviewState(
    val qrCode: String = "",
    val stationId: String = "",
    val gunId: String = "",
    val payType: PayValue = PayValue.WALLET,
    val isSharePay:Boolean = false,
    val ifForce:Boolean = false,
    val wallet: Async<WalletResult> = Uninitialized,
    val coupons: Async<CouponsResult> = Uninitialized,
    val cars: Async<CarsResult> = Uninitialized,
    val coupon: CouponsResult.Query? = null,
    val money: String ="0.01",
    val maxMoney: String = "",
    val orderResult: Async<OrderResult> = Uninitialized,
    val payResult: Async<Triple<LSPayResult,String,PayValue>> = Uninitialized,
    val result: Async<GunDetailResult> = Uninitialized,
    val carInfoResult:Async<LoveCarResult> = Uninitialized,
    val deleteCarResult:Async<CommonResult> = Uninitialized,
    val chargeInfo: Async<ChargeInfoResult> = Uninitialized,

    val carText:String="",
    val parkInfo:String=""

)
 : MvRxState
