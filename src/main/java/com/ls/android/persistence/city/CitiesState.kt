package com.ls.android.persistence.city

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CitiesResult

/**
 *    desc   : State contains viewmodel state .
 */

data class CitiesState(
    val cities: List<CitiesResult.City> = emptyList(),
    val result: Async<CitiesResult> = Uninitialized
) : MvRxState
