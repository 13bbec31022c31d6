/*
 * Immutable screen state; each change goes through copy() in the view model.
 */
package com.ls.android.user.car

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CarsResult
import com.ls.android.persistence.vo.CommonResult

/**
 * The defaults mean nothing is loaded, no car is chosen and the counter is zero.
 */
data class CarListViewModelState(
        val resultId: Int = 0,
        val carId: String = "",
        val licenseNo:String = "",
        val commonResult: Async<CommonResult> = Uninitialized,
        val common: CommonData = CommonData(),
        val result: Async<CarsResult> = Uninitialized

) : MvRxState
