/*
 * Contract for one persisted int with a presence check and removal.
 */
package com.ls.android.persistence.libs.preferences

interface IntMMKVType {
    fun isSet(): Boolean
    fun get(): Int
    fun set(value: Int)
    fun delete()
}
