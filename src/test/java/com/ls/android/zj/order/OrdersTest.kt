/*
 * Drives the home's order tab under Robolectric against the test server: each test seeds orders on
 * one gun, opens the tab, and reads or taps the rendered views through the Screens helpers. setUp
 * starts the host, logs in and then registers the gun that every order in this file is placed on.
 * tearDown goes through Screens.stop, so pending RxJava work is shut down between tests. Requests
 * are checked with server.last or server.received. Status changes are read back from the server's
 * own order objects.
 */
package com.ls.android.zj.order

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ls.android.order.OrdersArgs
import androidx.recyclerview.widget.RecyclerView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.ls.android.base.views.QuickAdapter
import com.ls.android.testing.AppHost
import com.ls.android.testing.Screen
import com.ls.android.zj.charging.ChargingFragment
import com.ls.android.testing.AppHost.server
import com.ls.android.zj.R
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.ls.android.zj.home.MainFragment
import com.ls.android.zj.order.Screens.await
import com.ls.android.zj.order.Screens.row
import com.ls.android.zj.order.Screens.tap
import com.ls.android.zj.order.Screens.texts
import com.ls.android.zj.order.Screens.withText
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.Orders

/** My orders, an order's detail and rating an order, from the home's order tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.TALL)
class OrdersTest {

    /**
     * Set by ordersTab. page, open and the await calls read it, so ordersTab must run before any
     * of them.
     */
    private lateinit var main: FragmentActivity
    /**
     * The charger all orders here are placed on. Its station and gun names come back joined on the
     * charging screen as 郑州东站充电站充电桩A枪.
     */
    private lateinit var gun: Orders.Gun

    @Before
    fun setUp() {
        AppHost.start()
        AppHost.logIn()
        gun = server.orders.gun("0001", "S1", "郑州东站充电站", "A枪")
    }

    @After
    fun tearDown() = Screens.stop()

    /** The order tab, showing its first page. */
    private fun ordersTab(): View {
        // Kept in main so that page and fragments can search this activity's fragment tree
        // afterwards.
        main = AppHost.launchHome()
        await<MainFragment>(main)
        // tap climbs from the 订单 label to its nearest clickable ancestor, so the switch happens
        // even when the label itself is not clickable.
        tap(withText(main.window.decorView, "订单"))
        // Elvis binds tighter than the comparison, so a missing page or list counts as 0 children.
        // The wait therefore also covers the page fragment not existing yet.
        AppHost.waitFor { page(0)?.findViewById<RecyclerView>(R.id.recycleView)?.childCount ?: 0 > 0 }
        // Not null here, since the wait only ends once page(0) has been found.
        return page(0)!!
    }

    /** The page of the order tab at [position] (全部, 未完成, 已完成, 已取消). */
    private fun page(position: Int): View? = fragments(main.supportFragmentManager).filterIsInstance<OrdersFragment>()
        .firstOrNull { it.arguments?.getParcelable<OrdersArgs>("mvrx:arg")?.position == position }?.view

    /**
     * Recurses depth-first, parent before children, so page fragments nested in child managers are
     * found as well as those the activity holds directly.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Opens the order shown with [price] in the order tab's list. */
    private fun open(tab: View, price: String): OrderDetailFragment {
        // row picks the first laid-out child whose texts include price. If several rows show the
        // same price, the first one is opened.
        tap(row(tab.findViewById(R.id.recycleView), price))
        // await waits until the main graph's primary destination is an OrderDetailFragment with a
        // view, then idles.
        val detail = await<OrderDetailFragment>(main)
        // 订单编号 only shows once the detail is filled in, so callers can read the order's fields
        // straight away.
        AppHost.waitFor { texts(detail.requireView()).contains("订单编号") }
        return detail
    }

    @Test
    fun ordersAreListedByPageAndStatusTab() {
        // 41 orders at 20 a page (the page size the module test waits for) span pages 1, 2 and 3.
        // The single order created first with 30 and 09 is expected last, on page 3.
        server.orders.order("13800138000", gun, "30", "09")
        repeat(40) { server.orders.order("13800138000", gun, "40", "02") }
        val tab = ordersTab()
        assertTrue(texts(tab).containsAll(listOf("待支付", "¥ 40.00")))

        // The oldest order is on the third page; each page is asked for when the list reaches its end.
        val list = tab.findViewById<RecyclerView>(R.id.recycleView)
        // Loading two more pages after the first yields all 41 items (20 + 20 + 1), and the last
        // list request asks for pageNum 3.
        assertEquals(41, AppHost.loadPages(list, 2).size)
        assertEquals("3", server.last("ord/api/v0.1/order-charge-list").param("pageNum"))
        // Index 40 is the 41st and last item. Scrolling to it binds the oldest order's row, which
        // must show 已取消 and ¥ 30.00.
        list.scrollToPosition(40)
        AppHost.idle()
        assertTrue(texts(list).containsAll(listOf("已取消", "¥ 30.00")))

        // single() fails the test if the tree holds no tabs fragment or more than one.
        val orderTabs = fragments(main.supportFragmentManager).filterIsInstance<OrderTabsFragment>().single()
        tap(withText(orderTabs.requireView().findViewById(R.id.tabs), "已取消"))
        // page(3) is picked by its position argument. The wait ends once that page's list shows
        // the 30 order.
        AppHost.waitFor { texts(page(3)!!).contains("¥ 30.00") }
        // Choosing 已取消 must have sent a list request with orderStatus 09.
        assertTrue(server.received().any { it.path == "ord/api/v0.1/order-charge-list" && it.param("orderStatus") == "09" })
        // None of the 40 orders made with 02 may appear on this page.
        assertTrue(texts(page(3)!!).none { it == "待支付" })
    }

    /** Shows [fragment] alone in a plain activity of the app's theme. */
    private fun host(fragment: Fragment): ActivityController<FragmentActivity> {
        // setup() takes the activity through create, start and resume, so the fragment added below
        // attaches to a running activity.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow adds the fragment synchronously, so its view exists by the time host returns.
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    @Test
    fun moduleOrderListShowsItsPagesAndItsTabsComeBackRestored() {
        // 25 orders make one full page of 20 and a second page of 5.
        repeat(25) { server.orders.order("13800138000", gun, "40", "02") }
        // This is the module's own OrdersFragment from com.ls.android.order, hosted outside the
        // home and its navigation graph.
        val orders = host(com.ls.android.order.OrdersFragment.newInstance(0)).get()
        val list = orders.findViewById<RecyclerView>(R.id.recycleView)
        // The first load brings exactly the first page of 20.
        AppHost.waitFor { (list.adapter as QuickAdapter<*>).data.size == 20 }
        // One more page brings the remaining 5, giving 20 + 5 = 25.
        assertEquals(25, AppHost.loadPages(list, 1).size)

        val tabs = host(com.ls.android.order.OrderTabsFragment.newInstance())
        // recreate destroys and rebuilds the activity, so the tabs and title checked below must
        // survive a rebuild.
        tabs.recreate()
        AppHost.idle()
        assertTrue(texts(tabs.get().window.decorView).containsAll(listOf("未完成", "已完成", "已取消", "全部")))
        assertEquals("我的订单", (Screen(tabs.get()).find { it is QMUIQQFaceView } as QMUIQQFaceView).text.toString())
    }

    @Test
    fun unpaidOrderIsPaidThroughAlipayThenCancelled() {
        // The test keeps this object to read its status later and see what the app changed on the
        // server.
        val order = server.orders.order("13800138000", gun, "40", "02")
        val detail = open(ordersTab(), "¥ 40.00")
        assertTrue(texts(detail.requireView()).containsAll(listOf("待支付", order.orderNo, "预付金额", "40.00")))

        // In this run the payment ends in 支付失败. The app must still have posted the order number to
        // ord/api/v0.1/order, and the status stays 02.
        tap(detail.requireView().findViewById(R.id.nextButton))
        AppHost.waitFor { ShadowToast.showedToast("支付失败") }
        assertEquals(order.orderNo, server.last("ord/api/v0.1/order").param("orderNo"))
        assertEquals("02", order.status)

        tap(withText(detail.requireView(), "取消订单"))
        // Cancelling asks for confirmation, so 确认 is tapped in the latest dialog's window.
        tap(withText(ShadowDialog.getLatestDialog().window!!.decorView, "确认"))
        AppHost.waitFor { ShadowToast.showedToast("订单取消成功") }
        // A successful cancel leads back to the home's main destination, and the server's order
        // becomes 09.
        await<MainFragment>(main)
        assertEquals("09", order.status)
    }

    @Test
    fun runningOrderLeadsBackToItsCharge() {
        // An order made with 04 is shown as 充电中, and its next button leads to the charge.
        server.orders.order("13800138000", gun, "40", "04")
        val detail = open(ordersTab(), "¥ 40.00")
        assertTrue(texts(detail.requireView()).containsAll(listOf("充电中", "⚡ 查看充电进度")))

        tap(detail.requireView().findViewById(R.id.nextButton))
        val charging = await<ChargingFragment>(main)
        // Waits until the charging screen's next button is visible before reading its texts.
        AppHost.waitFor { charging.requireView().findViewById<View>(R.id.nextButton).visibility == View.VISIBLE }
        assertTrue(texts(charging.requireView()).contains("郑州东站充电站充电桩A枪"))
    }

    @Test
    fun finishedOrderShowsItsFeesAndItsRating() {
        // Made with 20 and 10 kWh, this order is listed at ¥ 16.00. The fee view splits that into
        // 电费 10.00 and 服务费 6.00 (10 + 6 = 16).
        val order = server.orders.order("13800138000", gun, "20", "06")
        order.kwh = BigDecimal("10")
        // Shaped like the evaluation the detail reads: an overall score, a remark and per-item
        // scores. The remark 充电很快 marks that it has loaded.
        order.evaluation = mapOf("orderNo" to order.orderNo, "evaScore" to "8.0", "evaRemark" to "充电很快",
            "orderEvaItemList" to listOf(mapOf("evaItemCode" to "0103", "evaScore" to "10.0")))
        val detail = open(ordersTab(), "¥ 16.00")
        AppHost.waitFor { texts(detail.requireView()).contains("充电很快") }
        assertTrue(texts(detail.requireView()).containsAll(listOf("已完成", "评价信息", "10.00kWh")))

        // Tapping the 充电费用 row opens the fee breakdown.
        tap(withText(detail.requireView(), "充电费用"))
        AppHost.waitFor { texts(detail.requireView()).containsAll(listOf("电费", "10.00", "服务费", "6.00")) }
    }

    /** Touches the [stars]th star of a rating bar, as a finger does. */
    private fun touch(bar: SimpleRatingBar, stars: Int) {
        // Stars are spread evenly over the width, so star n's centre is at width × (n − 0.5) / 5.
        // For example, star 4 on a 500 px bar is at 500 × 3.5 / 5 = 350 px.
        val x = bar.width * (stars - 0.5f) / 5
        // A down followed by an up at the same point, each stamped with the current uptime, acts
        // as one tap at the bar's vertical centre.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
    }

    @Test
    fun chargedOrderIsRated() {
        // Made with 07, and a successful rating is expected to move it to 06.
        val order = server.orders.order("13800138000", gun, "20", "07")
        order.kwh = BigDecimal("10")
        val detail = open(ordersTab(), "¥ 16.00")
        tap(detail.requireView().findViewById(R.id.nextButton))
        val rating = await<OrderEvaluationFragment>(main)
        val page = rating.requireView()

        // Submitting before any star is touched must be refused with 请选择评价分数.
        tap(page.findViewById(R.id.nextButton))
        assertTrue(ShadowToast.showedToast("请选择评价分数"))

        // Overall 4 stars, then the item bars at 5, 3 and 5.
        touch(page.findViewById(R.id.allSRB), 4)
        touch(page.findViewById(R.id.carSRB), 5)
        touch(page.findViewById(R.id.noSRB), 3)
        touch(page.findViewById(R.id.speedSRB), 5)
        page.findViewById<EditText>(R.id.descEdit).setText("车位干净")
        tap(page.findViewById(R.id.nextButton))

        AppHost.waitFor { ShadowToast.showedToast("评价成功") }
        val back = await<OrderDetailFragment>(main)
        AppHost.waitFor { texts(back.requireView()).contains("车位干净") }
        val sent = server.last("ord/api/v0.2/order-eva")
        // The 4 overall stars are sent as 8.0, twice the star count.
        assertEquals("8.0", sent.param("evaScore"))
        // A 5-star item goes out as 10.0. The item list is checked as text for evaItemCode 0101
        // with that score, and a failure prints the whole sent list.
        assertTrue(sent.param("orderEvaItemList"), sent.param("orderEvaItemList").contains("{\"evaItemCode\":\"0101\",\"evaScore\":\"10.0\""))
        // Rating moves the server's order from 07 to 06.
        assertEquals("06", order.status)
    }
}
