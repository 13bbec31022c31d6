/*
 * String helpers that mostly treat null as empty text rather than failing; isEmpty is the shared
 * emptiness test used here and by ParserUtils.
 */
package com.ls.android.base.util

import com.ls.bs.endn.base64.Base64

import java.util.Random
import java.util.regex.Pattern

import kotlin.text.Charsets

object StringUtils {
    fun getCharAndNumr(length: Int): String {
        val builder = StringBuilder()
        val random = Random()

        for (i in 0 until length) {
            // Each position is a coin flip between a letter and a digit, and letters split evenly
            // between uppercase (65 is 'A') and lowercase (97 is 'a') plus an offset of 0 to 25.
            val charOrNum = if (random.nextInt(2) % 2 == 0) "char" else "num"
            if ("char".equals(charOrNum, ignoreCase = true)) {
                val choice = if (random.nextInt(2) % 2 == 0) 65 else 97
                builder.append((choice + random.nextInt(26)).toChar())
            } else if ("num".equals(charOrNum, ignoreCase = true)) {
                builder.append(random.nextInt(10))
            }
        }

        return builder.toString()
    }


    fun replaceBlank(str: String?): String {
        var dest = ""
        if (str != null) {
            // The \s* alternative already matches every whitespace run, tabs and newlines
            // included, so all whitespace is removed: "a b\n" becomes "ab".
            val p = Pattern.compile("\\s*|\t|\r|\n")
            val m = p.matcher(str)
            dest = m.replaceAll("")
        }
        return dest
    }

    fun nullStrToEmpty(str: Any?): String {
        return when (str) {
            null -> ""
            is String -> str
            else -> str.toString()
        }
    }

    /**
     * @params　fomat 返回的默认值
     */
    fun nullStrToEmpty(str: String?, fomat: String): String {
        // Falls back to fomat for both null and "" input.
        return if (!isEmpty(str)) {
            str.toString()
        } else {
            fomat
        }
    }

    fun isEmpty(str: String?): Boolean {
        return str == null || "" == str || str.isEmpty()
    }

     fun base64Encode(str:String):String{
        val bytes = str.toByteArray(Charsets.UTF_8)
        val encoded = Base64.encode(bytes)
        return encoded
    }
}
