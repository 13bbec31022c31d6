/*
 * Wraps resource lookups and unit conversions on Context: colors and drawables through
 * ContextCompat, dimensions in pixels, and dp, sp and px conversions handed to QMUIDisplayHelper.
 */
package com.ls.android.persistence.libs.ext

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.qmuiteam.qmui.util.QMUIDisplayHelper

@ColorInt
fun Context.color(@ColorRes id: Int) = ContextCompat.getColor(this, id)

fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * getDimensionPixelSize rounds the dimension to whole pixels.
 */
fun Context.dimenPx(id: Int) = this.resources.getDimensionPixelSize(id)

fun Context.dp2px(dp: Int) = QMUIDisplayHelper.dp2px(this, dp)

/**
 * Extends Any rather than Context because dpToPx takes no context argument.
 */
fun Any.dpToPx(dp: Int) = QMUIDisplayHelper.dpToPx(dp)

fun Context.sp2px(sp: Int) = QMUIDisplayHelper.sp2px(this, sp)

fun Context.px2sp(px: Int) = QMUIDisplayHelper.px2sp(this, px)

fun Context.px2dp(px: Int) = QMUIDisplayHelper.px2dp(this, px)
