/*
 * Holds an order response: return code, message, nullable status strings for the current order,
 * and nullable lists of older and unpaid orders.
 */
package com.ls.android.persistence.vo

data class OrderResult(
        val ret: Int,
        val msg: String,
        val chargeManyFlag: String?,
        val chargeStatus: String?,
        val existsUndoAppFlag: String?,
        val orderNo: String?,
        val orderStatus: String?,
        val payMoney: String?,
        val oldOrderList: List<OrderBean>?,
        val unpayOrderList: List<OrderBean>?
) {
    /**
     * Shared by both order lists; every field may be null.
     */
    data class OrderBean(
            val chargeStatus: String?,
            val orderNo: String?,
            val orderStatus: String?,
            val orderStatusName: String?
    )
}
