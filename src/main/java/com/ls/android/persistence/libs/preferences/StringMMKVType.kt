/*
 * Contract for one persisted string with a presence check and removal.
 */
package com.ls.android.persistence.libs.preferences

interface StringMMKVType {
    fun isSet(): Boolean
    fun get(): String
    fun set(value: String)
    fun delete()
}
