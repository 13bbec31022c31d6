/*
 * Reads, writes and removes one Long kept under a fixed key in SharedPreferences.
 */
package com.ls.android.libs.preferences

import android.content.SharedPreferences
import com.ls.android.base.libs.preferences.LongPreferenceType

class LongPreference @JvmOverloads constructor(
  private val sharedPreferences: SharedPreferences, private val key: String,
  private val defaultValue: Long = 0
) : LongPreferenceType {

  override fun isSet(): Boolean = sharedPreferences.contains(key)


  /**
   * When the key is absent, returns defaultValue, which is 0 unless the caller gives another
   * value.
   */
  override fun get(): Long = sharedPreferences.getLong(key, defaultValue)


  override fun set(value: Long) {
    // apply() writes to disk asynchronously, but a following get() already sees the new value.
    sharedPreferences.edit().putLong(key, value).apply()
  }

  override fun delete() {
    sharedPreferences.edit().remove(key).apply()
  }
}
