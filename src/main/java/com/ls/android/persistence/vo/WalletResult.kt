/*
 * Holds a wallet response that Gson fills through its serialized names. It carries account amounts
 * and flags, an optional list of per-account Query entries and a ret/msg status pair, and
 * balance() reads the free amount.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class WalletResult(
    val corporateAccFlag: String? = "0",
    val corporateAccGetAmt: String?,
    @SerializedName("accFreeAmt") val accFreeAmt: String?,
    @SerializedName("accGetAmt") val accGetAmt: String?,
    @SerializedName("accPayCustAmt") val accPayCustAmt: String?,
    @SerializedName("acctotalAmt") val acctotalAmt: String?,
    @SerializedName("payPwdFlag") val payPwdFlag: String?,
    @SerializedName("queryList") val queryList: List<Query>?,
    @SerializedName("msg") val msg: String,
    @SerializedName("ret") val ret: Int
) {

    data class Query(
        @SerializedName("accFree") val accFree: String?,
        @SerializedName("accFrozen") val accFrozen: String?,
        @SerializedName("accId") val accId: String?,
        @SerializedName("accType") val accType: String?,
        @SerializedName("extend") val extend: String?
    )

    /**
     * Returns accFreeAmt, or an empty string when it is null, so callers always get a non-null
     * String.
     */
    fun balance() = accFreeAmt ?: ""
}
