/*
 * Stores one float under a fixed MMKV key. get returns -1 unless another default is given, so
 * isSet tells an absent key apart from a stored -1.
 */
package com.ls.android.persistence.libs.preferences

import com.tencent.mmkv.MMKV

class FloatMMKV(private val mmkv: MMKV, private val key: String, private val defaultValue: Float = -1f) : FloatMMKVType {

    override fun isSet() = mmkv.containsKey(key)

    override fun get() = mmkv.getFloat(key, defaultValue)

    override fun set(value: Float) {
        mmkv.putFloat(key, value)
    }

    override fun delete() {
        mmkv.removeValueForKey(key)
    }

}
