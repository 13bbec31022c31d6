/*
 * Adds auth and client headers to each request passing through this OkHttp interceptor and, when
 * the server answers 401, refreshes the token and retries once with the new one. If the refresh
 * fails, it logs the user out, opens the login route and returns the original 401. authentication
 * writes the random and timestamp fields before sign reads them, so a refresh must set both before
 * it signs.
 */
package com.ls.android.persistence.network

import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.libs.Build
import com.ls.android.base.util.CryptUtil
import com.ls.android.base.util.MD5Utils
import com.ls.android.base.util.StringUtils
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.I18nUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class ApiRequestInterceptor(private val build: Build, private val apiService: ApiService, private val currentUser: CurrentUserType) : Interceptor {

    /**
     * Shared between authentication and sign; the synchronized block in intercept keeps concurrent
     * 401s from overwriting them mid-refresh.
     */
    private var timestamp = ""
    private var random = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response? {
        var request = chain.request()
        // A missing access token becomes an empty string, so the header is sent as "Bearer " with
        // nothing after it.
        val response = chain.proceed(request(request, currentUser.getAccessToken() ?: ""))
        if (response.code() == 401) { //401触发刷新token
            // Only one thread at a time refreshes, because each refresh rewrites the shared
            // timestamp and random fields.
            synchronized(this) {
                return authentication(chain, response)
            }
        }
        return response;
    }

    private fun authentication(chain: Interceptor.Chain, response: Response): Response? {
        //服务器时间
        var serviceDate = getServiceDate(response.header("Date"))
        random = StringUtils.getCharAndNumr(3)
        // The server clock comes from the 401's Date header, so the timestamp is its milliseconds
        // followed by three random characters, e.g. 1000 and "a1B" give "1000a1B".
        timestamp = "${serviceDate.time}$random"
        val refreshResponse = apiService.refreshToken(timestamp, sign(currentUser.getRefreshToken() ?: ""), currentUser.getRefreshToken()).execute()
        val result = refreshResponse.body()

        // Success needs HTTP 200, a body, and ret 200 in that body; anything else falls through to
        // logout and returns the 401 unchanged.
        return if (refreshResponse.code() == 200 && result != null && result.ret == 200) {
            currentUser.refreshToken(result.token, result.refreshToken ?: "")
            // The 401 response is closed first: OkHttp makes no new request while one is open.
            response.close()
            // The retry starts again from the chain's request, which has not had this
            // interceptor's headers added.
            val request: Request = chain.request()
            //用新的access token重试发送请求
            chain.proceed(request(request, result.token))
        } else {
            Timber.e("=========================")
            currentUser.logout()
            ARouter.getInstance().build("/login/0").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
            response
        }
    }


    private fun request(request: Request, token: String?): Request {
        val builder = request.newBuilder()
        // header replaces any value already under that name, while addHeader appends next to
        // existing values.
        builder.header("Authorization", "Bearer $token")
        builder.header("Accept-Language", I18nUtils.language())
        builder.addHeader("channel", "android")
        builder.addHeader("clientId", build.getVersionName())
        builder.addHeader("version", build.getVersionCode().toString())

        return builder.build()
    }


    /**
     * Interleaves the three random characters with "token", the refresh token and the timestamp.
     * For random "a1B" and token "R" this gives "atoken1RB" plus the timestamp, which is then
     * hashed with MD5 and encrypted. An empty token or an encryption error yields "".
     */
    private fun sign(rtaken: String?): String {
        if (TextUtils.isEmpty(rtaken)) {
            return ""
        }

        val system = "token"
        val ui = random.substring(0, 1) +
                system +
                random.substring(1, 2) +
                rtaken +
                random.substring(2, 3) +
                timestamp
        val sign = MD5Utils.encodeMD5(ui)

        return try {
            val encrypt = CryptUtil.encrypt(sign, "YOUR_ENCRYPTION_KEY")
            StringUtils.replaceBlank(encrypt.trim())
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    private fun getServiceDate(responseDate: String?): Date {
        // US locale makes the English day and month names parse. A header in another format makes
        // parse throw instead of returning a date.
        val format = SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss 'GMT'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        return format.parse(responseDate)
    }
}
