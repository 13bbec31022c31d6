/*
 * Wallet sections, each rendering its title through toString, offered in a fixed display order.
 */
package com.ls.android.pay.wallet

enum class WalletList(private val title: String) {

    RECORDS("交易记录"), INVOICE("发票"), COUPON("优惠券");

    /**
     * Yields the title instead of the constant's name wherever an entry is converted to text.
     */
    override fun toString() = title

    companion object {
        fun list(): List<WalletList> {
            val list = mutableListOf<WalletList>()
            list.add(RECORDS)
            list.add(INVOICE)
            list.add(COUPON)
            return list.toList()
        }
    }
}
