/*
 * Holds the MvRx screen state for notifications: string request inputs that default to empty, and
 * three Async results that stay Uninitialized until their loads run.
 */
package com.ls.android.user.notification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.InitResult
import com.ls.android.persistence.vo.MessagesResult

data class NotificationViewModelState(
        val province: String = "",
        val msgType: String = "",
        val noticeId: String = "",
        val versionName: String = "",
        val result: Async<InitResult> = Uninitialized,
        val readResult: Async<CommonResult> = Uninitialized,
        val messagesResult: Async<MessagesResult> = Uninitialized
) : MvRxState
