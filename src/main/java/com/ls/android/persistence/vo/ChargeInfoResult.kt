package com.ls.android.persistence.vo

/**
 * A gun's live state (workstate 2 = a car is connected; carbis != 0 = no car) and the wallet
 * amount, as OrderPreviewFragment reads them. No request in ApiService returns it yet.
 */
data class ChargeInfoResult(
    val ret: Int,
    val msg: String,
    val gunDetail: GunDetail?,
    val wallet: Wallet?
) {
    data class GunDetail(val workstate: Long, val carbis: Long)

    data class Wallet(val amt: String?)
}
