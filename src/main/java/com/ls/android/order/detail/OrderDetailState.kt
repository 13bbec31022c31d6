/*
 * Immutable MvRx state for the order detail screen: the order number, the selected pay type and
 * amount, and three request results. Each result starts Uninitialized until its request runs.
 */
package com.ls.android.order.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.data.PayValue
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.LSPayResult
import com.ls.android.persistence.vo.OrderDetailResult

/**
 * The amount is kept as text and starts at "0"; the pay type defaults to WALLET.
 */
data class OrderDetailState(val orderNo: String = "",
                            val cancelResult: Async<CommonResult> = Uninitialized,
                            val money: String = "0",
                            val payType: PayValue = PayValue.WALLET,
                            val result: Async<OrderDetailResult> = Uninitialized,
                            val payResult: Async<LSPayResult> = Uninitialized
) : MvRxState
