/*
 * Holds the selected coupon id and the Async states of the list request and the single-coupon
 * request; cpnId starts empty and both requests start as Uninitialized.
 */
package com.ls.android.pay.coupon

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.CouponsResult

data class CouponShopViewModelState(val cpnId: String = "", val couponsResult: Async<CouponsResult> = Uninitialized, val result: Async<CommonResult> = Uninitialized) : MvRxState
