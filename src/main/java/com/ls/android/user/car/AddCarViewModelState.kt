/*
 * Immutable screen state: starts with an empty license number, no model, and an Uninitialized
 * result until add() runs.
 */
package com.ls.android.user.car

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult

data class AddCarViewModelState(
    val licenseNo: String = "",
    val modelId: String? = null,
    val modelName: String? = null,
    val result: Async<CommonResult> = Uninitialized
) : MvRxState
