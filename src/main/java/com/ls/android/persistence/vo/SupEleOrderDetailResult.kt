/*
 * Holds the detail of one order as flat values, almost all nullable strings, so every reader must
 * handle a missing field; amounts, times and coordinates stay as text.
 */
package com.ls.android.persistence.vo

/**
 * Only ret and soc are non-null types, so Kotlin lets code read them without a null check.
 */
data class SupEleOrderDetailResult(
        val appointmentTime: String?,
        val bgnTime: String?,
        val chargeAddr: String?,
        val chargeAmt: String?,
        val chargeLicenseNo: String?,
        val chargeResult: String?,
        val contactNumber: String?,
        val contacts: String?,
        val displayGunName: String?,
        val endSoc: String?,
        val endTime: String?,
        val licenseNo: String?,
        val moveAccountTitle: String?,
        val msg: String?,
        val orderNo: String?,
        val orderStatus: String?,
        val orderStatusName: String?,
        val phoneNo: String?,
        val positionLat: String?,
        val positionLon: String?,
        val prepayTBal: String?,
        val resDuration: String?,
        val applyTime: String?,
        val ret: Int,
        val soc: String,
        val startSoc: String?
)
