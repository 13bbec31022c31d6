/*
 * Gson maps a city list reply onto these types through the SerializedName keys; queryCityList may
 * be null.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * 城市列表
 */
data class CitiesResult(
    @SerializedName("msg") val msg: String,
    @SerializedName("queryCityList") val queryCityList: List<City>?,
    @SerializedName("ret") val ret: Int
) {
    /**
     * All four fields are nullable, so a city entry may lack any key.
     */
    data class City(
        @SerializedName("areaCode") val areaCode: String?,
        @SerializedName("areaName") val areaName: String?,
        @SerializedName("firstRegionName") val firstRegionName: String?,
        @SerializedName("shortName") val shortName: String?
    )
}
