/*
 * Holds a Gson-mapped response carrying a return code and a nullable list of operators, so callers
 * must handle a missing list.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class OperatorsResult(
        @SerializedName("operList") val operList: List<Data>?,
        @SerializedName("ret") val ret: Int
) {
    /**
     * Every field is nullable, so any absent JSON key leaves it null.
     */
    data class Data(
            @SerializedName("buildId") val buildId: String?,
            @SerializedName("operAlias") val operAlias: String?,
            @SerializedName("operId") val operId: String?,
            @SerializedName("operImgUrl") val operImgUrl: String?,
            @SerializedName("operName") val operName: String?
    )
}
