/*
 * Covers a station's detail screen, reached from a map marker's sheet, and the station search, in
 * Robolectric with native graphics. setUp starts the host, seeds the map's stations and logs in,
 * keeping the customer so favourites and coupons can be checked on that account. Each test
 * arranges server data before opening the screen, drives it through the Screen helper, and checks
 * both the shown texts and the parameters of the last request sent to each path.
 */
package com.ls.android.zj.station

import android.widget.EditText
import com.ls.android.testing.AppHost
import com.ls.android.testing.Screen
import com.ls.android.zj.R
import com.ls.android.zj.map.map
import com.ls.android.zj.map.seedStations
import com.ls.android.zj.map.tapMarker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.Accounts
import standin.server.StandInServer

/**
 * A station's detail, from the map's station sheet, against the server stand-in: its information, keeping it among
 * the favourites, its coupons, its camera images, its piles and its comments; and the station search.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StationDetailTest {

    private lateinit var server: StandInServer
    /**
     * The logged-in account, under which favourites and claimed coupons are looked up on the
     * server.
     */
    private lateinit var customer: Accounts.Customer

    @Before
    fun setUp() {
        server = AppHost.start()
        seedStations(server)
        customer = AppHost.logIn()
    }

    @After
    fun tearDown() = AppHost.stop()

    /** The east station's detail, opened from its marker's sheet. */
    private fun openEastStation(): Screen {
        val screen = Screen(AppHost.launchHome())
        AppHost.waitFor { screen.map.markers.isNotEmpty() }
        // Tapping the east station's marker opens its sheet. The address text shows the sheet has
        // loaded before detailButton is tapped.
        screen.tapMarker("东区充电站")
        screen.waitForText("郑州市郑东新区3号")
        screen.tap(screen.view(R.id.detailButton))
        // The detail button must land on the detail tabs destination.
        assertEquals(R.id.stationDetailTabsFragment, screen.destination())
        return screen
    }

    @Test
    fun detailShowsTheStationAndKeepsItAmongTheFavourites() {
        val screen = openEastStation()
        // 电费 1.00 plus 服务费 0.60 gives the 1.60元/度 shown as the price.
        screen.waitForText("电费：1.00  服务费：0.60")

        // The favourite state is queried by the station's id, S3.
        assertEquals("S3", server.last("cst/api/v0.1/pref-querybyid").param("relaId"))
        assertTrue(screen.hasText("1.60元/度"))
        assertTrue(screen.hasText("营业时间：00:00-24:00  运营商：国家电网"))
        assertTrue(screen.hasText("在线支付") && screen.hasText("国家电网"))

        // The button toggles. The first tap adds the favourite and switches the icon to
        // zj_icon_pingjia, and the second tap removes it.
        screen.tap(screen.view(R.id.collectionsIconButton))
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        assertTrue(server.stations.isFavourite(customer, "S3"))
        assertEquals(AppHost.app.getString(R.string.zj_icon_pingjia), screen.textOf(R.id.collectionsIconButton))

        screen.tap(screen.view(R.id.collectionsIconButton))
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast())
        assertFalse(server.stations.isFavourite(customer, "S3"))
    }

    @Test
    fun aCouponOfTheStationIsClaimed() {
        server.wallets.offer("C1", "满50减5", "5", "满50元可用", "2026-12-31到期")
        val screen = openEastStation()
        screen.waitForText("满50减5")

        // Coupons are asked for with the station's id.
        assertEquals("S3", server.last("def/api/open/v0.2/accounts/coupons").param("stationId"))
        screen.tap("满50减5")
        screen.waitForText("领取")
        screen.tap("领取")

        // Claiming sends the coupon's id. Afterwards the account holds C1 alone and the 领取 button
        // is gone.
        assertEquals("C1", server.last("bil/api/v0.1/coupons").param("cpnId"))
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertEquals("C1", server.wallets.account(customer.mobile).coupons.single()["cpnId"])
        assertFalse(screen.hasText("领取"))

        // the detail goes on rebuilding its rows after the claim
        screen.tap(screen.view(R.id.closeIV))
        screen.tap("实时图片")
        // No camera parameters are set in this test, so tapping 实时图片 ends with 获取站点图片信息失败. That
        // shows the row still reacts after the claim.
        assertEquals("获取站点图片信息失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun cameraImagesOfTheStationShow() {
        // The camera URL, user and password given to the app match those the server checks, and
        // two images are set for SS3.
        server.home.params["dhImageURL"] = server.baseUrl() + "admin/thirdPart_getImageUrl.action"
        server.home.params["dhUserName"] = "camera"
        server.home.params["dhPassword"] = "secret"
        server.stations.cameraUser = "camera"
        server.stations.cameraPassword = "secret"
        server.stations.cameraImages["SS3"] = mutableListOf(server.baseUrl() + "camera/1.png", server.baseUrl() + "camera/2.png")
        val screen = openEastStation()
        screen.waitForText("实时图片")
        // Counted before the tap, so the wait below only ends on a newly shown dialog.
        val dialogs = ShadowDialog.getShownDialogs().size

        screen.tap("实时图片")
        AppHost.waitFor { ShadowDialog.getShownDialogs().size > dialogs }
        // The image request carries SS3 as orgSns, not the station id S3.
        assertEquals("SS3", server.last("admin/thirdPart_getImageUrl.action").param("orgSns"))
        val pager = screen.view(R.id.viewPager) as androidx.viewpager.widget.ViewPager
        // The pager has one page per image.
        assertEquals(2, pager.adapter!!.count)
    }

    @Test
    fun pilesTabLeadsAFreeGunToTheOrderPreview() {
        server.stations.stations.getValue("S3").apply {
            gun("Q32", "2号枪", true)
            gun("Q33", "3号枪", true).queuingNumber = "2"
            // soc 45.5 shows as 45.5 %, and ldTime 125 shows as 02小时05分钟, since 125 = 2 × 60 + 5.
            gun("Q34", "4号枪", true).apply { status = "03"; soc = "45.5"; ldTime = "125" }
        }
        // The order preview looks the gun up by its code among the chargers the orders know.
        server.orders.gun("Q32", "S3", "东区充电站", "2号枪")
        val screen = openEastStation()
        screen.tap("充电桩")
        screen.waitForText("编号：Q32")

        assertTrue(screen.hasText("45.5 %") && screen.hasText("02小时05分钟"))
        screen.tap("编号：Q33")
        // Q33's dialog names its 2 queuing owners and is closed with 确定.
        assertTrue(screen.hasText("还需等待2位车主离开才可充电"))
        screen.tap("确定")
        screen.tap("编号：Q34")
        // Q34 is refused with a toast, and the screen stays on the detail.
        assertEquals("当前桩暂时无法使用", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.stationDetailTabsFragment, screen.destination())

        screen.tap("编号：Q32")
        assertEquals(R.id.orderPreviewFragment, screen.destination())
        // The order preview receives the free gun's code as its qrCode argument.
        assertEquals("Q32", screen.arguments().getString("qrCode"))
    }

    @Test
    fun commentsTabListsTheStationsComments() {
        // An order on a gun of S3 with an evaluation attached is what the comments tab lists.
        val order = server.orders.order(customer.mobile, server.orders.gun("0301", "S3", "东区充电站", "A枪"), "20", "06")
        order.evaluation = mapOf("orderNo" to order.orderNo, "evaScore" to "8", "evaRemark" to "车位干净",
            "evaTime" to "2026-12-01 10:00:00", "evaUserName" to "小明", "imageUrl" to "")
        val screen = openEastStation()
        screen.tap("评论")
        screen.waitForText("车位干净")

        assertTrue(screen.hasText("小明") && screen.hasText("2026-12-01 10:00:00"))
        // Comments are asked for by the station's id.
        assertEquals("S3", server.last("ord/api/v0.1/eva-dtl").param("stationId"))
    }

    @Test
    fun searchFiltersTheNamesAndKeepsTheLastThreeSearches() {
        val screen = Screen(AppHost.launchHome())
        AppHost.waitFor { screen.map.markers.isNotEmpty() }
        screen.tap(screen.view(R.id.map_toolbar_search))
        screen.waitForText("东区充电站")

        // Each query must leave exactly its station showing among the three names. 纬五 and 纬五路 are
        // kept as separate searches even though they find the same station.
        val searches = listOf("花园" to "花园路充电站", "纬五" to "纬五路充电站", "东区" to "东区充电站", "纬五路" to "纬五路充电站")
        for ((query, station) in searches) {
            search(screen, query)
            AppHost.waitFor { listOf(station) == listOf("花园路充电站", "纬五路充电站", "东区充电站").filter { screen.hasText(it) } }
            screen.tap(station)
            assertEquals(R.id.stationDetailTabsFragment, screen.destination())
            screen.activity.onBackPressed()
            AppHost.idle()
            // the searches are kept by the second
            Thread.sleep(1000)
        }
        // Four searches were made, and only the last three, 纬五路, 东区 and 纬五, are kept, so 花园 is
        // dropped.
        assertEquals(R.id.stationsSearchFragment, screen.destination())
        search(screen, "")
        AppHost.waitFor { listOf("纬五路", "东区", "纬五").all { screen.hasText(it) } }
        assertFalse(screen.hasText("花园"))
        screen.tap("纬五")
        // Tapping a history entry puts its text back in the search field.
        assertEquals("纬五", (screen.view(R.id.search_edit_view) as EditText).text.toString())

        search(screen, "西站")
        // 西站 matches none of the three stations.
        assertFalse(screen.hasText("花园路充电站") || screen.hasText("纬五路充电站") || screen.hasText("东区充电站"))
        screen.tap("清空")
        // 清空 removes the history along with its 历史搜索 heading.
        assertFalse(screen.hasText("历史搜索"))
    }

    private fun search(screen: Screen, query: String) {
        (screen.view(R.id.search_edit_view) as EditText).setText(query)
        // Waits 400 ms of real time before idling, so the typed text's timed handling can run
        // before the screen is read.
        Thread.sleep(400)
        AppHost.idle()
    }
}
