/*
 * Screen state for the car list: a loading flag plus the async results of three requests.
 */
package com.ls.android.zj.mine.car

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CodesResult
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.MyCarResult

/**
 * Each Async field starts Uninitialized until the view model executes the matching request.
 */
data class MyCardListState(val isLoading : Boolean = false, val codesResult: Async<CodesResult> = Uninitialized, val myCarListResult: Async<MyCarResult> = Uninitialized, val deleteCarResult : Async<CommonResult> = Uninitialized) : MvRxState
