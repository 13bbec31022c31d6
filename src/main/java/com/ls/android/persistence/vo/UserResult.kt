/*
 * Wraps a response envelope whose data field carries an encrypted string that decrypt turns into a
 * User.
 */
package com.ls.android.persistence.vo

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.ls.android.base.util.CryptUtil

data class UserResult(
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("ret")
    val ret: Int = 400,
    @SerializedName("data")
    val data: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?="",
    val random: Double = 0.0
) {
    /**
     * Passes data through CryptUtil.decrypt with a fixed key, then parses the resulting text as
     * User JSON with the supplied Gson.
     */
    fun decrypt(gson: Gson): User {
        return gson.fromJson(CryptUtil.decrypt(data, "YOUR_DECRYPTION_KEY"), User::class.java)
    }
}
