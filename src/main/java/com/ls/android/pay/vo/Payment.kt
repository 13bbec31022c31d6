/*
 * Describes one payment option for display, with its PayType, a color resource and a string
 * resource, and a mutable selected flag.
 */
package com.ls.android.pay.vo

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.ls.android.persistence.data.PayType

data class Payment(
        val type: PayType,
        var selected: Boolean,
        @ColorRes val color: Int,
        val title: String,
        @StringRes val icon: Int,
        val desc: String? = ""
)
