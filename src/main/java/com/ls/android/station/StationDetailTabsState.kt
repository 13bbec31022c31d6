/*
 * MvRx state holding a station id, which can be built directly from StationArgs.
 */
package com.ls.android.station

import com.airbnb.mvrx.MvRxState

data class StationDetailTabsState(val id: String, val isCollection: String = "") : MvRxState {
    constructor(args: StationArgs) : this(args.id)
}
