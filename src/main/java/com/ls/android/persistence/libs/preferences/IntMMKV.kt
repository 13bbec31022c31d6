/*
 * Stores one int under a fixed MMKV key. get returns -1 unless another default is given, so isSet
 * tells an absent key apart from a stored -1.
 */
package com.ls.android.persistence.libs.preferences

import com.tencent.mmkv.MMKV

class IntMMKV(private val mmkv: MMKV, private val key: String, private val defaultValue: Int = -1) : IntMMKVType {

    override fun isSet() = mmkv.containsKey(key)

    override fun get() = mmkv.getInt(key, defaultValue)

    override fun set(value: Int) {
        mmkv.putInt(key, value)
    }

    override fun delete() {
        mmkv.removeValueForKey(key)
    }

}
