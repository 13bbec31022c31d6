package com.ls.android.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.bilibili.boxing.Boxing
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.event.UserEvent
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.vo.CarBrandsResult
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.koinGet
import com.ls.android.testing.AppHost.waitFor
import com.ls.android.testing.Screen
import com.ls.android.zj.MainActivity
import com.parkingwang.keyboard.view.InputView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.Accounts
import standin.server.StandInServer
import java.io.File
import java.net.URL

/** A logged-in user's account screens, from the app's start: settings, password, logout, messages, profile. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    private lateinit var server: StandInServer
    private lateinit var customer: Accounts.Customer
    private lateinit var home: Screen

    @Before
    fun setUp() {
        server = AppHost.start()
        customer = AppHost.logIn(password = "abc12345").apply { nickname = "小明" }
        home = Screen(AppHost.launchHome<MainActivity>())
    }

    @After
    fun tearDown() = AppHost.stop()

    private fun toastIs(text: String) = waitFor { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun addedCarCarriesTheModelChosenAfterThePageIsRebuilt() {
        // Opens the car-adding page inside a host activity through ARouter; the host then holds
        // exactly one fragment, which single() relies on.
        ARouter.getInstance().build("/wallet/wallet_info").withString("/wallet/wallet_info", "/user/cars/add").navigation()
        val host = AppHost.next<FragmentActivity>()
        val page = host.supportFragmentManager.fragments.single()
        // The page's view is rebuilt while the page stays, as when it comes back from the back stack.
        host.supportFragmentManager.beginTransaction().detach(page).commitNow()
        host.supportFragmentManager.beginTransaction().attach(page).commitNow()
        EventBus.getDefault().post(UserEvent(UserEvent.CURRENT_CAR, CarBrandsResult.Model(modelId = "m7", modelName = "秦")))
        val screen = Screen(host)
        assertEquals("秦", screen.textOf(R.id.modelTextView))

        (screen.view(R.id.mInputView) as InputView).updateNumber("豫A12345")
        screen.tap(R.id.submitButton)
        // The submit request carries the model from the event, which shows the choice survived the
        // rebuild.
        waitFor { server.last("cst/api/v0.2/pref") != null }
        assertEquals("m7", server.last("cst/api/v0.2/pref").param("modelId"))
        assertEquals("秦", server.last("cst/api/v0.2/pref").param("modelName"))
    }

    private fun openSettings() {
        home.tap("我的")
        home.tap(R.id.settingIV)
        home.waitForView(R.id.logoutTextView)
    }

    private fun openPasswordForm() {
        openSettings()
        home.tap(R.id.modifyPasswordTextView)
        home.waitForView(R.id.modifyButton)
    }

    private fun changePassword(old: String, new: String, confirm: String) {
        home.type(R.id.oldPasswordEdit, old)
        home.type(R.id.newPasswordEdit, new)
        home.type(R.id.confirmPasswordEdit, confirm)
        home.tap(R.id.modifyButton)
    }

    @Test
    fun passwordIsChangedFromTheSettings() {
        openPasswordForm()

        changePassword("abc12345", "new12345", "new12345")

        toastIs("修改成功")
        // The logout item showing again means the form closed back to the settings screen.
        home.waitForView(R.id.logoutTextView)
        assertEquals(MD5Utils.encodeSALTMD5("new12345"), customer.password)
        assertEquals(MD5Utils.encodeSALTMD5("abc12345"), server.last("cst/api/v0.1/password").param("oldPassword"))
    }

    @Test
    fun passwordChangeChecksTheFormAndKeepsTheScreenOnAnErrorReply() {
        openPasswordForm()

        changePassword("abc12345", "new12345", "new12346")
        toastIs("确认密码输入错误")
        // Eight digits pass the length rule but not the rule that letters and digits be mixed.
        changePassword("abc12345", "12345678", "12345678")
        toastIs("密码应为8~16位英文字母，数字组合")
        assertNull(server.last("cst/api/v0.1/password"))

        changePassword("wrong123", "new12345", "new12345")
        toastIs("原密码错误")
        // Throws unless the form is still shown after the server's error reply.
        home.view(R.id.modifyButton)
    }

    @Test
    fun logoutClearsTheLoginAndRestartsTheHome() {
        openSettings()
        home.tap(R.id.logoutTextView)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        assertFalse(koinGet<CurrentUserType>().isLogin())
        assertTrue(koinGet<CurrentUserType>().accessToken.isNullOrEmpty())
        waitFor { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        // The new MainActivity is only created once next() picks up its start, and its profile tab
        // then shows the logged-out entry.
        val restarted = Screen(AppHost.next<MainActivity>())
        restarted.tap("我的")
        restarted.waitForText("登录/注册")
    }

    /**
     * The unread dot sits in the same row as the title, so it is looked up from the title's
     * parent.
     */
    private fun unreadDot(title: String) =
        (home.text(title).parent as View).findViewById<View>(R.id.radIcon).visibility == View.VISIBLE

    @Test
    fun messagesAreListedByTabAndMarkedReadWhenOpened() {
        val notice = server.messages.add("0103", "", "停电检修通知", "明日9点至12点检修", server.baseUrl() + "notice/1")
        // Marking the second notice read for this customer gives one unread row and one read row
        // of the same type.
        server.messages.add("0103", "", "春节服务安排", "节日期间正常服务", server.baseUrl() + "notice/2")
            .markRead(customer.custNo)
        server.messages.add("0301", "", "充电完成", "本次充电12.5度", server.baseUrl() + "service/1")

        home.tap(R.id.notificationCircleFL)
        home.waitForText("停电检修通知")
        assertTrue(unreadDot("停电检修通知"))
        assertFalse(unreadDot("春节服务安排"))
        // The list asks for three types, including 0201, which has no messages here, so each tab
        // requests its own type.
        assertEquals(setOf("0103", "0201", "0301"),
            server.received().filter { it.path == "pub/api/v0.1/msg-center-list" }.map { it.param("msgType") }.toSet())

        home.tap("停电检修通知")
        waitFor { notice.readBy(customer.custNo) }
        val page = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(notice.contentUrl, page.getStringExtra("url"))
    }

    @Test
    fun profileShowsTheUserAndChangesNicknameAndHeadImage() {
        home.tap("我的")
        home.tap(R.id.loginAndUserLL)
        home.waitForText("小明")
        home.view(R.id.headLL)

        home.tap(R.id.nicknameLL)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        home.type(R.id.editText, "大明")
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        home.waitForText("大明")
        assertEquals("大明", customer.nickname)

        home.tap(R.id.headLL)
        // The head tap starts the image picker for a result, which the test answers with a file
        // instead of showing the picker.
        val picker = shadowOf(home.activity).nextStartedActivityForResult
        assertEquals(BoxingActivity::class.java.name, picker.intent.component!!.className)
        val photo = File(AppHost.app.filesDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(home.activity).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, arrayListOf(ImageMedia("1", photo.path))))
        waitFor { customer.imageUrl.endsWith("head.png") }
        // the profile then loads the picture that was uploaded
        val path = customer.imageUrl.removePrefix(server.baseUrl())
        waitFor { server.received().any { it.method == "GET" && it.path == path } }
        assertArrayEquals(photo.readBytes(), URL(customer.imageUrl).readBytes())
    }
}
