/*
 * Holds a car-list reply read through Gson: a status code, a message, a customer type and a
 * nullable list of car records. Each record keeps every value as a nullable string, even
 * numeric-looking ones such as mileage and battery capacity.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class LoveCarResult(
        @field:SerializedName("ret") val ret: Int,
        @field:SerializedName("msg") val msg: String,
        @field:SerializedName("custType") val custType: String?,
        @field:SerializedName("carList") val carList: List<CarInfo>?
) {
    data class CarInfo(
            @field:SerializedName("licenseNo") val licenseNo: String?,
            @field:SerializedName("vin") val vin: String?,
            @field:SerializedName("prefId") val prefId: String?,
            @field:SerializedName("contMileage") val contMileage: String?,
            @field:SerializedName("batCapacity") val batCapacity: String?,
            @field:SerializedName("brandName") val brandName: String?,
            @field:SerializedName("modelName") val modelName: String?,
            @field:SerializedName("modelId") val modelId: String?,
            @field:SerializedName("brandImg") val brandImg: String?,
            @field:SerializedName("defaultFlag") val defaultFlag: String?,
            @field:SerializedName("modelImg") val modelImg: String?
    )
}
