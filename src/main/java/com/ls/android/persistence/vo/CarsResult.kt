/*
 * Maps a car-list reply through Gson: each SerializedName on the backing field ties a JSON key to
 * a property, and the nested Car type holds one entry of carList.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor, so keys
 * missing from the JSON leave ret at 200, msg empty and the list null.
 */
data class CarsResult(

    @field:SerializedName("carList")
    val carList: List<Car>? = null,

    @field:SerializedName("custType")
    val custType: String? = null,

    @field:SerializedName("msg")
    val msg: String = "",

    @field:SerializedName("ret")
    val ret: Int = 200
) {
    /**
     * Car has no defaults and every field is a nullable String, so each missing key reads as null
     * and callers must check before use.
     */
    data class Car(
            @field:SerializedName("batCapacity")
            val batCapacity: String?,
            @field:SerializedName("brandId")
            val brandId: String?,
            @field:SerializedName("brandImg")
            val brandImg: String?,
            @field:SerializedName("brandName")
            val brandName: String?,
            @field:SerializedName("contMileage")
            val contMileage: String?,
            @field:SerializedName("defaultFlag")
            val defaultFlag: String?,
            @field:SerializedName("licenseNo")
            val licenseNo: String?,
            @field:SerializedName("modelId")
            val modelId: String?,
            @field:SerializedName("modelImg")
            val modelImg: String?,
            @field:SerializedName("modelName")
            val modelName: String?,
            @field:SerializedName("prefId")
            val prefId: String?,
            @field:SerializedName("vin")
            val vin: String?
    )
}
