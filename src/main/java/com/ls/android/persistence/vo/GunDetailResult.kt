/*
 * Holds the parsed detail response for one charging gun, with no logic of its own. Gson fills each
 * field by its @SerializedName key, or by the property name where no annotation is given (actTag,
 * actPriceNum, priceRemark). The top level carries the ret and msg status plus gun, pile and
 * station identity. It nests the default pricing in DefAmt, which splits into time-banded
 * electricity prices and add-on service items, and a product list with pricing sections. Nearly
 * every value is a nullable string, so power, voltage and prices arrive as text that callers must
 * parse.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * Top-level response: ret and msg come back beside the gun data. priceRemark exists both here and
 * inside DefAmt, and Gson maps the two separately from their own JSON levels.
 */
data class GunDetailResult(
    val actTag: String?,
    val actPriceNum: String?,
    val priceRemark: String,
    @SerializedName("city")
    val city: String?,//城市
    @SerializedName("current")
    val current: String?,//额定电流
    @SerializedName("defAmt")
    val defAmt: DefAmt?,
    @SerializedName("displayGunName")
    val displayGunName: String?,//枪名称
    @SerializedName("queuingNumber")
    val queuingNumber: String?,//队列号
    @SerializedName("gunId")
    val gunId: String?,//枪Id
    @SerializedName("gunName")
    val gunName: String?,//枪名称
    @SerializedName("gunNo")
    val gunNo: String?,//枪号
    @SerializedName("gunSubtype")
    val gunSubtype: String?,//枪型-子类型
    @SerializedName("gunType")
    val gunType: String?,//枪型
    @SerializedName("operStatus")
    val operStatus: String?,//运营状态
    @SerializedName("operatorId")
    val operatorId: String?,//运营商Id
    @SerializedName("orgCode")
    val orgCode: String?,
    @SerializedName("parkPrice")
    val parkPrice: String?,
    @SerializedName("parkingSysFlag")
    val parkingSysFlag: String?,//车位硬件配置标志
    @SerializedName("pileId")
    val pileId: Long?,
    @SerializedName("pileName")
    val pileName: String?,//桩名称
    @SerializedName("pileNo")
    val pileNo: String?,//桩号
    @SerializedName("power")
    val power: String?,//枪功率
    @SerializedName("prodList")
    val prodList: List<Prod>?,//产品列表
    @SerializedName("ret")
    val ret: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("runStatus")
    val runStatus: String?,//桩状态
    @SerializedName("stationId")
    val stationId: String?,//所属电站Id
    @SerializedName("stationName")
    val stationName: String?,//所属电站名称
    @SerializedName("voltage")
    val voltage: String?,//电压
    @SerializedName("payChannel")
    val payChannel: String?,//支付渠道
    @SerializedName("ruleDetail")
    val ruleDetail: String?,//收费规则
    @SerializedName("scope")
    val scope: String?//活动范围
) {

    // Default charge amounts. chargeItemList gives electricity prices per time band,
    // incrementItemList lists add-on services, and chargeAmt and serviceAmt stay as received
    // strings.
    data class DefAmt(
        @SerializedName("chargeAmt")
        val chargeAmt: String?,
        @SerializedName("chargeItemList")
        val chargeItemList: List<ChargeItem>?,
        @SerializedName("chargeMode")
        val chargeMode: String?,//充电模式
        @SerializedName("incrementItemList")
        val incrementItemList: List<IncrementItem>?,
        @SerializedName("priceRemark")
        val priceRemark: String?,
        @SerializedName("serviceAmt")
        val serviceAmt: String?
    ) {

        /**
         * One time band: chargePrice applies between startValue and endValue, and timeFlag labels
         * the band. All values are text, so comparing times or adding up prices needs parsing
         * first.
         */
        data class ChargeItem(
            @SerializedName("chargePrice")
            val chargePrice: String?,//电费价格
            @SerializedName("endValue")
            val endValue: String?,//结束时间
            @SerializedName("startValue")
            val startValue: String?,//开始时间
            @SerializedName("timeFlag")
            val timeFlag: String? //时间标志
        )

        /**
         * Because itemDesc is typed Any?, Gson builds whatever the JSON holds: a String, a Double,
         * a List, or a map for an object. Readers must check its type before use.
         */
        data class IncrementItem(
            @SerializedName("itemCode")
            val itemCode: String?,
            @SerializedName("itemDesc")
            val itemDesc: Any?,//增值服务描述
            @SerializedName("itemName")
            val itemName: String?,//增值服务名称
            @SerializedName("itemPrice")
            val itemPrice: String?,//增值服务价格
            @SerializedName("itemUnitName")
            val itemUnitName: String?
        )
    }

    // One product on the gun, keeping mandatoryType as received, with pricingCombine listing its
    // pricing sections.
    data class Prod(
        @SerializedName("mandatoryType")
        val mandatoryType: String?,
        @SerializedName("pricingCombine")
        val pricingCombine: List<PricingCombine>?,
        @SerializedName("prodId")
        val prodId: String?,
        @SerializedName("prodName")
        val prodName: String?
    ) {
        /**
         * One pricing section, pairing its name with a free-text interval description.
         */
        data class PricingCombine(
            @SerializedName("pricingSectDesc")
            val pricingSectDesc: String?,//计价区间
            @SerializedName("pricingSectName")
            val pricingSectName: String?//计价段名称
        )
    }
}
