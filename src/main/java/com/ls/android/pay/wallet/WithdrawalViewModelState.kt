/*
 * Immutable MvRx state for the withdrawal screen: every form field starts as an empty string or 0,
 * and result stays Uninitialized until a withdrawal request has started.
 */
package com.ls.android.pay.wallet

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.WithdrawalResult
import com.ls.android.persistence.vo.WithdrawalsParams

data class WithdrawalViewModelState(
        val blankPosition: Int = 0,
        val appAmount: String = "",
        val name: String = "",
        val bankNo: String = "",
        val bankDetName: String = "",
        val mobile: String = "",
        val bankInfoList: List<WithdrawalsParams.Entry> = emptyList(),
        val result: Async<WithdrawalResult> = Uninitialized
) : MvRxState
