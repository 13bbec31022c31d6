/*
 * Immutable MvRx screen state holding two async results, a station detail and a result paired with
 * a string, plus form text fields; both results start Uninitialized and every text field starts
 * empty.
 */
package com.ls.android.zj.discovery.driver

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.LSPayResult
import com.ls.android.persistence.vo.SupEleStationDetailResult
import kotlin.Pair

/**
 * As a data class state, changes are made by copying with new values, so each update gives a new
 * instance; agreement defaults to a pair of two empty strings.
 */
data class DriverServiceState(
    // 服务站详情
    val stationDetail: Async<SupEleStationDetailResult> = Uninitialized,
    val eleRequest: Async<Pair<LSPayResult, String>> = Uninitialized,
    val chargeAddr: String = "",
    val positionLon: String = "",
    val positionLat: String = "",
    val appointmentTime: String = "",
    val contacts: String = "",
    val contactNumber: String = "",

    val licenseNo: String = "",
    val supEleMoney: String = "",
    val prepayTBal: String = "",
    val stationId: String = "",
    val agreement: Pair<String, String> = Pair("", "")
) : MvRxState
