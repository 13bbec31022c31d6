/*
 * Declares a single callback through which implementers respond to a back press, returning a
 * Boolean.
 */
package com.ls.android.persistence.libs

interface BackHandler {

    fun onBackPressed(): Boolean
}
