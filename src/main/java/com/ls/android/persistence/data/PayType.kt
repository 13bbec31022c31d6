/*
 * Lists five payment channels as plain constants with no attached data.
 */
package com.ls.android.persistence.data

enum class PayType{
    WALLET, ALI, WX, NONGHANG, YINLIAN
}
