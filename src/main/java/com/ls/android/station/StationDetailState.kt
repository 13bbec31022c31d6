/*
 * Holds a station detail screen's state: its id, the lotlngPair of two strings, empty by default,
 * and the async station result.
 */
package com.ls.android.station

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.StationResult

data class StationDetailState(
    val id: String,
    val lotlngPair: Pair<String, String> = Pair("", ""),
    val result: Async<StationResult> = Uninitialized
) : MvRxState {

    constructor(args: StationArgs) : this(id = args.id)
}
