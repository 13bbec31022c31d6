/*
 * Holds the selected tab position and the coupon request's async result, which starts as
 * Uninitialized.
 */
package com.ls.android.pay.coupon

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CouponsResult

data class CouponsViewModelState(
        val position: Int,
        val couponsResult: Async<CouponsResult> = Uninitialized
) : MvRxState {
    /**
     * Builds the initial state from the screen's CouponsArgs.
     */
    constructor(args: CouponsArgs) : this(position = args.position)
}
