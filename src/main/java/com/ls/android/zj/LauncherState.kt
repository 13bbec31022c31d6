/*
 * Holds the async load of the InitResult that decides what the splash screen shows.
 */
package com.ls.android.zj

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.InitResult

data class LauncherState(val result: Async<InitResult> = Uninitialized) : MvRxState
