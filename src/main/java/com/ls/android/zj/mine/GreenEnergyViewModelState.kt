/*
 * Immutable MvRx state for the green-energy screen, with one Async field per request. Each field
 * starts as Uninitialized and is replaced through copy in the view model's reducers.
 */
package com.ls.android.zj.mine

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.zj.vo.GreenEnergyRaidersResult
import com.ls.android.zj.vo.GreenEnergyResult

data class GreenEnergyViewModelState (
        val energyResult: Async<GreenEnergyResult> = Uninitialized,
        val energyRaidersResult: Async<GreenEnergyRaidersResult> = Uninitialized,
        val result: Async<CommonResult> = Uninitialized,
        val addResult: Async<CommonResult> = Uninitialized
): MvRxState
