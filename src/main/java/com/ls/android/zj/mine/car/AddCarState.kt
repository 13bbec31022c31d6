/*
 * Holds the immutable MvRx state for the add car screen. It has a loading flag, a submit flag, the
 * vehicle licence fields as plain strings, and three Async values that track the codes, cards and
 * add car requests.
 */
package com.ls.android.zj.mine.car

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CardsResult
import com.ls.android.persistence.vo.CodesResult
import com.ls.android.persistence.vo.CommonResult

/**
 * Every field has a default, so AddCarState() is the initial state with empty strings and
 * Uninitialized requests; new states are made with this data class's copy().
 */
data class AddCarState(
    val isLoading: Boolean = false,
    val submit: Boolean = false,
    val licenseNo: String = "",
    val vin: String = "",
    val issueDate: String = "",
    val ownerName: String = "",
    val brandModel: String = "",
    val useTypeName: String = "",
    val addr: String = "",
    val certApplyTime: String = "",
    val engineNo: String = "",
    val carTypeName: String = "",
    val colorCode: String = "",
    val path: String = "",
    val codesResult: Async<CodesResult> = Uninitialized,
    val cards: Async<CardsResult> = Uninitialized,
    val addCarResult: Async<CommonResult> = Uninitialized
) : MvRxState
