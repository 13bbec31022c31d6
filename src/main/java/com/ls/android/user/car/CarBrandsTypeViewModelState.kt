/*
 * Holds a brand id, the async result of a car-brand request and its brand list, all empty or not
 * yet requested by default.
 */
package com.ls.android.user.car

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CarBrandsResult

data class CarBrandsTypeViewModelState(val brandId: String = "",
                                       val result: Async<CarBrandsResult> = Uninitialized,
                                       val cars: List<CarBrandsResult.Brand> = emptyList()) : MvRxState
