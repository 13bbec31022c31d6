/*
 * Turns withdrawal form inputs into an Entry through entry(). The bank position picks a channel
 * code, and the card number, name, bank name and mobile are copied across, but money is not passed
 * on.
 */
package com.ls.android.persistence.vo

data class WithdrawalsParams(
        private val name: String,
        private val bankNo: String,
        private val bankDetName: String,
        private val bankPosition: Int,
        private val mobile: String,
        private val money: String
)  {
    fun entry(): Entry {

        return Entry(
                transactionChannel =  when(bankPosition) {
                    0 -> "0201"
                    1 -> "0202"
                    2 -> "0204"
                    3 -> "0203"
                    else -> "0201"
                },
                cardNo = bankNo,
                cardName = name,
                bankName = bankDetName,
                mobile = mobile
        )
    }

    data class Entry(
            private val transactionChannel: String,
            private val cardNo: String,
            private val cardName: String,
            private val bankName: String,
            private val mobile: String
    )
}
