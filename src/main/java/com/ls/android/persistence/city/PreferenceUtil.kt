package com.ls.android.persistence.city

import android.content.Context
import android.content.SharedPreferences

import com.ls.android.persistence.common.Common

/**
 * Values kept in the app's SharedPreferences file Common.SP_KEY. With a null context nothing is
 * saved and reads give the default (0 for getLong).
 */
object PreferenceUtil {

    private fun preferences(context: Context?): SharedPreferences? =
        context?.getSharedPreferences(Common.SP_KEY, Context.MODE_PRIVATE)

    fun getBoolan(context: Context?, key: String, defValue: Boolean): Boolean =
        preferences(context)?.getBoolean(key, defValue) ?: defValue

    fun save(context: Context?, key: String, value: Boolean) {
        preferences(context)?.edit()?.putBoolean(key, value)?.apply()
    }

    fun save(context: Context?, key: String, value: Long) {
        preferences(context)?.edit()?.putLong(key, value)?.apply()
    }

    fun getLong(context: Context?, key: String): Long =
        preferences(context)?.getLong(key, 0L) ?: 0L
}
