/*
 * Holds the login response fields; decrypt turns the encrypted data string into a User by
 * decrypting it with CryptUtil and parsing the result with the supplied Gson.
 */
package com.ls.android.persistence.vo

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ls.android.base.util.CryptUtil

/**
 * 登录信息
 */
data class AccessTokenEnvelope(
    @SerializedName("data") val data: String?,
    @SerializedName("msg") val msg: String,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("ret") val ret: Int,
    @SerializedName("token") val token: String?,
    val user: User?,
    val random: Double = 0.0,
) {
    /**
     * The decoded User is only returned; the user field is not updated.
     */
    fun decrypt(gson: Gson): User {
        return gson.fromJson(CryptUtil.decrypt(data, "CRYPT_KEY_PLACEHOLDER"), User::class.java)
    }
}
