/*
 * Each method loads a font file from the app's assets through Typeface.createFromAsset, building a
 * new Typeface on every call.
 */
package com.ls.android.base.libs

import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * The icon fonts shipped in assets/fonts.
 */
class Font(private val assets: AssetManager) {

    fun materialIconsTypeface(): Typeface = Typeface.createFromAsset(assets, "fonts/MaterialIcons-Regular.ttf")

    fun ssLsTypeface(): Typeface = Typeface.createFromAsset(assets, "fonts/ss_ls.ttf")
}
