package com.ls.android.pay.wallet

import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * QMUI 1.x's divider switch; in QMUI 2 the top bar's divider is the layout's bottom divider.
 */
fun QMUITopBarLayout.setBackgroundDividerEnabled(enabled: Boolean) = setBottomDividerAlpha(if (enabled) 255 else 0)
