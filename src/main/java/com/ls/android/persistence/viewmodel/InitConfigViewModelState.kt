/*
 * MvRx state holding the province and version name sent with the home-page request, plus its async
 * result.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.InitResult

data class InitConfigViewModelState(
    val province: String = "",
    val versionName: String = "",
    val result: Async<InitResult> = Uninitialized
) : MvRxState
