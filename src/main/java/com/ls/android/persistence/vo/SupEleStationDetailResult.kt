/*
 * Carries a result code and message with a station id, the station's supply area, and two optional
 * lists of cost entries.
 */
package com.ls.android.persistence.vo

data class SupEleStationDetailResult constructor(
        val basicCostList: List<Cost>?,
        val msg: String,
        val otherCostList: List<Cost>?,
        val ret: Int,
        val stationId: String?,
        val supElePAreaCode: String?,
        val supElePAreaName: String?
) {
    /**
     * Describes one pricing section within either cost list, and any of its fields may be null.
     */
    data class Cost(
            val pricingSectDesc: String?,   //电价描述
            val pricingSectName: String?,   //电价阶段名称
            val prodName: String?,  //电价计费项目
            val pricingSectValue: String?   //住项计费时间段
    )
}
