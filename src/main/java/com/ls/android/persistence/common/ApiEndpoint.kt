package com.ls.android.persistence.common

/**
 * The server's base address.
 */
data class ApiEndpoint(val url: String) {

    companion object {
        fun from(url: String) = ApiEndpoint(url)
    }
}
