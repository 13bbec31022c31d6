package com.ls.android.zj.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.server
import com.ls.android.zj.R
import com.ls.android.zj.discovery.DiscoveryFragment
import com.ls.android.zj.map.MapFragment
import com.ls.android.zj.mine.MineFragment
import com.ls.android.zj.order.OrderTabsFragment
import com.ls.android.zj.order.Screens
import com.ls.android.zj.order.Screens.await
import com.ls.android.zj.order.Screens.tap
import com.ls.android.zj.order.Screens.texts
import com.ls.android.zj.order.Screens.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.server.Reply

/** The home with its four tabs, the config it loads and the order tab's badge. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        AppHost.start()
    }

    @After
    fun tearDown() = Screens.stop()

    @Test
    fun tabsShowTheirPagesAndBackTwiceLeaves() {
        // The service number is planted in the home params so the config load can be observed
        // through CurrentConfigType.tel().
        server.home.params["serviceTel"] = "0371-66668888"
        val main = AppHost.launchHome<FragmentActivity>()
        val home = await<MainFragment>(main)
        val tabs = home.requireView().findViewById<View>(R.id.tabs)
        val pager = home.requireView().findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(listOf("充电", "订单", "发现", "我的"), texts(tabs))
        AppHost.waitFor { AppHost.koinGet<CurrentConfigType>().tel() == "0371-66668888" }

        val pages = listOf(OrderTabsFragment::class, DiscoveryFragment::class, MineFragment::class, MapFragment::class)
        // Pairs each tab label with the page class it should show; the list ends on the charge tab
        // so the pager is also checked on its way back to item 0.
        for ((tab, page) in listOf("订单", "发现", "我的", "充电").zip(pages)) {
            tap(withText(tabs, tab))
            // FragmentPagerAdapter tags each page it adds as "android:switcher:<pager
            // id>:<position>", so the current item's fragment is looked up by that tag.
            val shown = home.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")
            assertTrue("$tab shows $shown", page.isInstance(shown))
        }

        // The first back press only warns with a toast and keeps the activity; the second one
        // finishes it.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(ShadowToast.showedToast("再按一次退出程序"))
        assertFalse(main.isFinishing)
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun loadedConfigStaysWhenItsReloadFails() {
        server.home.params["serviceTel"] = "0371-66668888"
        AppHost.launchHome<FragmentActivity>()
        AppHost.waitFor { AppHost.koinGet<CurrentConfigType>().tel() == "0371-66668888" }

        // From here every config request fails with 502, so the second launch's reload can only
        // fail.
        server.on("GET", "pub/api/v0.1/paras") { Reply.error(502, "服务器异常") }
        AppHost.launchHome<FragmentActivity>()
        // Waits for the second request to the params path, then idles so the failure has been
        // handled before tel() is read back unchanged.
        AppHost.waitFor { server.received().count { it.path == "pub/api/v0.1/paras" } == 2 }
        AppHost.idle()
        assertEquals("0371-66668888", AppHost.koinGet<CurrentConfigType>().tel())
    }

    @Test
    fun orderTabCountsTheOrdersStillOpen() {
        AppHost.logIn()
        val gun = server.orders.gun("0001", "S1", "郑州东站充电站", "A枪")
        // Three orders with different statuses; the badge below expects 2, so one of these
        // statuses is not counted as open.
        for (status in listOf("01", "05", "07")) server.orders.order("13800138000", gun, "50", status)
        val home = await<MainFragment>(AppHost.launchHome())
        val tabs = home.requireView().findViewById<View>(R.id.tabs)

        // The badge appears as an extra text after the order label, which raises the tab texts
        // from four to five.
        AppHost.waitFor { texts(tabs).size == 5 }
        assertEquals(listOf("充电", "订单", "2", "发现", "我的"), texts(tabs))
    }
}
