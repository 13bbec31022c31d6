/*
 * Holds the immutable state of the register screen for an MvRx view model: three input texts, a
 * clear-enabled flag for each, a loading flag, and two async request results.
 */
package com.ls.android.login.register

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult

data class RegisterViewModelState(
    val isLoadingShow: Boolean = false,
    val mobile: String = "",
    val password: String = "",
    val verifyCode: String = "",
    val mobileCloseEnabled: Boolean = false,
    val passwordCloseEnabled: Boolean = false,
    val verifyCodeCloseEnabled: Boolean = false,
    val verifyCodeResult: Async<CommonResult> = Uninitialized,
    val result: Async<CommonResult> = Uninitialized,
    val agreement: Pair<String, String> = "" to ""
) : MvRxState
