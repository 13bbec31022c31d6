/*
 * Holds the immutable MvRx state of the password-reset form: the typed mobile, password and code,
 * whether each clear button shows, a loading flag, and two request results.
 */
package com.ls.android.login.forget

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult

/**
 * Every field has a default, so a bare constructor call gives an empty form with both requests
 * still Uninitialized.
 */
data class ForgetViewModelState(
    val isLoadingShow: Boolean = false,
    val mobile: String = "",
    val password: String = "",
    val verifyCode: String = "",

    //输入框状态
    val mobileCloseEnabled :Boolean = false,
    val passwordCloseEnabled :Boolean = false,
    val verifyCodeCloseEnabled :Boolean = false,


    val verifyCodeResult: Async<CommonResult> = Uninitialized,
    val result: Async<CommonResult> = Uninitialized
):MvRxState
