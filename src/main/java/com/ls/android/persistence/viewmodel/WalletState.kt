/*
 * MvRx state for the wallet screen: a balance string and the async result of the wallet request.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.WalletResult

data class WalletState(
        val balance: String = "",
        val wallet: Async<WalletResult> = Uninitialized): MvRxState
