/*
 * Drives the login flow under Robolectric against a local server started before each test and
 * stopped after it. Each test opens the login screen through the mine tab, types into fields and
 * taps buttons, then checks toasts, the current user held in Koin, and what the server received or
 * stored. requestCode links the screen to the server by reading back the SMS code the server
 * recorded for the number, so no test hard-codes a code. The password tests compare with
 * MD5Utils.encodeSALTMD5 because that hash is both sent at login and stored for the customer.
 */
package com.ls.android.login

import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.koinGet
import com.ls.android.testing.AppHost.waitFor
import com.ls.android.testing.Screen
import com.ls.android.zj.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import java.time.Duration

/**
 * The login screen, reached from the mine tab by a logged-out user, and the screens it leads to: SMS and
 * password login, register, forgotten password.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Set in setUp; tests seed accounts on it and read the requests and codes it recorded.
     */
    private lateinit var server: StandInServer
    private val mobile = "13800000002"

    @Before
    fun setUp() {
        server = AppHost.start()
    }

    @After
    fun tearDown() = AppHost.stop()

    /** The mine tab's header of a logged-out user opens the login screen, SMS login first. */
    private fun openLogin(home: MainActivity = AppHost.launchHome()): Screen {
        // Taps the mine tab and then its header, which leads to login while the user is still
        // logged out.
        Screen(home).run {
            tap("我的")
            tap(R.id.loginAndUserLL)
        }
        // Returns only after the SMS-login layout, marked by its code button, is on screen.
        return Screen(AppHost.next<LoginActivity>()).apply { waitForView(R.id.verifyButton) }
    }

    private fun Screen.toPasswordLogin() {
        // Waiting for the forget-password link confirms that the switch to password mode took
        // effect.
        tap(R.id.loginTypeButton)
        waitForView(R.id.forgetTextView)
    }

    /** Asks for a code on the screen shown and returns the code the phone received. */
    private fun Screen.requestCode(): String {
        tap(R.id.verifyButton)
        // The code request is asynchronous, so the test polls until the server has recorded a code
        // for the number.
        waitFor { server.accounts.codeSentTo(mobile) != null }
        return server.accounts.codeSentTo(mobile)
    }

    /**
     * Polls rather than asserting once, because the toast follows a server reply.
     */
    private fun toastIs(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Gives a six-digit code that never matches the given one: 123456 maps to 000000, and 000000
     * maps to 111111.
     */
    private fun wrong(code: String) = if (code == "000000") "111111" else "000000"

    @Test
    fun smsLoginStoresTheUserAndTheMineTabShowsIt() {
        // An empty password is enough for SMS login; the nickname is what the mine tab should show
        // afterwards.
        server.accounts.add(mobile, "").nickname = "小明"
        val home = AppHost.launchHome<MainActivity>()
        val login = openLogin(home)

        login.type(R.id.mobileEdit, mobile)
        login.type(R.id.SMSEdit, login.requestCode())
        login.tap(R.id.loginButton)

        // A successful login closes the screen, so its finishing flag shows that the reply was
        // handled.
        waitFor { login.activity.isFinishing }
        assertEquals(mobile, koinGet<CurrentUserType>().user?.mobile)
        // The home comes back to the front as the login screen closes.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(home); callActivityOnStart(home) }
        Screen(home).waitForText("小明")
    }

    @Test
    fun smsLoginWithAWrongCodeShowsTheErrorAndStays() {
        val login = openLogin()
        login.type(R.id.mobileEdit, mobile)
        // A code other than the one sent makes the server reject the login.
        login.type(R.id.SMSEdit, wrong(login.requestCode()))
        login.tap(R.id.loginButton)

        toastIs("验证码错误")
        assertFalse(login.activity.isFinishing)
        assertFalse(koinGet<CurrentUserType>().isLogin())
    }

    @Test
    fun codeButtonComesBackAfterItsCountdownThoughTheScreenWasPaused() {
        val login = openLogin()
        login.type(R.id.mobileEdit, mobile)
        login.requestCode()
        // Right after a request, the code button stays disabled while its countdown runs.
        assertFalse(login.view(R.id.verifyButton).isEnabled)

        // Pausing and resuming in mid-countdown checks that the button still comes back
        // afterwards.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(login.activity); callActivityOnResume(login.activity) }
        // Idling the main looper for 61 s runs every delayed task due in that span, which must
        // include the end of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))

        assertTrue(login.view(R.id.verifyButton).isEnabled)
        assertEquals("获取验证码", login.textOf(R.id.verifyButton))
    }

    @Test
    fun passwordLoginSendsTheSaltedHash() {
        // The account stores the salted hash that the client is expected to send for this plain
        // password.
        server.accounts.add(mobile, MD5Utils.encodeSALTMD5("abc12345"))
        val login = openLogin()
        login.toPasswordLogin()

        login.type(R.id.mobileEdit, mobile)
        login.type(R.id.passwordEdit, "abc12345")
        login.tap(R.id.loginButton)

        waitFor { login.activity.isFinishing }
        assertEquals(mobile, koinGet<CurrentUserType>().user?.mobile)
        // server.last gives the latest request to the path; its password must be the hash, never
        // the plain text.
        assertEquals(MD5Utils.encodeSALTMD5("abc12345"), server.last("cst/api/v0.4/login").param("password"))
    }

    @Test
    fun registerCreatesTheAccount() {
        val login = openLogin()
        login.toPasswordLogin()
        // Register is reached from password mode.
        login.tap(R.id.registerLL)
        login.waitForView(R.id.registerButton)

        login.type(R.id.mobileEdit, mobile)
        login.type(R.id.SMSEdit, login.requestCode())
        login.type(R.id.passwordEdit, "abc12345")
        login.tap(R.id.registerButton)

        toastIs("注册成功")
        // After registering, the screen returns to password login, shown by the forget link.
        login.waitForView(R.id.forgetTextView)
        assertEquals(MD5Utils.encodeSALTMD5("abc12345"), server.accounts.customers[mobile]?.password)
    }

    @Test
    fun registerRefusesAWeakPasswordAndStaysOnAnErrorReply() {
        val login = openLogin()
        login.toPasswordLogin()
        login.tap(R.id.registerLL)
        login.waitForView(R.id.registerButton)
        login.type(R.id.mobileEdit, mobile)
        val code = login.requestCode()

        login.type(R.id.SMSEdit, code)
        login.type(R.id.passwordEdit, "abcdefgh")
        // abcdefgh has no digit, so the client refuses it with a toast before sending, and the
        // null check on the register path confirms nothing went out.
        login.tap(R.id.registerButton)
        toastIs("密码应为8~16位英文字母，数字组合")
        assertNull(server.last("cst/api/v0.1/register"))

        // Second round: a valid password passes the client check, and the wrong code is refused by
        // the server.
        login.type(R.id.SMSEdit, wrong(code))
        login.type(R.id.passwordEdit, "abc12345")
        login.tap(R.id.registerButton)
        toastIs("验证码错误")
        // Reads the register button again, expecting the register form to still be there.
        login.view(R.id.registerButton)
    }

    @Test
    fun forgottenPasswordIsReset() {
        // Seeds an old salted password so the reset has something to replace.
        server.accounts.add(mobile, MD5Utils.encodeSALTMD5("old12345"))
        val login = openLogin()
        login.toPasswordLogin()
        login.tap(R.id.forgetTextView)
        login.waitForView(R.id.submitButton)

        login.type(R.id.mobileEdit, mobile)
        login.type(R.id.SMSEdit, login.requestCode())
        login.type(R.id.passwordEdit, "new12345")
        login.tap(R.id.submitButton)

        toastIs("密码已重置")
        login.waitForView(R.id.forgetTextView)
        assertEquals(MD5Utils.encodeSALTMD5("new12345"), server.accounts.customers[mobile]?.password)
    }
}
