/*
 * Stores one long under a fixed MMKV key. get returns -1 unless another default is given, so isSet
 * tells an absent key apart from a stored -1.
 */
package com.ls.android.persistence.libs.preferences

import com.tencent.mmkv.MMKV

class LongMMKV(private val mmkv: MMKV, private val key: String, private val defaultValue: Long = -1L) : LongMMKVType {

    override fun isSet() = mmkv.containsKey(key)

    override fun get() = mmkv.getLong(key, defaultValue)

    override fun set(value: Long) {
        mmkv.putLong(key, value)
    }

    override fun delete() {
        mmkv.removeValueForKey(key)
    }

}
