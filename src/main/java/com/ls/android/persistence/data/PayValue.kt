/*
 * Attaches a fixed string code to three payment options, read through value.
 */
package com.ls.android.persistence.data

enum class PayValue(val value: String) {
    WEIXIN("0103"), A_LI("0101"), WALLET("")
}
