/*
 * Gson-mapped response carrying a ret code, msg text, an energySaving string and a nullable list
 * of Income entries.
 */
package com.ls.android.zj.vo

import com.google.gson.annotations.SerializedName

class GreenEnergyResult(
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("ret")
    val ret: Int,
    @SerializedName("energySaving")
    val energySaving: String?,
    @SerializedName("incomes")
    val incomes: List<Income>? ) {
    data class Income(
        val inComeId: String? = "",
        val energyName: String? = "",
        val energyValue: String? = "",
        val failureTime: String? = ""
    )
}
