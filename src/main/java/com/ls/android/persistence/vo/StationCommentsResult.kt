/*
 * Models a JSON reply listing a station's order evaluations, which Gson maps by the SerializedName
 * keys into nested data classes: a result with msg and ret, a nullable evaluation list and, per
 * evaluation, nullable picture and item lists. Scores, times and ids are typed as strings, so
 * callers parse them.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * Because orderEvaList is nullable, callers handle a missing list apart from an empty one.
 */
data class StationCommentsResult(
    @SerializedName("msg")
    val msg: String,
    @SerializedName("orderEvaList")
    val orderEvaList: List<OrderEva>?,
    @SerializedName("ret")
    val ret: Int
) {
    /**
     * Every field is nullable, so a key absent from the JSON leaves that field null.
     */
    data class OrderEva(
        @SerializedName("evaObjectName")
        val evaObjectName: String?,
        @SerializedName("evaRemark")
        val evaRemark: String?,
        @SerializedName("evaScore")
        val evaScore: String?,
        @SerializedName("evaTime")
        val evaTime: String?,
        @SerializedName("evaUserId")
        val evaUserId: String?,
        @SerializedName("evaUserName")
        val evaUserName: String?,
        @SerializedName("evaUserType")
        val evaUserType: String?,
        @SerializedName("imageId")
        val imageId: String?,
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("oderEvaPicList")
        val oderEvaPicList: List<OderEvaPic>?,
        @SerializedName("orderEvaItemList")
        val orderEvaItemList: List<OrderEvaItem>?,
        @SerializedName("orderNo")
        val orderNo: String?,
        @SerializedName("stationName")
        val stationName: String?
    ) {
        /**
         * Wraps one picture value read from the evaPic key.
         */
        data class OderEvaPic(
            @SerializedName("evaPic")
            val evaPic: String?
        )

        /**
         * Because evaItemCodeName is typed Any?, Gson picks its runtime type from the JSON value,
         * such as String, Double, map or list.
         */
        data class OrderEvaItem(
            @SerializedName("evaId")
            val evaId: String?,
            @SerializedName("evaItemCode")
            val evaItemCode: String?,
            @SerializedName("evaItemCodeName")
            val evaItemCodeName: Any?,
            @SerializedName("evaItemId")
            val evaItemId: String?,
            @SerializedName("evaRemark")
            val evaRemark: String?,
            @SerializedName("evaScore")
            val evaScore: String?,
            @SerializedName("orderId")
            val orderId: String?,
            @SerializedName("orderNo")
            val orderNo: String?
        )
    }
}
