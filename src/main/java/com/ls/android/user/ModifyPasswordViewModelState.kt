/*
 * Immutable MvRx state for the password-change screen: the three form fields start empty, and
 * result stays Uninitialized until modify() runs.
 */
package com.ls.android.user

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult

data class ModifyPasswordViewModelState(
    val oldPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val result: Async<CommonResult> = Uninitialized
) : MvRxState
