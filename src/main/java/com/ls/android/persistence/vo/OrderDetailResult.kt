/*
 * Holds the order detail returned by the server, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. The top-level result nests three lists: charging sessions,
 * payments (each with its own discount lines) and cost items. Every nested type is itself
 * @Parcelize, which is what lets the generated parceling code write these lists. Amounts, times,
 * coordinates and flags all arrive as strings, so any arithmetic or comparison needs the caller to
 * parse them first.
 */
package com.ls.android.persistence.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderDetailResult(
                             @SerializedName("applyMode") val applyMode: String? = "",
                             @SerializedName("applyTime") val applyTime: String? = "",
                             @SerializedName("approvalFlag") val approvalFlag: String? = "",
                             @SerializedName("cancelTime") val cancelTime: String? = "",
                             @SerializedName("carModelName") val carModelName: String? = "",
                             @SerializedName("changeFlag") val changeFlag: String? = "",
                             @SerializedName("chargeOrderList") val chargeOrderList: List<ChargeOrder>? = emptyList(),
                             @SerializedName("cpnMoney") val cpnMoney: String? = "",
                             @SerializedName("cpnTBal") val cpnTBal: String? = "",
                             @SerializedName("custId") val custId: String? = "",
                             @SerializedName("custName") val custName: String? = "",
                             @SerializedName("earnestBal") val earnestBal: String? = "",
                             @SerializedName("invoiceFlag") val invoiceFlag: String? = "",
                             @SerializedName("licenseNo") val licenseNo: String? = "",
                             @SerializedName("mobile") val mobile: String? = "",
                             @SerializedName("msg") val msg: String = "",
                             @SerializedName("orderEarnestBal") val orderEarnestBal: String? = "",
                             @SerializedName("orderId") val orderId: String? = "",
                             @SerializedName("orderNo") val orderNo: String? = "",
                             @SerializedName("orderStatus") val orderStatus: String? = "",
                             @SerializedName("orderStatusName") val orderStatusName: String? = "",
                             @SerializedName("orderTBal") val orderTBal: String? = "",
                             @SerializedName("orgCode") val orgCode: String? = "",
                             @SerializedName("otherBal") val otherBal: String? = "",
                             @SerializedName("payCustName") val payCustName: String? = "",
                             @SerializedName("payList") val payDetList: List<Pay>? = emptyList(),
                             @SerializedName("payFlag") val payFlag: String? = "",
                             @SerializedName("payTimeList") val payTimeList: String? = "",
                             @SerializedName("prcChargeDetList") val prcChargeDetList: List<Cost>? = emptyList(),
                             @SerializedName("prepayBal") val prepayBal: String? = "",
                             @SerializedName("prepayTBal") val prepayTBal: String? = "",
                             @SerializedName("publicAffFlag") val publicAffFlag: String? = "",
                             @SerializedName("ret") val ret: Int = 200,
                             @SerializedName("shareType") val shareType: String? = "",
                             @SerializedName("successTime") val successTime: String? = "",
                             @SerializedName("tenantId") val tenantId: String? = "",
                             @SerializedName("useReasonCode") val useReasonCode: String? = "",
                             val payChannel: String? = ""
                             ) : Parcelable{
    // One cost line from "prcChargeDetList". None of its fields has a default, so Gson has no
    // no-argument constructor to call here. Any key missing from the JSON leaves that field null.
    // price, amount and pricingAmt are strings, so totals need parsing first.
    @Parcelize
    data class Cost(
            @SerializedName("amount") val amount: String?,
            @SerializedName("itemCode") val itemCode: String?,
            @SerializedName("itemDesc") val itemDesc: String?,
            @SerializedName("itemName") val itemName: String?,
            @SerializedName("itemUnits") val itemUnits: String?,
            @SerializedName("needFlag") val needFlag: String?,
            @SerializedName("price") val price: String?,
            @SerializedName("pricingAmt") val pricingAmt: String?
    ):Parcelable
    // One payment line from "payList", with its discount entries nested in "preferentialList".
    // isOpen is the only var in these types and has no @SerializedName, so it changes only if the
    // JSON carries an "isOpen" key or code sets it. Because this is a data class, isOpen is part
    // of equals and hashCode. Toggling it therefore changes how two otherwise identical payments
    // compare.
    @Parcelize
    data class Pay(
            @SerializedName("payAmt") val payAmt: String?,
            @SerializedName("payTypeName") val payTypeName: String?,
            @SerializedName("pointFlag") val pointFlag: String?,
            var isOpen: Boolean? = false,
            @SerializedName("preferentialList") val preferentialList: List<PayDet>? = emptyList()
    ):Parcelable{

        /**
         * One discount entry inside a payment. It reuses the payAmt and payTypeName keys of its
         * parent and adds preferentialFlag, which it keeps as a raw string.
         */
        @Parcelize
        data class PayDet(
             @SerializedName("payAmt") val payAmt: String?,
             @SerializedName("payTypeName") val payTypeName: String?,
             @SerializedName("preferentialFlag") val preferentialFlag: String?
        ):Parcelable

    }

    // One charging session from "chargeOrderList". It carries the equipment, gun and pile
    // identifiers and the station details, plus planned and actual values for energy, amount and
    // time. lat and lon are strings, so map or distance code must convert them to numbers. Like
    // the other nested types, every field is nullable and has no default.
    @Parcelize
    data class ChargeOrder(
            @SerializedName("bgnTime") val bgnTime: String?,
            @SerializedName("chargePq") val chargePq: String?,
            @SerializedName("chargeStatus") val chargeStatus: String?,
            @SerializedName("chargeStatusName") val chargeStatusName: String?,
            @SerializedName("chargeTimes") val chargeTimes: String?,
            @SerializedName("displayGunName") val displayGunName: String?,
            @SerializedName("endTime") val endTime: String?,
            @SerializedName("equipId") val equipId: String?,
            @SerializedName("equipName") val equipName: String?,
            @SerializedName("gunName") val gunName: String?,
            @SerializedName("gunNo") val gunNo: String?,
            @SerializedName("lat") val lat: String?,
            @SerializedName("lon") val lon: String?,
            @SerializedName("modelId") val modelId: String?,
            @SerializedName("modelName") val modelName: String?,
            @SerializedName("operImgUrl") val operImgUrl: String?,
            @SerializedName("pileName") val pileName: String?,
            @SerializedName("pileNo") val pileNo: String?,
            @SerializedName("planChargeAmt") val planChargeAmt: String?,
            @SerializedName("planChargePq") val planChargePq: String?,
            @SerializedName("planChargeTimes") val planChargeTimes: String?,
            @SerializedName("qrCode") val qrCode: String?,
            @SerializedName("rtrcModeName") val rtrcModeName: String?,
            @SerializedName("stationAddr") val stationAddr: String?,
            @SerializedName("stationId") val stationId: String?,
            @SerializedName("stationName") val stationName: String?,
            @SerializedName("stationNo") val stationNo: String?,
            @SerializedName("subType") val subType: String?,
            @SerializedName("tariffType") val tariffType: String?,
            @SerializedName("vin") val vin: String?
    ):Parcelable
}
