/*
 * Gson model of a records query reply, made of a ret code, a message and an optional list of order
 * entries.
 */
package com.ls.android.persistence.network

import com.google.gson.annotations.SerializedName

data class RecordsResult(
        @SerializedName("msg")
        val msg: String,
        @SerializedName("queryList")
        val queryList: List<Query>?,
        @SerializedName("ret")
        val ret: Int) {
    /**
     * One order row. Every field is a nullable string, including amt and createTime, so callers
     * parse them themselves.
     */
    data class Query(
            @SerializedName("amt")
            val amt: String?,
            @SerializedName("appType")
            val appType: String?,
            @SerializedName("createTime")
            val createTime: String?,
            @SerializedName("orderNo")
            val orderNo: String?,
            @SerializedName("orderType")
            val orderType: String?,
            @SerializedName("orderTypeName")
            val orderTypeName: String?,
            @SerializedName("reconciliationNo")
            val reconciliationNo: String?,
            @SerializedName("remark")
            val remark: String?
    )
}
