/*
 * Lenient number parsing where each method returns a default (0 unless given) for empty, null
 * where allowed, or unparseable text, printing the exception rather than throwing it.
 */
package com.ls.android.base.util

object ParserUtils {
    fun parseInt(text: String?): Int {
        return parseInt(0, text)
    }

    fun parseInt(defaultValue: Int, text: String?): Int {
        var value = defaultValue
        if (!StringUtils.isEmpty(text)) {
            try {
                // Integer.parseInt rejects surrounding spaces and decimals, so " 5" or "5.0"
                // yields defaultValue.
                value = Integer.parseInt(text!!)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        return value
    }

    fun parseFloat(text: String): Float {
        if (!StringUtils.isEmpty(text)) {
            try {
                return java.lang.Float.parseFloat(text)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
        return 0f

    }

    fun parseDouble(text: String?): Double {
        return parseDouble(0.0, text)
    }

    /**
     * Being private, this leaves outside callers with 0.0 as the only fallback.
     */
    private fun parseDouble(defaultValue: Double, text: String?): Double {
        var value = defaultValue
        if (!StringUtils.isEmpty(text)!!) {
            try {
                // Double.parseDouble trims surrounding whitespace and accepts forms like "1e3", so
                // " 2.5 " parses to 2.5.
                value = java.lang.Double.parseDouble(text)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        return value
    }

    fun parseLong(defaultValue: Long, text: String): Long {
        var value = defaultValue
        if (!StringUtils.isEmpty(text)) {
            try {
                // Long.parseLong fails on text like "1.5", which therefore returns defaultValue.
                value = java.lang.Long.parseLong(text)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        return value
    }

    fun parseLong(text: String): Long {
        return parseLong(0L, text)
    }
}
