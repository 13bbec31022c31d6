package com.ls.android.zj.map

import android.content.Intent
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.ls.android.testing.AppHost
import com.ls.android.testing.Screen
import com.ls.android.zj.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import com.longshine.henan.recharge.R as AppR

/**
 * The map tab, from the app's start, against the server stand-in: clustered stations, the station sheet, the filter
 * panel, the AI recommendation, the station list, the city picker and the notices.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = AppHost.start()
        seedStations(server)
    }

    @After
    fun tearDown() = AppHost.stop()

    /**
     * Stations load after the home appears, so the helper waits for at least one marker before
     * handing the screen over.
     */
    private fun home(): Screen = Screen(AppHost.launchHome()).also { screen ->
        AppHost.waitFor { screen.map.markers.isNotEmpty() }
    }

    @Test
    fun mapShowsTheStationsClusteredAndCounted() {
        val screen = home()

        // The two near stations share one cluster and the distant one stands alone; markers()
        // sorts names inside and across clusters so the comparison does not depend on map order.
        assertEquals(listOf(listOf("东区充电站"), listOf("纬五路充电站", "花园路充电站")), screen.markers())
        assertTrue(screen.textOf(R.id.map_toolbar_city).startsWith("郑州市"))
        // Only the two near stations count in the two-kilometre summary; the third lies farther
        // out.
        screen.waitForText("附近2公里有2个充电站")

        // A cluster zooms in, where its stations stand apart.
        screen.tapMarker("纬五路充电站", "花园路充电站")
        // Tapping the cluster sets the zoom to 15, at which the pair splits and all three stations
        // get their own marker.
        assertEquals(15f, screen.map.cameraPosition.zoom)
        assertEquals(3, screen.markers().size)

        // After this toggle the station seeded with lineOrder "0" drops out and the other two
        // remain.
        screen.tap(screen.view(R.id.onLineCheckBox))
        assertEquals(listOf(listOf("东区充电站"), listOf("花园路充电站")), screen.markers())
    }

    @Test
    fun mapCallsTheServiceAndSendsTheScannerToLogin() {
        server.home.params["serviceTel"] = "4008001234"
        val screen = home()

        // Scanning needs a session, so a logged-out tap starts the login activity instead of the
        // camera.
        screen.tap(screen.view(R.id.scanImage))
        assertTrue(startedActivity().component!!.className.endsWith("LoginActivity"))

        // The service icon shows the configured number; confirming the dialog starts a tel: intent
        // with it.
        screen.tap(screen.view(R.id.serviceTelImageView))
        assertTrue(screen.hasText("4008001234"))
        screen.tap("拨打")
        assertEquals("tel:4008001234", startedActivity().dataString)
    }

    @Test
    fun aMarkerOpensTheStationSheet() {
        val screen = home()
        screen.tapMarker("东区充电站")
        screen.waitForText("郑州市郑东新区3号")

        // Opening the sheet fetches the station's guns with a GET carrying the tapped station's
        // id.
        assertEquals("GET", server.last("ast/api/open/v0.2/charging-station/guns").method)
        assertEquals("S3", server.last("ast/api/open/v0.2/charging-station/guns").param("stationId"))
        assertTrue(screen.hasText("在线支付") && screen.hasText("国家电网"))
        // The third station's only gun is seeded with the false flag, so it counts as slow: zero
        // fast guns, one free of one slow.
        assertEquals("0/0", screen.textOf(R.id.fastTextView))
        assertEquals("1/1", screen.textOf(R.id.slowTextView))
        assertEquals("1.60元/度", screen.textOf(R.id.chargePriceTextView))
        // The distance is measured from the device location, whose longitude the recommendation
        // query shows as 113.6253, to the third station at 34.7600, 113.7000.
        assertEquals("6.985 千米", screen.textOf(R.id.distance))

        screen.tap(screen.view(R.id.naviIconView))
        // The navigation intent carries the station coordinates with trailing zeros dropped,
        // 34.7600 becoming 34.76 and 113.7000 becoming 113.7.
        assertTrue(startedActivity().dataString!!.contains("dlat=34.76&dlon=113.7"))

        // The detail is for customers: a logged-out tap leads to login.
        screen.tap(screen.view(R.id.detailButton))
        assertTrue(startedActivity().component!!.className.endsWith("LoginActivity"))
        assertEquals(R.id.mainFragment, screen.destination())
    }

    @Test
    fun filterPanelNarrowsTheNextStationsQuery() {
        val screen = home()
        screen.tap(screen.view(R.id.map_toolbar_filter))
        screen.view(AppR.id.mapScreenFL)

        screen.tap("国标直流枪")
        // Choosing the DC gun type and the second operator must reach the next stations query as
        // elecMode 01 and operId O2.
        screen.tap("特来电")
        screen.tap(screen.view(R.id.submitTextView))

        val query = server.last("ast/api/open/v0.4/charging-stations")
        assertEquals("O2", query.param("operId"))
        assertEquals("01", query.param("elecMode"))
        // Only the station seeded with operId O2 matches, and the filter panel is hidden once the
        // results are in.
        AppHost.waitFor { screen.markers() == listOf(listOf("纬五路充电站")) }
        assertFalse(screen.find { it.id == AppR.id.mapScreenFL }!!.isShown)
    }

    @Test
    fun filterResetLeavesOnlyTheTypeChosenAfterIt() {
        val screen = home()
        screen.tap(screen.view(R.id.map_toolbar_filter))
        screen.tap("国标直流枪")
        // Reset clears the DC choice, so only the AC type picked afterwards is sent, as elecMode
        // 02.
        screen.tap(screen.view(R.id.resetTextView))
        screen.tap("国标交流枪")
        screen.tap(screen.view(R.id.submitTextView))

        assertEquals("02", server.last("ast/api/open/v0.4/charging-stations").param("elecMode"))
    }

    @Test
    fun aiRecommendsTheFastestCheapestAndNearest() {
        // The recommendation is requested with the device position, and the three rows are then
        // read by their flag labels rather than by position.
        AppHost.logIn()
        val screen = home()
        screen.tap(screen.view(R.id.aiStationImageView))
        screen.waitForText("最快")

        assertEquals("113.6253", server.last("ast/api/open/v0.2/recommend_station").param("lon"))
        // The fast, cheap and near flags are expected on the first, second and third stations; the
        // second one is the only station seeded with a price of 0.50.
        assertEquals(listOf("花园路充电站", "纬五路充电站", "东区充电站"),
            listOf("最快", "最省", "最近").map { flag -> rowTitle(screen, flag) })

        screen.tap("纬五路充电站")
        assertEquals(R.id.stationDetailTabsFragment, screen.destination())
        assertEquals("S2", screen.arguments().getString("stationId"))
    }

    @Test
    fun aiWithNoFreeGunRecommendsNothing() {
        // Every gun is set to status 03, which the test expects to leave no station worth
        // recommending.
        server.stations.stations.values.forEach { station -> station.guns.forEach { it.status = "03" } }
        val screen = home()
        screen.tap(screen.view(R.id.aiStationImageView))

        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "没有推荐的站点" }
        assertFalse(screen.hasText("智能推荐"))
    }

    @Test
    fun stationListSortsAndLoadsPagesOfTwenty() {
        // Twenty-two extra stations plus the three seeded ones make 25, more than one page of
        // twenty.
        for (i in 1..22) {
            server.stations.station("N$i", "北区${i}号站", "郑州市惠济区$i 号", 34.80 + i * 0.001, 113.6253).gun("N$i", "1号枪", true)
        }
        AppHost.logIn()
        val screen = home()
        screen.tap(screen.view(R.id.map_toolbar_list))
        screen.waitForText("花园路充电站")

        var query = server.last("ast/api/open/v0.4/charging-stations")
        // The first list query sorts by type 02 and asks for page 1 with 20 rows.
        assertEquals(listOf("02", "1", "20"), listOf(query.param("orderType"), query.param("pageNum"), query.param("totalNum")))
        val list = screen.find { it is RecyclerView && it.id == R.id.recyclerView && it.isShown } as RecyclerView
        assertEquals(20, list.adapter!!.itemCount)
        // Scrolling to the twentieth row triggers the next page; page 2 returns the remaining 5
        // rows, for 25 in all.
        list.scrollToPosition(19)
        AppHost.waitFor { list.adapter!!.itemCount > 20 }
        AppHost.idle()
        assertEquals("2", server.last("ast/api/open/v0.4/charging-stations").param("pageNum"))
        assertEquals(25, list.adapter!!.itemCount)

        screen.tap("价格最低")
        // Changing the sort to lowest price sends orderType 03 and starts again from page 1.
        AppHost.waitFor { server.last("ast/api/open/v0.4/charging-stations").param("orderType") == "03" }
        query = server.last("ast/api/open/v0.4/charging-stations")
        assertEquals("1", query.param("pageNum"))
        screen.waitForText("纬五路充电站")
        screen.tap("纬五路充电站")
        assertEquals(R.id.stationDetailTabsFragment, screen.destination())
        assertEquals("S2", screen.arguments().getString("stationId"))
    }

    @Test
    fun cityPickerMovesTheMap() {
        val screen = home()
        screen.tap(screen.view(R.id.map_toolbar_city))
        assertTrue(screen.hasText("当前城市：郑州市"))

        val cities = screen.find { it is ListView } as ListView
        // The city row is found by its item value, so the test does not depend on where it sits in
        // the list.
        val luoyang = (0 until cities.count).first { cities.getItemAtPosition(it) == "洛阳市" }
        cities.performItemClick(cities.getChildAt(luoyang), luoyang, luoyang.toLong())
        AppHost.idle()

        assertEquals(R.id.mainFragment, screen.destination())
        assertTrue(screen.textOf(R.id.map_toolbar_city).startsWith("洛阳市"))
        // Picking a city closes the picker, renames the toolbar city and moves the camera to that
        // city's centre.
        assertEquals(LatLng(34.6197, 112.4540), screen.map.cameraPosition.target)
    }

    @Test
    fun noticesFlipOverTheMapAndPopUpsShow() {
        // Marking a notice read needs a session: a logged-out tap is sent to the login page.
        val customer = AppHost.logIn()
        // The notice is added both to the message store and to the home notice list with its
        // noticeId, so tapping it can be matched to a read mark on the server.
        val notice = server.messages.add("0103", "", "夜间充电八折", "", "https://example.com/notice")
        server.home.noticeList.add(server.home.entry(notice.noticeTitle, "img/notice.png", notice.contentUrl)
            .also { it["noticeId"] = notice.noticeId })
        // A pop-up entry is seeded too; the bodyFL check below expects it to be shown over the
        // map.
        server.home.popList.add(server.home.entry("新站开业", "img/pop.png", "https://example.com/pop"))
        val screen = home()
        screen.waitForText("夜间充电八折")

        assertTrue(screen.find { it.id == AppR.id.bodyFL && it.isShown } != null)
        screen.tap("夜间充电八折")
        // The tap first posts the read mark with the notice id and then opens the notice's content
        // URL in the web view activity.
        assertEquals(notice.noticeId, server.last("pub/api/v0.1/msg-read").param("noticeId"))
        AppHost.waitFor { notice.readBy(customer.custNo) }
        val page = startedActivity()
        assertTrue(page.component!!.className.endsWith("WebViewActivity"))
        assertEquals("https://example.com/notice", page.getStringExtra("url"))
    }

    /** The station name in the recommendation row tagged with flag. */
    private fun rowTitle(screen: Screen, flag: String): String {
        // The flag text sits two levels below the row, so the row is reached through two parents
        // and its title read from there.
        val row = screen.text(flag).parent.parent as android.view.ViewGroup
        return (row.findViewById<android.widget.TextView>(R.id.title)).text.toString()
    }

    /**
     * Takes the next started activity off Robolectric's queue, so each call sees a different
     * activity, and fails with a message if none was started.
     */
    private fun startedActivity(): Intent = checkNotNull(shadowOf(AppHost.app).nextStartedActivity) { "no activity was started" }
}
