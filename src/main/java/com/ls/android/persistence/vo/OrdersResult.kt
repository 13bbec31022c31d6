/*
 * Holds a charging-order list response as mapped by Gson: ret and msg describe the call result,
 * and orderChargeList carries one OrderCharge per order. Each JSON key is bound by
 * @SerializedName, so Kotlin property names can change without breaking parsing.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class OrdersResult(
    @SerializedName("msg")
    val msg: String, // 调用结果详细描述
    @SerializedName("orderChargeList")
    val orderChargeList: List<OrderCharge>?,
    @SerializedName("ret")
    val ret: Int,
    val random: Double = 0.0
) {
    /**
     * Every field is nullable; endTime, successTime and vin are typed Any?, so Gson accepts
     * whatever JSON type arrives for them.
     */
    data class OrderCharge(
        @SerializedName("applyMode")
        val applyMode: String?,
        @SerializedName("applyTime")
        val applyTime: String?, // 申请时间
        @SerializedName("bgnTime")
        val bgnTime: String?, // 开始充电时间
        @SerializedName("chargeStatus")
        val chargeStatus: String?,
        @SerializedName("chargeStatusName")
        val chargeStatusName: String?, // 充电枪状态
        @SerializedName("displayGunName")
        val displayGunName: String?, // 电桩设备枪号
        @SerializedName("endTime")
        val endTime: Any?, // 结束充电时间
        @SerializedName("equipName")
        val equipName: String?, // 电桩设备名称
        @SerializedName("gunName")
        val gunName: String?, // 充电桩电枪名称
        @SerializedName("gunNo")
        val gunNo: String?,
        @SerializedName("operImgUrl")
        val operImgUrl: String?, // 运营商头像
        @SerializedName("operNickname")
        val operNickname: String?, // 运营商名称
        @SerializedName("operNo")
        val operNo: String?, // 运营商编号
        @SerializedName("orderNo")
        val orderNo: String?, // 订单号码
        @SerializedName("orderStatus")
        val orderStatus: String?,
        @SerializedName("orderStatusName")
        val orderStatusName: String?, // 订单状态
        @SerializedName("orderTBal")
        val orderTBal: String?,
        @SerializedName("orgCode")
        val orgCode: String?, // 企业编号
        @SerializedName("pileName")
        val pileName: String?, // 电桩设备标识
        @SerializedName("pileNo")
        val pileNo: String?, // 桩唯一编号
        @SerializedName("stationName")
        val stationName: String?, // 站名称
        @SerializedName("successTime")
        val successTime: Any?,
        @SerializedName("tariffType")
        val tariffType: String?,
        @SerializedName("vin")
        val vin: Any?
    )
}
