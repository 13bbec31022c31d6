/*
 * Calls the Koin-provided API client directly and blocks on each reply, against a local server
 * started before each test. The checks work from both ends: replies carrying user data decrypt
 * with the app's Gson, and the server's record of each request shows its signature and headers.
 * logIn seeds an account, opens a server session and stores its tokens in CurrentUserType, so
 * later requests carry the bearer token. Expiring that token on the server drives the refresh
 * path.
 */
package com.ls.android.persistence.network

import com.google.gson.Gson
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.User
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.koinGet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

/**
 * The network chain as the app's Koin modules join it: the signed and encrypted parts of the
 * protocol, the session headers, and the token refresh on a 401.
 */
@RunWith(RobolectricTestRunner::class)
class ApiClientTest {

    private lateinit var server: StandInServer
    private lateinit var client: ApiClientType
    private lateinit var currentUser: CurrentUserType
    private val mobile = "13800000001"

    @Before
    fun setUp() {
        server = AppHost.start()
        client = koinGet()
        currentUser = koinGet()
    }

    @After
    fun tearDown() = AppHost.stop()

    @Test
    fun loginWithSaltedPasswordReturnsTheEncryptedUser() {
        server.accounts.add(mobile, MD5Utils.encodeSALTMD5("secret1"))

        // Client and server both work with the salted hash, so a different plain password gives a
        // different hash and a 400.
        val reply = client.login("01", "01", mobile, MD5Utils.encodeSALTMD5("secret1")).blockingFirst()

        assertEquals(200, reply.ret)
        assertEquals(mobile, reply.decrypt(koinGet<Gson>()).mobile)
        val wrong = client.login("01", "01", mobile, MD5Utils.encodeSALTMD5("secret2")).blockingFirst()
        assertEquals(400, wrong.ret)
    }

    @Test
    fun smsCodeRequestIsSigned() {
        client.verifyCode(mobile, "01").blockingFirst()

        val sign = server.last("cst/api/v1/sms").param("sign")
        // The sign is checked only for shape: at least 20 Base64 characters.
        assertTrue(sign, sign.matches(Regex("[A-Za-z0-9+/=]{20,}")))
    }

    @Test
    fun requestsCarryTheSessionHeaders() {
        val token = logIn()

        client.user().blockingFirst()

        val headers = server.last("cst/api/v0.2/custinfo").headers
        assertEquals("Bearer $token", headers["authorization"])
        assertEquals("android", headers["channel"])
        assertEquals("1.1.1", headers["clientid"])
        assertEquals("111", headers["version"])
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetried() {
        val token = logIn()
        // After expiry the next request is refused, and the client is expected to refresh the
        // token and retry.
        server.accounts.expire(token)

        val profile = client.user().blockingFirst()

        assertEquals(200, profile.ret)
        assertEquals(mobile, profile.decrypt(koinGet<Gson>()).mobile)
        // A new stored token, also sent on the retried request, shows that the refresh happened.
        assertNotEquals(token, currentUser.accessToken)
        assertEquals("Bearer ${currentUser.accessToken}", server.last("cst/api/v0.2/custinfo").headers["authorization"])
    }

    @Test
    fun failedRefreshLogsOut() {
        val token = logIn()
        server.accounts.expire(token)
        // Stores a refresh token the server does not know, so the refresh fails.
        currentUser.refreshToken(token, "no-such-refresh-token")

        // The failure may come as a reply message or as an error; both are reduced to the message
        // text.
        val error = client.user().map { it.msg }.onErrorReturn { ErrorEnvelope.fromThrowable(it).msg }.blockingFirst()

        assertEquals("登录已过期", error)
        assertFalse(currentUser.isLogin)
    }

    private fun logIn(): String {
        val customer = server.accounts.add(mobile, MD5Utils.encodeSALTMD5("secret1"))
        val session = server.accounts.session(customer)
        currentUser.login(User(mobile = mobile), session["token"] as String, session["refreshToken"] as String, 0L)
        return session["token"] as String
    }
}
