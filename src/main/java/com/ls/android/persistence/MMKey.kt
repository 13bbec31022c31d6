/*
 * Holds key strings for values kept in key-value storage.
 */
package com.ls.android.persistence

object MMKey {
    const val OPERS: String = "mmkv_opers" //所有运营商编号
}
