/*
 * Holds a result made of a nullable list of history entries plus random, msg and ret, with
 * data-class equality and copy.
 */
package com.ls.android.persistence.vo

data class SupEleHistoryResult(
        val historyList: List<History>?,
        val random: Double,
        val msg: String,
        val ret: Int
) {
    /**
     * Every History field is a nullable String, so callers must handle null for each value.
     */
    data class History(
            val appointmentTime: String?,
            val chargeAddr: String?,
            val orderNo: String?,
            val orderStatus: String?,
            val orderStatusName: String?,
            val prepayTBal: String?,
            val supEleMoney: String?
    )
}
