/*
 * A Gson model of a green-energy raiders response: ret and msg status fields plus an optional list
 * of Raider rules. Each rule has a nullable id, title, description and completion flag.
 */
package com.ls.android.zj.vo

import com.google.gson.annotations.SerializedName

data class GreenEnergyRaidersResult(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("raiders")
    val raiders: List<Raider>?,
    @SerializedName("ret")
    val ret: Int
) {
    data class Raider(
        @SerializedName("isComplete")
        val isComplete: String?,
        @SerializedName("ruleDesc")
        val ruleDesc: String?,
        @SerializedName("ruleId")
        val ruleId: String?,
        @SerializedName("ruleTitle")
        val ruleTitle: String?
    )
}
