/*
 * Immutable MvRx state for rating an order: the order, four float scores, a text description, and
 * the async results of submitting and of loading comments.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.OrderDetailResult
import com.ls.android.persistence.vo.StationCommentsResult

data class EvaluationViewModelState(
    val order: OrderDetailResult = OrderDetailResult(),
    val allScore: Float = 0f,
    val carScore: Float = 0f,
    val noScore: Float = 0f,
    val speedScore: Float = 0f,
    val desc: String = "",
    val submitResult: Async<CommonResult> = Uninitialized,
    val orderResult: Async<StationCommentsResult> = Uninitialized
) : MvRxState {
    /**
     * MvRx can build the initial state from an OrderDetailResult argument through this
     * constructor; every other field keeps its default.
     */
    constructor(args: OrderDetailResult) : this(order = args)
}
