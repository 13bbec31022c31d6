/*
 * True on the main Looper's thread; false elsewhere, including threads without a Looper.
 */
package com.ls.android.base.util

import android.os.Looper

object ThreadUtils {

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
