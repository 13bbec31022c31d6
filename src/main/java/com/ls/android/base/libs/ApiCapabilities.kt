/*
 * True on Android KitKat or newer, where WebView debugging can be enabled.
 */
package com.ls.android.base.libs

import android.os.Build

object ApiCapabilities {

    fun canDebugWebViews(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
}
