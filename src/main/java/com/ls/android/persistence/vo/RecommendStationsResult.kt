/*
 * Gson decodes a recommended-stations reply into RecommendStationsResult: a message, a return code
 * and a nullable list of Station entries. Every outer parameter has a default, so Kotlin adds a
 * no-argument constructor, and keys missing from the JSON keep their defaults, such as ret 200.
 * random has no SerializedName, so it only matches a JSON key spelled exactly random.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * 推荐站点数据类
 */
data class RecommendStationsResult(
        @SerializedName("msg")
        val msg: String = "",
        @SerializedName("ret")
        val ret: Int = 200,
        @SerializedName("stationList")
        val stationList: List<Station>? = emptyList(),
        val random: Double = 0.0) {
    /**
     * Counts, coordinates, distance and price arrive as strings that callers must parse. Not every
     * parameter has a default, so Gson skips the constructor, and a missing price stays null
     * rather than empty.
     */
    data class Station(
            @SerializedName("acFreeNums")
            val acFreeNums: String?,
            @SerializedName("acNums")
            val acNums: String?,
            @SerializedName("dcFreeNums")
            val dcFreeNums: String?,
            @SerializedName("dcNums")
            val dcNums: String?,
            @SerializedName("distance")
            val distance: String?,
            @SerializedName("duration")
            val duration: String?,
            @SerializedName("evaNum")
            val evaNum: String?,
            @SerializedName("evaScore")
            val evaScore: String?,
            @SerializedName("flag")
            val flag: String?,
            @SerializedName("freeNums")
            val freeNums: String?,
            @SerializedName("lat")
            val lat: String?,
            @SerializedName("lon")
            val lon: String?,
            @SerializedName("price")
            val price: String? = "",
            @SerializedName("stationAddr")
            val stationAddr: String?,
            @SerializedName("stationId")
            val stationId: String?,
            @SerializedName("stationName")
            val stationName: String?
    )
}
