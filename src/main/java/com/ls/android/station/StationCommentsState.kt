/*
 * Holds a station's comment screen state: the station id, a visibility flag, the current page, and
 * separate async results for the first page and later pages.
 */
package com.ls.android.station

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.StationCommentsResult

data class StationCommentsState (
    val id: String,
    val isShowing: Boolean = false,
    val page: Int = 1,
    val loadMoreResult: Async<StationCommentsResult> = Uninitialized,
    val result: Async<StationCommentsResult> = Uninitialized,
) : MvRxState {

    /**
     * Builds the starting state from navigation args, keeping only the id.
     */
    constructor(args: StationArgs) : this(id = args.id)
}
