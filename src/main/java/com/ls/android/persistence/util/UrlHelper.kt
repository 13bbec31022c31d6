package com.ls.android.persistence.util

import android.net.Uri

object UrlHelper {

    /**
     * The value of the query parameter [name] in [url], or "" when it has none.
     */
    fun getValueByName(url: String, name: String): String =
        Uri.parse(url).getQueryParameter(name) ?: ""
}
