package com.ls.android.persistence.util

import android.graphics.Typeface
import com.ls.android.base.libs.Font
import com.ls.android.persistence.BaseApplication

object FontUtils {

    /** The app's icon font, for the icon glyphs in its strings. */
    val TYPEFACE_LS: Typeface by lazy { Font(BaseApplication.context!!.assets).ssLsTypeface() }
}
