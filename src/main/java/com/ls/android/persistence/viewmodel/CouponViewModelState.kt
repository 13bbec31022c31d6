/*
 * Holds both coupon request results; each stays Uninitialized until its view model call first
 * runs.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.CouponsResult

data class CouponViewModelState (
    val getCouponResult: Async<CommonResult> = Uninitialized,
    val stationDetailCouponResult: Async<CouponsResult> = Uninitialized
) : MvRxState
