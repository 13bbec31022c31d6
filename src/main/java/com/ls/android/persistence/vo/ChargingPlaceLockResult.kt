/*
 * Models a Gson-parsed reply about a charging place's lock, pairing pile, gun, charge and order
 * status with the locks available there. Fields are filled by their SerializedName keys; only msg
 * and ret are declared non-null.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class ChargingPlaceLockResult(
    @SerializedName("availableLockList")
    val availableLockList: List<LOCK>?,
    @SerializedName("chargeStatus")
    val chargeStatus: String?,
    @SerializedName("chargeStatusName")
    val chargeStatusName: String?,
    @SerializedName("gunName")
    val gunName: String?,
    @SerializedName("lockFlag")
    val lockFlag: String?,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("orderNo")
    val orderNo: String?,
    @SerializedName("orderStatus")
    val orderStatus: String?,
    @SerializedName("orderStatusName")
    val orderStatusName: String?,
    @SerializedName("pileName")
    val pileName: String?,
    @SerializedName("ret")
    val ret: Int
){
    /**
     * One entry of availableLockList; every field may be null if absent from the reply.
     */
    data class LOCK(
        @SerializedName("lockId") val lockId: String?,
        @SerializedName("lockNo") val lockNo: String?,
        @SerializedName("lockName") val lockName: String?
        )
}
