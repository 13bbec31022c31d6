/*
 * Input filter for a price field. It returns an empty string to reject an insertion that would
 * push the value above 999, that would not parse as a float, or that would put a leading 0 in
 * front of existing text.
 */
package com.ls.android.zj.discovery.driver

import android.text.InputFilter
import android.text.Spanned

object PriceInputFilter : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        val amount = StringBuffer(dest.toString())
        // Only pure insertions (an empty replaced range) are checked; replacements pass through as
        // typed.
        if (dend - dstart == 0) {
            try {
                amount.insert(dstart, source)
                // For example, dest "99" with "9" at 2 gives 999, which is kept; "99" with "99"
                // gives 9999, which is rejected.
                if (amount.toString().toFloat() > 999) return ""
                // For example, "0" typed before "5" would give "05" and is rejected; on empty
                // text, "0" is accepted.
                if (dstart == 0 && source == "0") {
                    return if (dest!!.isNotEmpty()) {
                        ""
                    } else {
                        source!!
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
        return source!!
    }
}
