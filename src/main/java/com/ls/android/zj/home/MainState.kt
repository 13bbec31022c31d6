/*
 * Immutable MvRx screen state holding config, order lists and two sign counts; the defaults give
 * an empty config, empty lists and zero counts before any data arrives.
 */
package com.ls.android.zj.home

import com.airbnb.mvrx.MvRxState
import com.ls.android.persistence.vo.ConfigResult
import com.ls.android.persistence.vo.OrdersResult

data class MainState(val config: ConfigResult = ConfigResult(),
                     val orders: List<OrdersResult.OrderCharge> = emptyList(),
                     val signCount : Int = 0,
                     val chargingSignCount: Int = 0,
                     val chargingOrders: List<OrdersResult.OrderCharge> = emptyList()
) : MvRxState
