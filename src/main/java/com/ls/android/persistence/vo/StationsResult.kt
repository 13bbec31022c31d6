/*
 * Models a station-list response for Gson to read from JSON. The top level holds a status code, a
 * message, a total and a nullable list of stations. Each station carries charger counts, two
 * coordinate sets, operator data, products with pricing sections, and tags. All values are
 * read-only except the station's distance, which stays outside the JSON mapping's constructor.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class StationsResult(
        @SerializedName("chcList") val chcList: List<Chc>?,
        @SerializedName("ret")  val ret: Int = 200,
        @SerializedName("msg")  val msg: String = "",
        val total: String
)
{
    /**
     * Nearly every field is nullable, so any key absent from a station object comes through as
     * null. lat and lon are Doubles, while latBaidu and lonBaidu are Strings and need parsing
     * before use as numbers.
     */
    data class Chc(@SerializedName("acFreeNums") val acFreeNums: Int?,
              @SerializedName("acNums") val acNums: Int?,
              @SerializedName("busiTime")val busiTime: String?,
              @SerializedName("city")val city: String?,
              @SerializedName("contentUrl")val contentUrl: String?,
              @SerializedName("county")val county: String?,
              @SerializedName("countyName")val countyName: String?,
              @SerializedName("couplerTypes")val couplerTypes: String?,
              @SerializedName("dcFreeNums")val dcFreeNums: Int?,
              @SerializedName("dcNums")val dcNums: Int?,
              @SerializedName("evaNum") val evaNum: Int?,
              @SerializedName("evaScore") val evaScore: Int?,
              @SerializedName("extendTag") val extendTag: String?,
              @SerializedName("freeNums") val freeNums: Int?,
              @SerializedName("lat") val lat: Double?,
              @SerializedName("latBaidu") val latBaidu: String?,
              @SerializedName("lineOrder")val lineOrder: String?,
              @SerializedName("lon")val lon: Double?,
              @SerializedName("lonBaidu") val lonBaidu: String?,
              @SerializedName("operId") val operId: String?,
              @SerializedName("operName")val operName: String?,
              @SerializedName("operAlias")val operAlias: String?,
              @SerializedName("orgCode") val orgCode: String?,
              @SerializedName("priceRemarkNum") val priceRemarkNum: String?,
              @SerializedName("prodList") val prodList: List<Prod>?,
              @SerializedName("serviceTel") val serviceTel: String?,
              @SerializedName("stationAddr") val stationAddr: String?,
              @SerializedName("stationHeadImgUrl") val stationHeadImgUrl: String?,
              @SerializedName("stationId") val stationId: String?,
              @SerializedName("stationName") val stationName: String?,
              @SerializedName("stationNo") val stationNo: String?,
              @SerializedName("stationStatus") val stationStatus: String?,
              @SerializedName("tagList") val tagList: List<Tag>?,
              val actTag : String?,
              val actPriceNum: String?,
              val priceRemark: String?

    ) {
        // Declared in the body rather than the constructor, so it is left out of the generated
        // equals, hashCode, copy and toString. It starts at 0f until a caller assigns it.
        var distance = 0f

        // Each station's prodList holds these, and each may hold its own nullable list of pricing
        // sections.
        data class Prod(
                @SerializedName("mandatoryType") val mandatoryType: String?,
                @SerializedName("pricingCombine") val pricingCombine: List<PricingCombine>?,
                @SerializedName("prodId") val prodId: String?,
                @SerializedName("prodName") val prodName: String?
        ) {
            /**
             * Only the section name is mapped, and any other keys in a pricing entry are ignored.
             */
            data class PricingCombine(
                    @SerializedName("pricingSectName") val pricingSectName: String?
            )
        }

        // The three strings are mapped as they come, with no check on colour format or code
        // values.
        data class Tag(
                @SerializedName("tagCode") val tagCode: String?,
                @SerializedName("tagColor") val tagColor: String?,
                @SerializedName("tagName") val tagName: String?
        )
    }



}
