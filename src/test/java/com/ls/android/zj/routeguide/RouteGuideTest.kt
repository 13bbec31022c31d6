/*
 * Exercises route planning from the discovery tab in Robolectric. Each test logs in, opens the
 * route guide from the 路线规划 tile and picks start and end through a search activity, handing that
 * activity's result back by hand. It then checks the route screens, the route-plan requests the
 * server received and the routes saved in Realm. setUp sets the amap.places property, which lists
 * the places the searches find. Stations are seeded on the server, and saved routes are written
 * straight into Realm.
 */
package com.ls.android.zj.routeguide

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.amap.api.maps.AMap
import com.amap.api.maps.TextureMapView
import com.amap.api.navi.AMapNavi
import com.ls.android.login.LoginActivity
import com.ls.android.testing.AppHost
import com.ls.android.zj.R
import com.ls.android.zj.realm.ZJRealmConfig
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer

/**
 * The discovery tab and route planning with charging stops: the form, the route
 * choice and the stops asked of the server, the saved routes.
 */
@RunWith(RobolectricTestRunner::class)
class RouteGuideTest {

    /**
     * Returned by AppHost.start. It is used to seed stations and to read the requests the app
     * sent.
     */
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // Zhengzhou East to Longmen, about 120 km west; a place off the way.
        System.setProperty("amap.places", "郑州东站|郑东新区|34.7560|113.7780|郑州市|410100|金水区;" +
            "洛阳龙门站|龙门大道|34.5960|112.4710|洛阳市|410300|洛龙区;开封站|禹王台区|34.7800|114.3500|开封市|410200")
        server = AppHost.start()
    }

    @After
    fun tearDown() {
        // Releases the app's AMapNavi instance and clears the place list, so neither carries into
        // the next test.
        AMapNavi.getInstance(AppHost.app).destroy()
        System.clearProperty("amap.places")
        AppHost.stop()
    }

    @Test
    fun discoveryTilesAskForLogin() {
        // No login here, unlike the other tests, so each tile must start LoginActivity.
        val home = AppHost.launchHome<Activity>()
        clickText(home.findViewById(R.id.tabs), "发现")
        for (tile in listOf("建桩申报", "补电服务", "路线规划")) {
            clickText(home.window.decorView, tile)
            // nextStartedActivity takes the intent off Robolectric's queue, so each loop turn
            // checks the intent started by its own tile.
            assertEquals(LoginActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun formSubmitsThePickedPointsAndRanges() {
        val guide = openRouteGuide()

        // Start is picked as 龙门 and end as 郑州. The swap button below reverses them, which is why
        // the history row reads 郑州东站 then 洛阳龙门站.
        pick(guide, R.id.startPositionTv, "龙门", "洛阳龙门站", "洛龙区龙门大道")
        pick(guide, R.id.endPositionTv, "郑州", "郑州东站", "金水区郑东新区")
        guide.findViewById<View>(R.id.changeStartEndPosIv).performClick()
        guide.findViewById<EditText>(R.id.maxMileageEt).setText("300")
        // The typed maximum range is echoed in the label with 公里.
        assertEquals("300公里", text(guide, R.id.selectMileTv))
        // The seek bar's progress is the range at departure. 80 shows on the next screen as
        // 出发时可续航80公里.
        guide.findViewById<SeekBar>(R.id.mileageSb).progress = 80
        guide.findViewById<View>(R.id.submitBtn).performClick()
        AppHost.idle()

        assertTrue(current(guide) is RouteSelectDetailFragment)
        // Waits for the route to be computed. 120公里 matches the distance between the two places
        // noted in setUp.
        AppHost.waitFor { text(guide, R.id.highMileTv) == "120公里" }
        assertTrue(text(guide, R.id.stopLocInfoTv).startsWith("出发时可续航80公里"))
        // Back returns to the form, where the one planned route is the single history row.
        guide.onBackPressed()
        AppHost.idle()
        assertEquals(listOf("郑州东站", "洛阳龙门站"), historyRows(guide).single())
    }

    @Test
    fun historyReplaysAndDeletesTheTappedEntry() {
        val guide = openRouteGuide()
        plan(guide, "郑州", "龙门")
        plan(guide, "开封", "龙门")
        // History rows come back in the order the plans were made.
        assertEquals(listOf(listOf("郑州东站", "洛阳龙门站"), listOf("开封站", "洛阳龙门站")), historyRows(guide))

        // Deleting row index 1 (开封站 to 洛阳龙门站) must leave only the first row.
        historyRow(guide, 1).findViewById<View>(R.id.closeIconTextView).performClick()
        AppHost.idle()
        assertEquals(listOf(listOf("郑州东站", "洛阳龙门站")), historyRows(guide))

        // Tapping a history row replays that plan and opens the route choice screen.
        historyRow(guide, 0).performClick()
        AppHost.idle()
        assertTrue(current(guide) is RouteSelectDetailFragment)
        guide.onBackPressed()
        AppHost.idle()
        // historyInfoTv clears all history rows and then reads 暂无历史记录.
        guide.findViewById<View>(R.id.historyInfoTv).performClick()
        AppHost.idle()
        assertEquals(emptyList<List<String>>(), historyRows(guide))
        assertEquals("暂无历史记录", text(guide, R.id.historyInfoTv))
    }

    @Test
    fun searchLeftBeforeItsTipsArriveClosesQuietly() {
        val guide = openRouteGuide()
        guide.findViewById<View>(R.id.startPositionTv).performClick()
        // Robolectric launches nothing by itself, so the search activity is built from the intent
        // the guide started for a result.
        val search = Robolectric.buildActivity(RouteSearchPoiActivity::class.java, shadowOf(guide).nextStartedActivityForResult.intent).setup()
        AppHost.idle()
        search.get().findViewById<EditText>(R.id.search_input).setText("郑州")
        // The search screen is torn down right after typing, before the idle that would deliver
        // its tips. The test passes if the following idle throws nothing.
        search.pause().stop().destroy()
        AppHost.idle()
    }

    @Test
    fun submitWithoutDestinationOrEnoughRangeIsRefused() {
        val guide = openRouteGuide()
        pick(guide, R.id.startPositionTv, "郑州", "郑州东站", "金水区郑东新区")
        guide.findViewById<EditText>(R.id.maxMileageEt).setText("300")

        // With only a start picked, submit must be refused with 请选择目的地.
        guide.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast())

        pick(guide, R.id.endPositionTv, "龙门", "洛阳龙门站", "洛龙区龙门大道")
        guide.findViewById<EditText>(R.id.maxMileageEt).setText("40")
        // A maximum range of 40 is refused, since the message sets the floor at 50 公里.
        guide.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals("最大续航里程不能小于50公里", ShadowToast.getTextOfLatestToast())
        AppHost.idle()
        // Neither refusal leaves the form or adds a history row.
        assertTrue(current(guide) is RouteLineGuideFragment)
        assertTrue(historyRows(guide).isEmpty())
    }

    @Test
    fun routeWithTwoChargingStopsIsPlannedAndSavedOnce() {
        // S1 and S2 lie between the two ends, while S9 sits on the Kaifeng point, off the way. The
        // station list below shows each station's first and third counts as 快充 and 慢充, for example
        // 4 and 2 for S1.
        server.routePlans.addStation("S1", "中牟服务区充电站", 34.700, 113.320, 4, 2, 2, 1)
        server.routePlans.addStation("S2", "巩义服务区充电站", 34.636, 112.798, 2, 0, 4, 3)
        server.routePlans.addStation("S9", "开封充电站", 34.780, 114.350, 2, 2, 2, 2)
        val guide = openRouteGuide()
        // A 60 km maximum and 50 km at departure cannot cover about 120 km, so stops are needed.
        // back = false leaves the route choice shown.
        plan(guide, "郑州", "龙门", max = "60", current = 50, back = false)

        // The option chosen here is the one saved below with strategyFlag 6.
        guide.findViewById<View>(R.id.unhighSelectLl).performClick()
        guide.findViewById<View>(R.id.routeSelectNextBtn).performClick()
        val map = guide.findViewById<TextureMapView>(R.id.naviView).map
        // Once S1 is taken, the next offer lists S2 before S1, and chooseStop requires that exact
        // order.
        chooseStop(guide, map, "S1", listOf("S1"))
        chooseStop(guide, map, "S2", listOf("S2", "S1"))
        // The finish bar shows once the chosen stops bring the destination within range.
        AppHost.waitFor { guide.findViewById<View>(R.id.routeLineFinishBottomLl).isShown }

        assertEquals("手动规划完成", ShadowToast.getTextOfLatestToast())
        // The first stop request carries the departure range, 50 km as 50000. The second, made
        // after S1, carries the 60 km maximum as 60000.
        assertEquals(listOf("50000", "60000"),
            server.received().filter { it.path == "ast/api/v0.2/route-plan" }.map { it.param("mileage") })
        // The planned route is drawn as one polyline.
        assertEquals(1, map.polylines.size)
        guide.findViewById<View>(R.id.routeLineStationLl).performClick()
        AppHost.idle()
        assertEquals(listOf("经", "中牟服务区充电站", "快充4个\u3000慢充2个", "经", "巩义服务区充电站", "快充2个\u3000慢充4个"),
            texts(guide.findViewById(R.id.recyclerView)).filter { it != "起" && it != "终" })
        val realm = Realm.getInstance(ZJRealmConfig.config())
        val saved = realm.where(RouteLineInfoRealm::class.java).findAll()
        // Exactly one route is saved, with its stops in the order they were chosen.
        assertEquals(1, saved.size)
        assertEquals(listOf("S1", "S2"), saved[0]!!.wayStationList.map { it.stationId })
        assertEquals(6, saved[0]!!.strategyFlag)
        realm.close()
    }

    @Test
    fun routeBeyondRangeWithoutStationsIsNotSaved() {
        val guide = openRouteGuide()
        // No stations are seeded here, so no stop can be offered. Planning ends with 续航无法到达目的地！
        // and nothing is stored in Realm.
        plan(guide, "郑州", "龙门", max = "60", current = 50, back = false)
        guide.findViewById<View>(R.id.routeSelectNextBtn).performClick()

        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "续航无法到达目的地！" }
        AppHost.idle()
        val realm = Realm.getInstance(ZJRealmConfig.config())
        assertEquals(0, realm.where(RouteLineInfoRealm::class.java).findAll().size)
        realm.close()
    }

    @Test
    fun myRoutesListsOpensAndDeletesSavedRoutes() {
        val realm = Realm.getInstance(ZJRealmConfig.config())
        realm.executeTransaction {
            // Lengths are in metres and times in seconds. 120000 shows as 120公里, and 7250 s = 2 h
            // + 0 min + 50 s. 11400 s = 3 h + 10 min + 0 s.
            saveRoute(it, "郑州东站", "洛阳龙门站", 120_000, 7_250)
            saveRoute(it, "开封站", "洛阳龙门站", 190_000, 11_400)
        }
        realm.close()
        val guide = openRouteGuide()
        guide.findViewById<View>(R.id.route_my_route).performClick()
        AppHost.idle()
        assertEquals(listOf("郑州东站", "→", "洛阳龙门站", "途径1个站", "2小时0分钟50秒", "120公里",
            "开封站", "→", "洛阳龙门站", "途径1个站", "3小时10分钟0秒", "190公里"), texts(guide.findViewById(R.id.recyclerView)))

        // Child 1 is the 开封站 route. After it is opened and deleted, only the 郑州东站 route remains.
        guide.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(1).performClick()
        AppHost.waitFor { text(guide, R.id.routeInfoDescTv).isNotEmpty() }
        assertTrue(current(guide) is RouteSelectDetailFragment)
        // The saved way station is drawn as exactly one marker titled wayStation.
        assertEquals(1, guide.findViewById<TextureMapView>(R.id.naviView).map.markers.count { it.title == "wayStation" })
        guide.findViewById<View>(R.id.route_select_delete).performClick()
        AppHost.idle()

        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(current(guide) is RouteMyRouteFragment)
        assertEquals(listOf("郑州东站", "→", "洛阳龙门站", "途径1个站", "2小时0分钟50秒", "120公里"),
            texts(guide.findViewById(R.id.recyclerView)))
    }

    // ---- the user's steps ----

    /** From the app's start, logged in: the discovery tab's route tile opens the route guide. */
    private fun openRouteGuide(): FragmentActivity {
        AppHost.logIn()
        val home = AppHost.launchHome<Activity>()
        clickText(home.findViewById(R.id.tabs), "发现")
        clickText(home.window.decorView, "路线规划")
        // AppHost.next returns the activity the tile started, which is the route guide.
        return AppHost.next()
    }

    /** Taps a point field, types into the search screen and picks the first tip (checking its row if given). */
    private fun pick(guide: Activity, field: Int, keyword: String, name: String? = null, address: String? = null) {
        guide.findViewById<View>(field).performClick()
        // The field starts the search for a result. The recorded intent is used both to build the
        // search activity and later to route its reply back.
        val started = shadowOf(guide).nextStartedActivityForResult
        val search = Robolectric.buildActivity(RouteSearchPoiActivity::class.java, started.intent).setup().get()
        AppHost.idle()
        search.findViewById<EditText>(R.id.search_input).setText(keyword)
        AppHost.idle()
        val list = search.findViewById<ListView>(R.id.resultList)
        // getView builds row 0 straight from the adapter, so the first tip is read and clicked
        // without waiting for the list's layout.
        val row = list.adapter.getView(0, null, list)
        if (name != null) assertEquals(listOf(name, address), texts(row))
        list.performItemClick(row, 0, 0)
        AppHost.idle()
        // Picking a tip must finish the search. Its result code and intent are then handed to the
        // guide as the reply to its request.
        assertTrue(search.isFinishing)
        shadowOf(guide).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // Once the result is received, the field shows the picked place's name.
        if (name != null) assertEquals(name, text(guide, field))
    }

    /** Fills and submits the form; back returns to it unless told otherwise. */
    private fun plan(guide: FragmentActivity, from: String, to: String, max: String = "300", current: Int = 300,
                     back: Boolean = true) {
        // No name is passed, so the first tip is taken without checking its row.
        pick(guide, R.id.startPositionTv, from)
        pick(guide, R.id.endPositionTv, to)
        guide.findViewById<EditText>(R.id.maxMileageEt).setText(max)
        guide.findViewById<SeekBar>(R.id.mileageSb).progress = current
        guide.findViewById<View>(R.id.submitBtn).performClick()
        // The safe call with == true also treats a missing view as not shown yet.
        AppHost.waitFor { guide.findViewById<View>(R.id.routeSelectViewLl)?.isShown == true }
        if (back) {
            guide.onBackPressed()
            AppHost.idle()
        }
    }

    /** Waits for the stops the server offers, taps the wanted one on the map and takes it as a waypoint. */
    private fun chooseStop(guide: Activity, map: AMap, stationId: String, offered: List<String>) {
        AppHost.waitFor { stops(map) == offered }
        // Markers of stops already taken are titled wayStation and skipped, so the tap lands on
        // the offered marker with that id.
        map.clickMarker(map.markers.first { (it.`object` as? RouteLocInfoRealm)?.stationId == stationId && it.title != "wayStation" })
        AppHost.idle()
        // The 选为途经充电站 button is searched for under the map view, where the marker's window is
        // drawn.
        clickText(guide.findViewById(R.id.naviView), "选为途经充电站")
        AppHost.idle()
    }

    /**
     * The offered stop ids in marker order, skipping taken waypoints and any marker whose object
     * is not a RouteLocInfoRealm.
     */
    private fun stops(map: AMap) = map.markers.filter { it.title != "wayStation" }
        .mapNotNull { (it.`object` as? RouteLocInfoRealm)?.stationId }

    private fun saveRoute(realm: Realm, from: String, to: String, length: Int, time: Int) {
        // createObject only works inside a Realm transaction, which the caller opens with
        // executeTransaction.
        val route = realm.createObject(RouteLineInfoRealm::class.java)
        // The id joins both names, so two routes with the same ends would get the same id.
        route.id = from + to
        route.startLocName = from
        route.endLocName = to
        route.allLength = length
        route.allTime = time
        // Every saved route gets the same coordinates and the single way station S1, which is why
        // each list row reads 途径1个站.
        route.startList.add(realm.copyToRealm(RouteLocInfoRealm().apply { lat = 34.756; lon = 113.778; type = 1 }))
        route.wayStationList.add(realm.copyToRealm(RouteLocInfoRealm().apply {
            lat = 34.700; lon = 113.320; stationId = "S1"; stationName = "中牟服务区充电站"
        }))
        route.endList.add(realm.copyToRealm(RouteLocInfoRealm().apply { lat = 34.596; lon = 112.471; type = 2 }))
    }

    // ---- reading the screen ----

    private fun current(activity: FragmentActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Gives an empty string when the view is absent, so waits can compare before the screen
     * exists.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView?>(id)?.text?.toString() ?: ""

    private fun historyRow(guide: Activity, index: Int) =
        guide.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(index)

    private fun historyRows(guide: Activity): List<List<String>> {
        val list = guide.findViewById<ViewGroup>(R.id.recyclerView)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            listOf(row.findViewById<TextView>(R.id.startPositionTv).text.toString(),
                row.findViewById<TextView>(R.id.endPositionTv).text.toString())
        }
    }

    /**
     * Unlike Screens.texts, this version drops empty texts, so blank labels add no entries to the
     * compared lists.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickText(root: View, text: String) {
        // This search also visits views that are not visible, unlike Screens.withText.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        // checkNotNull fails the test with the missing text in the message.
        var v = checkNotNull(find(root)) { "no \"$text\" on screen" }
        // Climbs to the first clickable ancestor, as a finger tap would land.
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }
}
