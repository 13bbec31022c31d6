/*
 * Binds one MMKV key to a boolean. get returns the default when the key is absent, and delete
 * removes the key.
 */
package com.ls.android.persistence.libs.preferences

import com.tencent.mmkv.MMKV

class BooleanMMKV(private val mmkv: MMKV, private val key: String, private val defaultValue: Boolean = false) : BooleanMMKVType {
    override fun isSet() = mmkv.containsKey(key)

    override fun get() = mmkv.getBoolean(key, defaultValue)

    override fun set(value: Boolean) {
        mmkv.putBoolean(key, value)
    }

    override fun delete() {
        mmkv.removeValueForKey(key)
    }
}
