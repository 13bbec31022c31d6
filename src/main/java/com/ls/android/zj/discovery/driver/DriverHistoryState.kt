/*
 * Immutable state for paged history: the last loaded page number, plus separate request results
 * for refresh and load-more.
 */
package com.ls.android.zj.discovery.driver

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.SupEleHistoryResult

data class DriverHistoryState(
    val page: Int = 1,
    val refreshResult: Async<SupEleHistoryResult> = Uninitialized,
    val loadMoreResult: Async<SupEleHistoryResult> = Uninitialized
) : MvRxState
