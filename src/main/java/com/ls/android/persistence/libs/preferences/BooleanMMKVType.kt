/*
 * Contract for one persisted boolean with a presence check and removal.
 */
package com.ls.android.persistence.libs.preferences

interface BooleanMMKVType {
    fun isSet(): Boolean
    fun get(): Boolean
    fun set(value: Boolean)
    fun delete()
}
