/*
 * Pairs a callback with a key. Equality and hashing use only the key, so a set or map keeps one
 * listener per key, and a listener can be removed or replaced by key alone.
 */
package com.ls.android.persistence.libs

class KeyedListener<Key, Listener> private constructor(val identifier: Key, val callback: Listener) {

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is KeyedListener<*, *>) return false

        return  identifier == other.identifier
    }

    override fun hashCode(): Int {

        // A null key hashes to 0, which matches equals treating two null keys as equal.
        return if (identifier != null) identifier!!.hashCode() else 0
    }

    companion object {
        @JvmStatic
        fun <Key, Listener> create(identifier: Key, callback: Listener): KeyedListener<Key, Listener> {
            return KeyedListener(identifier, callback)
        }
    }
}
