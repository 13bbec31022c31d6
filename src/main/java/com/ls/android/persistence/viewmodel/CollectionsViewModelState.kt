/*
 * Defines the MvRx state for working with a collection; every field has a default, so the state
 * can be built with no arguments.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.PrefResult
import com.ls.android.persistence.vo.StationResult

/**
 * Each Async result starts Uninitialized, station starts null and stations starts empty until a
 * copy replaces them.
 */
data class CollectionsViewModelState(

        val collectionId: String = "",
        val collectionName: String = "",
        val status: Boolean = false,
        val isShowLoading: Boolean = false,
        val complete:Boolean =false,

        val submitResult: Async<CommonResult> = Uninitialized,
        val deleteResult: Async<CommonResult> = Uninitialized,
        val collectionByIdResult: Async<PrefResult> = Uninitialized,

        val station: StationResult? = null,
        val stations: List<StationResult> = emptyList()

) : MvRxState
