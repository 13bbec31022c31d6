/*
 * Gives MMKV factory shortcuts that bind the store and a key into typed preference wrappers for
 * string, boolean, int, long and float values. Each call builds a new wrapper, so two calls with
 * the same key give distinct objects over that one store.
 */
package com.ls.android.persistence.libs.ext

import com.ls.android.persistence.libs.preferences.BooleanMMKV
import com.ls.android.persistence.libs.preferences.BooleanMMKVType
import com.ls.android.persistence.libs.preferences.FloatMMKV
import com.ls.android.persistence.libs.preferences.FloatMMKVType
import com.ls.android.persistence.libs.preferences.IntMMKV
import com.ls.android.persistence.libs.preferences.IntMMKVType
import com.ls.android.persistence.libs.preferences.LongMMKV
import com.ls.android.persistence.libs.preferences.LongMMKVType
import com.ls.android.persistence.libs.preferences.StringMMKV
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.tencent.mmkv.MMKV

/**
 * Returns the interface type, so callers depend on StringMMKVType rather than the StringMMKV
 * class.
 */
fun MMKV.stringMMKV(key: String): StringMMKVType = StringMMKV(this, key)

fun MMKV.boolMMKV(key: String): BooleanMMKVType = BooleanMMKV(this, key)

fun MMKV.intMMKV(key: String): IntMMKVType = IntMMKV(this, key)

fun MMKV.longMMKV(key: String): LongMMKVType = LongMMKV(this, key)

fun MMKV.floatMMKV(key: String): FloatMMKVType = FloatMMKV(this, key)
