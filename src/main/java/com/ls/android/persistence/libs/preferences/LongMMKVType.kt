/*
 * Contract for one persisted long with a presence check and removal.
 */
package com.ls.android.persistence.libs.preferences

interface LongMMKVType {
    fun isSet(): Boolean
    fun get(): Long
    fun set(value: Long)
    fun delete()
}
