/*
 * Holds the immutable MvRx state for the charging screen: the order and lock identifiers, a status
 * code, and four async results for the charging and lock requests.
 */
package com.ls.android.zj.charging

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.ChargingPlaceLockResult
import com.ls.android.persistence.vo.ChargingResult
import com.ls.android.persistence.vo.CommonResult

/**
 * Updates happen through copy(), so each field keeps its default until a reducer replaces it, and
 * Uninitialized marks a request not yet made.
 */
data class ChargingViewModelState(
        val orderNo: String = "",
        val lockId: String = "",
        val status: String = "01",
        val controllerResult: Async<ChargingResult> = Uninitialized,
        val setbacksResult: Async<ChargingResult> = Uninitialized,
        val lockResult: Async<ChargingPlaceLockResult> = Uninitialized,
        val lockControlsResult: Async<CommonResult> = Uninitialized
) : MvRxState
