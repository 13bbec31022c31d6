package com.ls.android.persistence.libs.ext

import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * The rounded card look of the app's panels: 8dp corners, 8dp elevation, a light shadow.
 */
fun QMUILinearLayout.setRadiusAndShadow() = setRadiusAndShadow(dpToPx(8), dpToPx(8), 0.08f)
