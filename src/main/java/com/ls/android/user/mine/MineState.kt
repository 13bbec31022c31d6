/*
 * Immutable MvRx state for the personal page. Every field has an empty default, so the screen can
 * render before login or before any network result arrives. All updates go through copy.
 */
package com.ls.android.user.mine

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CarsResult
import com.ls.android.persistence.vo.User
import com.ls.android.persistence.vo.WalletResult

data class MineState(
        val isLogin: Boolean = false,
        val user: User = User(),
        val balance: String = "",
        val headImage: String = "",
        val couponsCount: Int = 0,
        val walletResult: Async<WalletResult> = Uninitialized,
        val car: CarsResult = CarsResult()
) : MvRxState
