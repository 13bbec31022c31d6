/*
 * Stores one string under a fixed MMKV key. get falls back to defaultValue, and any null the store
 * still returns becomes an empty string.
 */
package com.ls.android.persistence.libs.preferences

import com.tencent.mmkv.MMKV

class StringMMKV(private val mmkv: MMKV, private val key: String, private val defaultValue: String = "") : StringMMKVType {

    override fun isSet() = mmkv.containsKey(key)

    override fun get(): String = mmkv.getString(key, defaultValue) ?: ""

    override fun set(value: String) {
        mmkv.putString(key, value)
    }

    override fun delete() {
        mmkv.removeValueForKey(key)
    }
}
