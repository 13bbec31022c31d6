/*
 * Screen state that holds only whether a load is in progress.
 */
package com.ls.android.zj.discovery.driver

import com.airbnb.mvrx.MvRxState

data class DriverMapState(
    val loading: Boolean = false
) : MvRxState
