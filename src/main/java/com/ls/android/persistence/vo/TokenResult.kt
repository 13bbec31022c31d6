/*
 * Maps a token response through Gson field names, giving an access token, two optional
 * refresh-token strings, a result code and a message.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

data class TokenResult constructor(

        @field:SerializedName("newRefreshTokenStr")
        val newRefreshTokenStr: String?,
        @field:SerializedName("refreshToken")
        val refreshToken: String?,
        @field:SerializedName("token")
        val token: String,
        @field:SerializedName("ret")
        val ret: Int,
        @field:SerializedName("msg")
        val msg: String
)
