package com.ls.android.persistence.web

import android.content.Intent
import android.widget.TextView
import com.ls.android.persistence.R
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.koinGet
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import wendu.dsbridge.CompletionHandler
import wendu.dsbridge.DWebView

/** A page of the app's own server talks to the app through the script bridge. */
@RunWith(RobolectricTestRunner::class)
class WebViewBridgeTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.start()
        AppHost.logIn()
    }

    @After
    fun tearDown() = AppHost.stop()

    private fun open(url: String) = Robolectric.buildActivity(WebViewForDsBridgeActivity::class.java,
        Intent().putExtra("url", url)).setup().get().also { AppHost.idle() }

    /**
     * Returns the answer only if the bridge calls the handler before callFromPage returns; a later
     * answer is lost and null comes back.
     */
    private fun DWebView.call(method: String, arg: Any): Any? {
        var answer: Any? = null
        callFromPage(method, arg, CompletionHandler { answer = it })
        return answer
    }

    @Test
    fun invoicePageGetsTokensAndOpensItsHistory() {
        val currentUser = koinGet<CurrentUserType>()
        val activity = open(server.baseUrl() + "invoice/#/")
        val webView = activity.findViewById<DWebView>(R.id.webView)
        assertEquals(server.baseUrl() + "invoice/#/", shadowOf(webView).lastLoadedUrl)

        val token = currentUser.accessToken
        // Argument 0 answers the stored token as it is, while 1 refreshes it first and answers the
        // new token, which the current user then holds.
        assertEquals(token, webView.call("refreshToken", "0"))
        val refreshed = webView.call("refreshToken", "1")
        assertNotEquals(token, refreshed)
        assertEquals(currentUser.accessToken, refreshed)

        shadowOf(webView).webChromeClient.onReceivedTitle(webView, "订单列表")
        activity.findViewById<QMUITopBarLayout>(R.id.topBar).findViewById<TextView>(R.id.right_text).performClick()
        val history = shadowOf(activity).nextStartedActivity
        assertEquals(server.baseUrl() + "invoice/#/history", history.getStringExtra("url"))
    }

    @Test
    fun failedRefreshAnswersNothingAndLogsOut() {
        val currentUser = koinGet<CurrentUserType>()
        currentUser.refreshToken(currentUser.accessToken!!, "expired")
        val webView = open(server.baseUrl() + "invoice/#/").findViewById<DWebView>(R.id.webView)

        // A failed refresh answers the page with an empty string, not null, and clears the login.
        assertEquals("", webView.call("refreshToken", "1"))
        assertFalse(currentUser.isLogin)
    }

    @Test
    fun pageOfAnotherOriginGetsNoBridge() {
        val webView = open("https://elsewhere.example/invoice/").findViewById<DWebView>(R.id.webView)

        // A false result means the bridge took no call for this page's origin.
        assertFalse(webView.callFromPage("refreshToken", "0", CompletionHandler<Any> { }))
    }
}
