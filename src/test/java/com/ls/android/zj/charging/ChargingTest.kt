/*
 * Opens the charging screens from the home's charging bubble and checks both the screens and what
 * the server recorded. setUp starts the host, logs in and makes one gun on station S1. Each test
 * then seeds orders for that gun, with a status, before home() launches the home, because the
 * bubble only shows once the running orders have loaded. Tests tap and wait with await and
 * AppHost.waitFor. They then assert on the last request the server got for an API path and on the
 * order's status as the server holds it after the app's calls.
 */
package com.ls.android.zj.charging

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ls.android.order.charging.ChargingListFragment
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.server
import com.ls.android.zj.R
import com.ls.android.zj.home.MainFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.ls.android.zj.order.OrderDetailFragment
import com.ls.android.zj.station.StationDetailTabsFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import com.ls.android.zj.order.Screens
import com.ls.android.zj.order.Screens.await
import com.ls.android.zj.order.Screens.row
import com.ls.android.zj.order.Screens.tap
import com.ls.android.zj.order.Screens.texts
import com.ls.android.zj.order.Screens.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.Orders

/** Charging in progress and the running charges, from the home's charging bubble. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.TALL)
class ChargingTest {

    /**
     * A new gun is made for each test. Some tests set lockId, fault or silent on it before seeding
     * the order and loading the home.
     */
    private lateinit var gun: Orders.Gun

    @Before
    fun setUp() {
        // The host is started first; the logged-in user and the gun are then set up on its server.
        AppHost.start()
        AppHost.logIn()
        gun = server.orders.gun("0001", "S1", "郑州东站充电站", "A枪")
    }

    @After
    fun tearDown() = Screens.stop()

    /** The home, with the charging bubble shown once the running orders have loaded. */
    private fun home(): Pair<FragmentActivity, MainFragment> {
        val main = AppHost.launchHome<FragmentActivity>()
        val home = await<MainFragment>(main)
        // chargingView is nullable and turns VISIBLE only after the running orders load. Every
        // test calls chargingView!! right after home(), so it relies on this wait.
        AppHost.waitFor { home.chargingView?.visibility == View.VISIBLE }
        return main to home
    }

    @Test
    fun paidOrderChargesAndStopsOnRequest() {
        // The order is seeded with 50, which the screen shows as "50.00元", and status 03. Just
        // opening the charging screen is expected to move it to 04, and stopping it to 07.
        val order = server.orders.order("13800138000", gun, "50", "03")
        val (main, home) = home()

        home.chargingView!!.performClick()
        val charging = await<ChargingFragment>(main)
        // The nextButton turning VISIBLE is the sign that the charging screen has filled in the
        // order's data.
        AppHost.waitFor { charging.requireView().findViewById<View>(R.id.nextButton).visibility == View.VISIBLE }
        val shown = texts(charging.requireView())
        // containsAll ignores order and any extra texts. The message lists every shown text, so a
        // failure shows what was there instead.
        assertTrue(shown.toString(), shown.containsAll(listOf("郑州东站充电站充电桩A枪", "50.00元", "380V", "60kW", "250A")))
        assertEquals("04", order.status)

        withText(charging.requireView(), "结束充电").performClick()
        // The stop confirmation is the latest dialog, so its button is looked up in that dialog's
        // decor view rather than the screen.
        withText(ShadowDialog.getLatestDialog().window!!.decorView, "确定结束").performClick()

        val detail = await<OrderDetailFragment>(main)
        AppHost.waitFor { texts(detail.requireView()).contains("待评价") }
        // server.last gives the most recent request to that path; the stop is expected to send
        // controlType 02.
        assertEquals("02", server.last("ord/api/v0.1/order-charge-controls").param("controlType"))
        assertEquals("07", order.status)
    }

    @Test
    fun lockIsLoweredBeforeTheChargeStarts() {
        // Giving the gun a lockId makes a lock dialog come up before charging can start.
        gun.lockId = "L1"
        val order = server.orders.order("13800138000", gun, "50", "03")
        val (main, home) = home()

        home.chargingView!!.performClick()
        val charging = await<ChargingFragment>(main)
        // The dialog appears asynchronously after the screen loads, so the test waits for it to be
        // showing.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val lock = ShadowDialog.getLatestDialog().window!!.decorView
        withText(lock, "降锁").performClick()
        AppHost.waitFor { ShadowToast.showedToast("降锁成功") }
        assertEquals("03", server.last("ord/api/v0.1/order-lock-controls").param("controlType"))
        // After the lock is lowered the status is still 03: the charge has not been started yet.
        assertEquals("03", order.status)

        // 开始充电 is on the same dialog as 降锁, so the saved decor view is used again.
        withText(lock, "开始充电").performClick()
        AppHost.waitFor { charging.requireView().findViewById<View>(R.id.nextButton).visibility == View.VISIBLE }
        assertEquals("04", order.status)
    }

    @Test
    fun failedStartIsToldAndTheOrderCancelled() {
        // A faulty gun makes the start fail, and the app offers to cancel the order.
        gun.fault = true
        val order = server.orders.order("13800138000", gun, "50", "03")
        val (main, home) = home()

        home.chargingView!!.performClick()
        await<ChargingFragment>(main)
        // The test matches the dialog by its text, so it passes only once the failure dialog is
        // the latest one.
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("充电桩故障，请更换设备") } == true }
        val failed = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(failed).contains("抱歉，设备启动失败"))
        tap(withText(failed, "取消订单"))

        // Cancelling leads back to the home fragment, and the order is expected to end at 09.
        await<MainFragment>(main)
        assertEquals("09", order.status)
    }

    @Test
    fun silentPileIsGivenUpAfterAMinuteForAnotherGunOfTheStation() {
        // The test expects a silent pile to be given up only after the one-minute timer runs out.
        gun.silent = true
        server.orders.order("13800138000", gun, "50", "03")
        val (main, home) = home()
        val clock = TestScheduler()
        // The TestScheduler is put in place before the click so that the screen's timers are made
        // on it. Its minute then passes only on advanceTimeBy, with no real waiting.
        RxJavaPlugins.setComputationSchedulerHandler { clock }

        home.chargingView!!.performClick()
        await<ChargingFragment>(main)
        // The test waits for the first setbacks request so the screen is running before the clock
        // moves. Advancing any earlier would move time before anything was scheduled.
        AppHost.waitFor { server.last("ord/api/v0.1/order-charge-setbacks") != null }
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).contains("更换设备") } == true }
        tap(withText(ShadowDialog.getLatestDialog().window!!.decorView, "更换设备"))

        val station = await<StationDetailTabsFragment>(main)
        // Changing device leads to the detail of the gun's station, S1.
        assertEquals("S1", station.stationId)
    }

    @Test
    fun runningChargesAreListedAndOneIsOpened() {
        // Two running orders on two guns of the same station, so the bubble's last text is the
        // count "2".
        server.orders.order("13800138000", gun, "50", "04")
        val other = server.orders.order("13800138000",
            server.orders.gun("0002", "S1", "郑州东站充电站", "B枪"), "30", "04")
        val (main, home) = home()
        assertEquals("2", texts(home.chargingView!!).last())

        home.chargingView!!.performClick()
        val list = await<ChargingListFragment>(main)
        // childCount counts the rows laid out, so the wait ends once both orders are shown.
        AppHost.waitFor { list.requireView().findViewById<RecyclerView>(R.id.recyclerView).childCount == 2 }
        val shown = texts(list.requireView())
        assertEquals("2个充电进度", list.requireView().findViewById<QMUITopBarLayout>(R.id.topBar).titleView.text.toString())
        assertTrue(shown.toString(), shown.containsAll(listOf("订单号：${other.orderNo}", "郑州东站充电站充电桩B枪", "充电中")))

        row(list.requireView().findViewById(R.id.recyclerView), "郑州东站充电站充电桩B枪").performClick()
        val charging = await<ChargingFragment>(main)
        AppHost.waitFor { texts(charging.requireView()).containsAll(listOf("郑州东站充电站充电桩B枪", "30.00元")) }
        // The charging screen asked for the B gun's order number, which shows that the tapped row
        // chose the order.
        assertEquals(other.orderNo, server.last("ord/api/v0.1/order-charge-setbacks").param("orderNo"))
    }

    @Test
    fun finishedChargesLeaveTheListOnRefresh() {
        val orders = listOf(server.orders.order("13800138000", gun, "50", "04"), server.orders.order("13800138000",
            server.orders.gun("0002", "S1", "郑州东站充电站", "B枪"), "30", "04"))
        val (main, home) = home()
        home.chargingView!!.performClick()
        val list = await<ChargingListFragment>(main)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.waitFor { rows.childCount == 2 }

        // Only the server's copy changes; the list keeps its rows until it refreshes.
        orders.forEach { it.status = "06" }
        // SwipeRefreshLayout keeps its listener in the private field mListener and has no getter.
        // The test reads it by reflection and calls onRefresh directly, which runs the refresh
        // without a swipe gesture.
        val srl = list.requireView().findViewById<SwipeRefreshLayout>(R.id.srl)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // With both orders no longer at 04, the refreshed list is expected to be empty.
        AppHost.waitFor { rows.childCount == 0 }
    }
}
