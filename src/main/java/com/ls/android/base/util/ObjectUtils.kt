/*
 * Returns true for any non-null argument and false for null.
 */
package com.ls.android.base.util

object ObjectUtils {

    fun isNotNull(any: Any?): Boolean = any != null
}
