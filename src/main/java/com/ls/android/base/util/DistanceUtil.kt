/*
 * Formats a distance in meters as a label: values under 1000 show whole meters with 米, and larger
 * ones show kilometers with 千米, e.g. 1500 gives "1.5 千米".
 */
package com.ls.android.base.util

object DistanceUtil {


    fun distance(distance: String): String {
        // Empty or unparseable text becomes 0, and fractions are truncated, so "999.9" shows "999
        // 米".
        val distanceInt = ParserUtils.parseDouble(distance).toInt()
        return if (distanceInt < 1000) {
            "$distanceInt 米"
        } else {
            (ParserUtils.parseDouble(((distanceInt / 1000.0).toString())).toString() + " 千米")
        }

    }

    fun distance(distance: Int?): String {
        val distanceInt = distance ?: 0
        return if (distanceInt < 1000) {
            "$distanceInt 米"
        } else {
            (ParserUtils.parseDouble(((distanceInt / 1000.0).toString())).toString() + " 千米")
        }

    }
}
