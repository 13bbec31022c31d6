/*
 * Holds the stationAct result, which stays Uninitialized until a request is executed.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.ActResult

data class ActViewModelState(val actResult: Async<ActResult> = Uninitialized) : MvRxState
