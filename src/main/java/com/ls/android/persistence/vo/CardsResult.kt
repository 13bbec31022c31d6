/*
 * Holds a reply made of a status code, a message and an optional vehicle record whose fields are
 * all nullable strings.
 */
package com.ls.android.persistence.vo

/**
 * Because vehicleResult can be null, check it before reading any vehicle field.
 */
data class CardsResult(
        val ret: Int,
        val msg: String,
        val vehicleResult: VehicleResult?
) {
    // 获取车辆信息
    data class VehicleResult(
            val ownerName: String?,
            val engineNo: String?,
            val licenseNo: String?,
            val brandModel: String?,
            val vin: String?,
            val useTypeName: String?,
            val issueDate: String?,
            val addr: String?,
            val carTypeName: String?,
            val certApplyTime: String?
    )

}
