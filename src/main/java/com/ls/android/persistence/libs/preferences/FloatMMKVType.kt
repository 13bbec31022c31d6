/*
 * Contract for one persisted float with a presence check and removal.
 */
package com.ls.android.persistence.libs.preferences

interface FloatMMKVType {
    fun isSet(): Boolean
    fun get(): Float
    fun set(value: Float)
    fun delete()
}
