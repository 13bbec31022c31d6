/*
 * Immutable MvRx state holding one showing flag, false by default.
 */
package com.ls.android.station

import com.airbnb.mvrx.MvRxState

data class StationTabsState(
        val isShowing: Boolean = false) : MvRxState
