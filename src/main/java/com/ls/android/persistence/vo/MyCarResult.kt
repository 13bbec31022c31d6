package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * 我的车辆
 */
data class MyCarResult(
    @SerializedName("msg") val msg: String = "",
    @SerializedName("ret") val ret: Int = 400,
    @SerializedName("carList") val carList: List<CarInfo>? = null
) {
    /**
     * certStatus: "02" certified, "03" unbound, "04" failed, anything else pending. color is the
     * "#RRGGBB" of the car's colorCode, filled in after the colour codes are loaded.
     */
    data class CarInfo(
        @SerializedName("prefId") val prefId: String? = null,
        @SerializedName("licenseNo") val licenseNo: String? = null,
        @SerializedName("brandName") val brandName: String? = null,
        @SerializedName("modelName") val modelName: String? = null,
        @SerializedName("certStatus") val certStatus: String? = null,
        @SerializedName("certStatusName") val certStatusName: String? = null,
        @SerializedName("colorCode") val colorCode: String? = null,
        var color: String? = null
    )
}
