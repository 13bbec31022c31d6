package com.ls.android.persistence.libs.ext

import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * The rounded card look of the app's panels: 8dp corners, 8dp elevation, a light shadow.
 */
fun QMUILinearLayout.setRadiusAndShadow() = setRadiusAndShadow(dpToPx(8), dpToPx(8), 0.08f)

/**
 * QMUI 1.x's switch for the top bar's bottom divider, which QMUI 2 draws as the layout's bottom
 * divider.
 */
fun QMUITopBarLayout.setBackgroundDividerEnabled(enabled: Boolean) = setBottomDividerAlpha(if (enabled) 255 else 0)
