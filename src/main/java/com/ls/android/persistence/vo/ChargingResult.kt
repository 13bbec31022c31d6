package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, and every one is nullable because a missing key leaves it
 * null. random and startOrStop have no key annotation and only take their defaults when built in
 * code. Gson cannot use this constructor, so a parse leaves them at 0.0 and false.
 */
data class ChargingResult(
    @SerializedName("carModelName")
    val carModelName: String?,
    @SerializedName("chargeOrderList")
    val chargeOrderList: List<ChargeOrder>?,
    @SerializedName("chargeStatus")
    val chargeStatus: String?,
    @SerializedName("licenseNo")
    val licenseNo: String?,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("ret")
    val ret: Int?,
    val random: Double = 0.0,
    val startOrStop: Boolean = true
) {
    /**
     * Amounts, times, progress and power all arrive as nullable strings, so callers must
     * null-check and parse them before doing any arithmetic.
     */
    data class ChargeOrder(
        @SerializedName("alreadyAmounts")
        val alreadyAmounts: String?,
        @SerializedName("alreadyElecs")
        val alreadyElecs: String?,
        @SerializedName("alreadyTimes")
        val alreadyTimes: String?,
        @SerializedName("bgnTime")
        val bgnTime: String?,
        @SerializedName("chargeProgress")
        val chargeProgress: String?,
        @SerializedName("chargeStatus")
        val chargeStatus: String?,
        @SerializedName("chargeStatusName")
        val chargeStatusName: String?,
        @SerializedName("chargeVolt")
        val chargeVolt: String?,
        @SerializedName("controlFailPrompt")
        val controlFailPrompt: String?,
        @SerializedName("equipId")
        val equipId: String?,
        @SerializedName("gunNo")
        val gunNo: String?,
        @SerializedName("ifRecharge")
        val ifRecharge: String?,
        @SerializedName("maxCurrent")
        val maxCurrent: String?,
        @SerializedName("orderNo")
        val orderNo: String?,
        @SerializedName("outputPower")
        val outputPower: String?,
        @SerializedName("pileControlStatus")
        val pileControlStatus: String?,
        @SerializedName("pileName")
        val pileName: String?,
        @SerializedName("pileNo")
        val pileNo: String?,
        @SerializedName("planChargeAmt")
        val planChargeAmt: String?,
        @SerializedName("remainTimes")
        val remainTimes: String?
    )
}
