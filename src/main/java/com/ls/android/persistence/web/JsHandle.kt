/*
 * Exposes token access to a web page through dsbridge: the page calls refreshToken with "0" to get
 * the stored access token or "1" to fetch a new one, and the result goes back through the
 * CompletionHandler. A refresh makes a timestamp from the current time plus a random suffix, signs
 * the stored refresh token with both, and saves the returned tokens on success. On failure it logs
 * out and routes to the login screen. The random and timestamp fields are written by
 * fetchRefreshedToken and read by sign, so sign is only valid after they are set.
 */
package com.ls.android.persistence.web

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.CryptUtil
import com.ls.android.base.util.MD5Utils
import com.ls.android.base.util.StringUtils
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.libs.Logout
import com.ls.android.persistence.vo.TokenResult

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.koin.core.KoinComponent
import org.koin.core.get

import wendu.dsbridge.CompletionHandler

class JsHandle(val context: Context) : KoinComponent {
    private var random: String? = null
    private var timestamp: String? = null

    @JavascriptInterface
    @Throws(Exception::class)
    fun refreshToken(data: Any, handler: CompletionHandler<String>) {
        var token = ""
        // A non-String argument throws ClassCastException here, and any value other than "0" or
        // "1" completes with an empty string.
        val type = data as String
        if (type == "0") {
            token = getToken()
        } else if (type == "1") {
            token = refreshToken()
        }
        handler.complete(token)
    }

    private fun getToken(): String {
        val currentUserType: CurrentUserType = get()
        return currentUserType.accessToken ?: ""
    }

    @Throws(IOException::class)
    private fun refreshToken(): String {
        val environment: Environment = get()
        val logout: Logout = get()
        return fetchRefreshedToken(environment, logout)
    }

    @Throws(IOException::class)
    private fun fetchRefreshedToken(environment: Environment, logout: Logout): String {
        val simpleDateFormat = SimpleDateFormat(
            "EEE, d MMM yyyy HH:mm:ss 'GMT'",
            Locale.US)
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val date = Date()
        // sign reads the first three characters of random, so the suffix must be at least three
        // long.
        random = StringUtils.getCharAndNumr(3)
        // For example, time 1700000000000 with suffix "x9k" gives "1700000000000x9k", which is
        // sent along with the signature built from it.
        timestamp = date.time.toString() + random
        val tokenResult = environment.apiClient.refreshToken(
            timestamp!!, sign(environment.currentUser.refreshToken), environment.currentUser.refreshToken).execute()
        val tokenResponse: TokenResult? = tokenResult.body()
        val code = tokenResult.code()
        // Success needs both HTTP 200 and a body ret of 200; a missing new refresh token is stored
        // as an empty string.
        if (code == 200 && tokenResponse != null && tokenResponse.ret == 200) {
            environment.currentUser.refreshToken(
                tokenResponse.token, tokenResponse.refreshToken ?: "")
            return tokenResponse.token
        }
        // Every other outcome clears the session, opens the login route above a cleared task, and
        // answers the page with an empty token.
        logout.execute()
        ARouter.getInstance().build("/login/0").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
            or Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        return ""
    }

    private fun sign(rtaken: String?): String {
        // With no refresh token the signature is empty, and the request is still sent.
        if (rtaken == null) {
            return ""
        }
        val rand1 = random!!.substring(0, 1)
        val rand2 = random!!.substring(1, 2)
        val rand3 = random!!.substring(2, 3)
        // With random "x9k" and refresh token "R", the source is "x" + "token" + "9" + "R" + "k" +
        // timestamp.
        val singSource = rand1 + "token" + rand2 + rtaken + rand3 + timestamp
        val md5 = MD5Utils.encodeMD5(singSource)
        try {
            val encrypt = CryptUtil.encrypt(md5, "YOUR_SIGN_KEY")
            // If encryption throws, the stack trace is printed and the signature is empty.
            return StringUtils.replaceBlank(encrypt.trim { it <= ' ' })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
