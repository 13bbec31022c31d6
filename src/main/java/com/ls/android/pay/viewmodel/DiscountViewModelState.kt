/*
 * Holds the outcome of the discounts request, which stays Uninitialized until loading starts.
 */
package com.ls.android.pay.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.DiscountResult

data class DiscountViewModelState(
        val result: Async<DiscountResult> = Uninitialized
) : MvRxState
