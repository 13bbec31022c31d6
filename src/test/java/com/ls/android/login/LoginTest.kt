package com.ls.android.login

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.koinGet
import com.ls.android.testing.AppHost.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/** The login screen and the screens it leads to: SMS and password login, register, forgotten password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private lateinit var server: StandInServer
    private val mobile = "13800000002"

    @Before
    fun setUp() {
        server = AppHost.start()
    }

    @After
    fun tearDown() = AppHost.stop()

    /** The login screen as the app opens it: ARouter "/login/0". */
    private fun openLogin(): LoginActivity {
        ARouter.getInstance().build("/login/0").navigation()
        return AppHost.next()
    }

    private fun FragmentActivity.navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun FragmentActivity.destination() = navHost().navController.currentDestination?.id

    /** Waits until the screen [destination] is shown and ready for input. */
    private fun FragmentActivity.shows(destination: Int) = waitFor {
        val shown = navHost().childFragmentManager.primaryNavigationFragment
        destination() == destination && shown?.isResumed == true &&
            shown.javaClass.name == (navHost().navController.currentDestination as FragmentNavigator.Destination).className
    }

    /** A view of the screen shown. */
    private fun <T : View> FragmentActivity.view(id: Int): T =
        navHost().childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)

    private fun FragmentActivity.type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun FragmentActivity.tap(id: Int) {
        waitFor { view<View>(id).isEnabled }
        view<View>(id).performClick()
    }

    /** Asks for a code on the screen shown and returns the code the phone received. */
    private fun FragmentActivity.requestCode(): String {
        tap(R.id.verifyButton)
        waitFor { server.accounts.codeSentTo(mobile) != null }
        return server.accounts.codeSentTo(mobile)
    }

    private fun toastIs(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun smsLoginStoresTheUserAndClosesTheScreen() {
        val login = openLogin()
        login.shows(R.id.SMSLoginFragment)

        login.type(R.id.mobileEdit, mobile)
        login.type(R.id.SMSEdit, login.requestCode())
        login.tap(R.id.loginButton)

        waitFor { login.isFinishing }
        val user = koinGet<CurrentUserType>()
        assertTrue(user.isLogin())
        assertEquals(mobile, user.user?.mobile)
        assertEquals("02", server.last("cst/api/v0.4/login").param("loginType"))
    }

    @Test
    fun smsLoginWithAWrongCodeShowsTheErrorAndStays() {
        val login = openLogin()
        login.shows(R.id.SMSLoginFragment)
        login.type(R.id.mobileEdit, mobile)
        val code = login.requestCode()
        login.type(R.id.SMSEdit, if (code == "000000") "111111" else "000000")
        login.tap(R.id.loginButton)

        toastIs("验证码错误")
        assertFalse(login.isFinishing)
        assertFalse(koinGet<CurrentUserType>().isLogin())
    }

    @Test
    fun passwordLoginSendsTheSaltedHash() {
        server.accounts.add(mobile, MD5Utils.encodeSALTMD5("abc12345"))
        val login = openLogin()
        login.tap(R.id.loginTypeButton)
        login.shows(R.id.accountLoginFragment)

        login.type(R.id.mobileEdit, mobile)
        login.type(R.id.passwordEdit, "abc12345")
        login.tap(R.id.loginButton)

        waitFor { login.isFinishing }
        assertTrue(koinGet<CurrentUserType>().isLogin())
        assertEquals(MD5Utils.encodeSALTMD5("abc12345"), server.last("cst/api/v0.4/login").param("password"))
    }

    @Test
    fun registerCreatesTheAccount() {
        val login = openLogin()
        login.tap(R.id.loginTypeButton)
        login.shows(R.id.accountLoginFragment)
        login.tap(R.id.registerLL)
        login.shows(R.id.registerFragment)

        login.type(R.id.mobileEdit, mobile)
        login.type(R.id.SMSEdit, login.requestCode())
        login.type(R.id.passwordEdit, "abc12345")
        login.tap(R.id.registerButton)

        toastIs("注册成功")
        login.shows(R.id.accountLoginFragment)
        assertEquals(MD5Utils.encodeSALTMD5("abc12345"), server.accounts.customers[mobile]?.password)
    }

    @Test
    fun registerRefusesAWeakPasswordAndKeepsTheScreenOnAnErrorReply() {
        val login = openLogin()
        login.tap(R.id.loginTypeButton)
        login.shows(R.id.accountLoginFragment)
        login.tap(R.id.registerLL)
        login.shows(R.id.registerFragment)
        login.type(R.id.mobileEdit, mobile)
        val code = login.requestCode()

        login.type(R.id.SMSEdit, code)
        login.type(R.id.passwordEdit, "abcdefgh")
        login.tap(R.id.registerButton)
        toastIs("密码应为8~16位英文字母，数字组合")
        assertNull(server.last("cst/api/v0.1/register"))

        login.type(R.id.SMSEdit, if (code == "000000") "111111" else "000000")
        login.type(R.id.passwordEdit, "abc12345")
        login.tap(R.id.registerButton)
        toastIs("验证码错误")
        assertEquals(R.id.registerFragment, login.destination())
        assertNull(server.accounts.customers[mobile])
    }

    @Test
    fun forgottenPasswordIsReset() {
        server.accounts.add(mobile, MD5Utils.encodeSALTMD5("old12345"))
        val login = openLogin()
        login.tap(R.id.loginTypeButton)
        login.shows(R.id.accountLoginFragment)
        login.tap(R.id.forgetTextView)
        login.shows(R.id.forgetFragment)

        login.type(R.id.mobileEdit, mobile)
        login.type(R.id.SMSEdit, login.requestCode())
        login.type(R.id.passwordEdit, "new12345")
        login.tap(R.id.submitButton)

        toastIs("密码已重置")
        login.shows(R.id.accountLoginFragment)
        assertEquals(MD5Utils.encodeSALTMD5("new12345"), server.accounts.customers[mobile]?.password)
    }
}
