/*
 * Holds the immutable MvRx state of the login screens: the entered mobile, password and verify
 * code, whether each field's close control is enabled, loading and login flags, and async results
 * for the token and verify-code requests.
 */
package com.ls.android.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.AccessTokenEnvelope
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.User

data class LoginState(
    val mobile: String = "",
    val password: String = "",
    val verifyCode: String = "",
    val verifyCodeCount: Int = 1,
    val mobileCloseEnabled: Boolean = false,
    val passwordCloseEnabled: Boolean = false,
    val verifyCodeCloseEnabled: Boolean = false,
    val isLoadingShow: Boolean = false,
    val isLogin: Boolean = false,
    val user: User = User(),
    val result: Async<AccessTokenEnvelope> = Uninitialized,
    val verifyCodeResult: Async<CommonResult> = Uninitialized
) : MvRxState
