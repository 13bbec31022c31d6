/*
 * MvRx state for the user profile screen: editable url, sex and name values, plus async results
 * for the image, user and modify requests.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.UserResult

/**
 * Each Async field starts as Uninitialized, meaning that request has not run yet.
 */
data class UserViewModelState(
        val url: String = "",
        val sex: String = "01",
        val name: String = "",
        val imageResult: Async<UserResult> = Uninitialized,
        val userResult: Async<UserResult> =Uninitialized,
        val modifyResult: Async<CommonResult> = Uninitialized): MvRxState
