/*
 * Provides locale helpers: the default language with a Chinese fallback, and country-code checks
 * against the simplified-Chinese and US locales.
 */
package com.ls.android.persistence.libs

import androidx.annotation.NonNull
import java.util.Locale

object I18nUtils {
    fun language(): String {
        var language = Locale.getDefault().language
        // When the default locale has an empty language, such as Locale.ROOT, the method returns
        // "zh".
        if (language.length == 0) {
            language = "zh"
        }
        return language
    }

    fun isCountryChinese(@NonNull country: String): Boolean {
        return Locale.SIMPLIFIED_CHINESE.country == country
    }

    fun isCountryUS(@NonNull country: String): Boolean {
        return Locale.US.country == country
    }
}
