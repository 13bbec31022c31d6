/*
 * Holds the comments screen's state: page number, the latest appended comments page, and the async
 * result of the last request.
 */
package com.ls.android.zj.mine

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.StationCommentsResult

data class CommentsViewModeState(
        val isShowing: Boolean = false,
        val page: Int = 1,
        val comments: List<StationCommentsResult.OrderEva> = emptyList(),
        val result: Async<StationCommentsResult> = Uninitialized
) : MvRxState
