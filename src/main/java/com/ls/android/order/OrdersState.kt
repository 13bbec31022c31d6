/*
 * Holds one order tab's state: the tab position, refresh flag, current page, loaded rows and three
 * Async request results.
 */
package com.ls.android.order

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.OrdersResult

data class OrdersState constructor(
    val position: Int = 0,
    val isShowing: Boolean = false,
    val page: Int = 1,
    val orders: List<OrdersResult.OrderCharge> = emptyList(),
    val ordersingResult: Async<OrdersResult> = Uninitialized,
    val loadMoreResult: Async<OrdersResult> = Uninitialized,
    val result: Async<OrdersResult> = Uninitialized
) : MvRxState {
    /**
     * Builds the first state from the fragment's arguments, leaving page at 1 and the list empty.
     */
    constructor(args: OrdersArgs) : this(args.position)
}
