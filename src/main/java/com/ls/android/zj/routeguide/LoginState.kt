/*
 * Holds the immutable MvRx state of a login form: the typed fields, the button and clear-icon
 * flags, the loading and login flags, and the token request.
 */
package com.ls.android.zj.routeguide

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.AccessTokenEnvelope
import com.ls.android.persistence.vo.User

/**
 * Every property has a default, so the initial state needs no arguments, and result starts as
 * Uninitialized.
 */
data class LoginState(
    val mobile: String = "",
    val password: String = "",
    val verifyCode: String = "",
    val loginButtonIsEnabled: Boolean = false,
    val mobileCloseEnabled: Boolean = false,
    val passwordCloseEnabled: Boolean = false,
    val verifyCodeCloseEnabled: Boolean = false,
    val isLoadingShow: Boolean = false,
    val isLogin: Boolean = false,
    val user: User = User(),
    val result: Async<AccessTokenEnvelope> = Uninitialized
) : MvRxState
