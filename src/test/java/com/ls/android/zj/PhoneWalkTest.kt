package com.ls.android.zj

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ls.android.login.LoginActivity
import com.ls.android.testing.AppHost
import com.ls.android.testing.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The ways in from the start on a phone of 360 by 740 dp, followed by touch: on each screen every control and text
 * has a size and lies on the screen (or in a list that scrolls), and each touched control is the first to take the touch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {

    private lateinit var screen: Screen

    @After
    fun tearDown() = AppHost.stop()

    @Test
    fun everyScreenOnTheWayInFitsThePhone() {
        val server = AppHost.start()
        shadowOf(AppHost.app).grantPermissions(*AppHost.PERMISSIONS)
        val launcher = AppHost.launch<Activity>()
        screen = Screen(launcher)
        val pager = launcher.findViewById<ViewPager>(R.id.viewPager)
        AppHost.waitFor { pager.adapter != null }
        for (page in 0 until pager.adapter!!.count) {
            pager.setCurrentItem(page, false)
            look("onboarding page ${page + 1}")
        }
        touch(screen.text("立即体验"))
        screen = Screen(AppHost.next<MainActivity>())
        look("home")
        for (tab in listOf("订单", "发现", "我的")) {
            touch(screen.text(tab))
            look(tab)
        }
        touch(screen.view(R.id.loginAndUserLL))
        screen = Screen(AppHost.next<LoginActivity>())
        // The logged-out order tab opened the login screen too.
        shadowOf(AppHost.app).clearNextStartedActivities()
        look("SMS login")
        touch(screen.view(R.id.loginTypeButton))
        look("password login")
        for (entry in listOf("立即注册", "忘记密码")) visit(entry, screen.text(entry))
        screen.activity.finish()

        // A later launch, logged in, with a pop-up over the home.
        server.home.popList.add(server.home.entry("新站开业", "img/pop.png", "https://example.com/pop"))
        AppHost.logIn()
        screen = Screen(AppHost.launchHome<MainActivity>())
        look("pop-up")
        touch(screen.view(R.id.coloseImageView))
        for (id in listOf(R.id.aboutIV, R.id.serviceTelImageView, R.id.aiStationImageView, R.id.scanImage))
            screen.view(id).let { visit(name(it), it) }
        for (text in listOf("郑州市⌄", "≡", "▽", "⌕")) visit(text, screen.text(text))
        touch(screen.text("订单"))
        look("orders")
        touch(screen.text("发现"))
        for (entry in listOf("建桩申报", "补电服务", "路线规划")) visit(entry, screen.text(entry))
        touch(screen.text("我的"))
        look("mine")
        for (entry in listOf("我的收藏", "我的爱车", "我的评价", "操作指引", "关于我们")) visit(entry, screen.text(entry))
        visit("user", screen.view(R.id.loginAndUserLL))
        visit("settings", screen.view(R.id.settingIV))
    }

    /** Touches [view], looks at the screen or dialog it leads to and comes back. */
    private fun visit(name: String, view: View) {
        val from = screen
        val place = screen.destination()
        val dialogs = shownDialogs().size
        touch(view)
        if (shadowOf(AppHost.app).peekNextStartedActivity() != null) screen = Screen(AppHost.next())
        look(name)
        when {
            screen !== from -> {
                shownDialogs().forEach { it.dismiss() }
                screen.activity.finish()
            }
            shownDialogs().size > dialogs -> shownDialogs().last().onBackPressed()
            screen.destination() != place -> screen.activity.onBackPressed()
        }
        screen = from
        AppHost.idle()
    }

    private fun shownDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** Touches [view] at its middle, as a finger does, through the window that shows it. */
    private fun touch(view: View) {
        fault(view)?.let { throw AssertionError("touched $it") }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val control = generateSequence(view) { it.parent as? View }.first { it.isClickable }
        val reached = reached(view.rootView, x, y)
        assertTrue("the touch on ${name(view)} reaches ${reached?.let { name(it) }}", reached === control)
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.idle()
    }

    /** The view that a touch at ([x], [y]) of the window takes first: the topmost clickable one there. */
    private fun reached(view: View, x: Float, y: Float): View? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        if (!view.isShown || x < at[0] || y < at[1] || x >= at[0] + view.width || y >= at[1] + view.height) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) reached(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable }
    }

    /** Fails when a shown control or text of the screen, or of a dialog over it, is 0 px or off the screen. */
    private fun look(name: String) {
        AppHost.idle()
        val faults = mutableListOf<String>()
        fun check(view: View) {
            if (!view.isShown) return
            if (view is EditText || view is TextView && view.text.isNotEmpty() || view is ImageView && view.drawable != null ||
                view.isClickable && view !is TextView) fault(view)?.let { faults += it }
            if (view is ViewGroup && !scrolls(view)) (0 until view.childCount).forEach { check(view.getChildAt(it)) }
        }
        screen.roots().forEach { check(it) }
        assertTrue("$name: $faults", faults.isEmpty())
    }

    private fun scrolls(view: View) = view is RecyclerView || view is ViewPager || view is AbsListView ||
        view is ScrollView || view is NestedScrollView || view is HorizontalScrollView

    private fun name(view: View) = if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    /** Why [view] can't be seen or touched, or null. */
    private fun fault(view: View): String? {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val name = name(view)
        return when {
            view.width == 0 || view.height == 0 -> "$name is ${view.width}x${view.height} px"
            at[0] < 0 || at[1] < 0 || at[0] + view.width > view.rootView.width || at[1] + view.height > view.rootView.height ->
                "$name lies at ${at.toList()}, off its ${view.rootView.width}x${view.rootView.height} px window"
            else -> null
        }
    }
}
