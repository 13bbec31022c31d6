/*
 * Holds the screen state for one service order: its number, values copied from the loaded detail,
 * and the async status of the detail, pay and cancel calls.
 */
package com.ls.android.zj.discovery.driver

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.LSPayResult
import com.ls.android.persistence.vo.SupEleOrderDetailResult

/**
 * Every string defaults to empty until setOrderNo or a successful detail load fills it.
 */
data class DriverServiceDetailState(
    val loading: Boolean = false,
    val orderNo: String = "",
    val prepayTBal: String = "",
    val positionLon: String = "",
    val positionLat: String = "",
    val detailResult: Async<SupEleOrderDetailResult> = Uninitialized, // 详情
    val payResult: Async<LSPayResult> = Uninitialized, // 快捷支付订单
    val cannelResult: Async<CommonResult> = Uninitialized, // 取消订单

) : MvRxState
