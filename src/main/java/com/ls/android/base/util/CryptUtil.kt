package com.ls.android.base.util

import android.util.Base64
import com.ls.bs.endn.des.Ls3DesUtils

/**
 * 3DES encryption of request signs and of the user carried in login and profile replies, through
 * [Ls3DesUtils]. A key of any length is fitted to the 24 bytes that 3DES takes: its UTF-8 bytes,
 * cut or padded with zeros. Ciphertext is Base64 with line breaks; a failure gives "".
 */
object CryptUtil {

    private const val KEY_SIZE = 24

    fun encrypt(text: String, key: String): String = Ls3DesUtils.encrypt(text, desKey(key)) ?: ""

    fun decrypt(data: String?, key: String): String = Ls3DesUtils.decrypt(data, desKey(key)) ?: ""

    private fun desKey(key: String): String =
        Base64.encodeToString(key.toByteArray(Charsets.UTF_8).copyOf(KEY_SIZE), Base64.NO_WRAP)
}
