package com.ls.android.pay

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.pay.vo.Payment
import com.ls.android.persistence.data.PayType
import com.ls.android.persistence.vo.LSPayResult

/**
 * desc   :充值界面状态数据类
 */
data class RechargeViewModelState(
    val money: String = "50",//充值金额
    val payment: Payment? = null,
    val result: Async<Pair<PayType, LSPayResult>> = Uninitialized
) : MvRxState
