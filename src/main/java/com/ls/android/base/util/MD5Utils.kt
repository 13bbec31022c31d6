package com.ls.android.base.util

import com.ls.bs.endn.md5.Str2Md5Utils

/**
 * MD5 digests as 32 lower-case hex digits. Passwords are sent salted, never in clear.
 */
object MD5Utils {

    private const val PASSWORD_SALT = "YOUR_PASSWORD_SALT"

    fun encodeMD5(text: String): String = Str2Md5Utils.MD5(text)

    fun encodeSALTMD5(password: String): String = encodeMD5(password + PASSWORD_SALT)
}
