package com.ls.android.zj.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.ls.android.testing.AppHost
import com.ls.android.testing.Screen
import com.ls.android.zj.R
import com.parkingwang.keyboard.view.InputView
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.server.Mine
import standin.server.StandInServer
import java.io.File

/**
 * The mine tab, from the app's start, against the server stand-in: energy, the energy guide, favourites, the
 * static pages, my cars, adding a car from a licence photo, and my comments.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MineTabTest {

    private lateinit var server: StandInServer
    private lateinit var mine: Mine
    private lateinit var screen: Screen

    @Before
    fun setUp() {
        server = AppHost.start()
        mine = server.mine
        // Colour code 01 is white and 02 is green; the car list expects 02 to colour its text
        // #2E7D32, and the add-car test picks the second colour row to send colorCode 02.
        mine.code("carColor", "白色", "01", "#FFFFFF")
        mine.code("carColor", "绿色", "02", "#2E7D32")
    }

    @After
    fun tearDown() = AppHost.stop()

    @Test
    fun energyIsCollectedAndTheCheckInSent() {
        // Rule 4 is the daily check-in, which the tab is expected to post as soon as it opens for
        // a logged-in customer.
        mine.rule("4", "每日签到", "每天签到可获得能量", 5.0)
        val customer = AppHost.logIn()
        // Two energy bubbles for the customer, of 12 and 3; only the 12 one is collected below.
        mine.income(customer, "充电", 12.0, 90)
        mine.income(customer, "评价", 3.0, 30)

        openMine()

        screen.view(R.id.energyLL)
        screen.waitForText("12g")
        assertTrue(screen.hasText("1小时后消失"))
        assertTrue(server.received().any { it.method == "POST" && it.path == "cst/api/v0.1/energy-income" && it.param("ruleId") == "4" })
        screen.tap(screen.text("12g"))
        AppHost.waitFor { (screen.view(R.id.energySavingTextView) as TextView).text == "12.0" }
        assertEquals(12.0, mine.saved(customer), 0.0)
        assertFalse(screen.hasText("12g"))
        assertTrue(screen.hasText("3g"))

        screen.tap(screen.view(R.id.loginAndUserLL))
        assertEquals(R.id.userFragment, screen.destination())
        AppHost.idle()
        // Back from the user page to the tab before the settings icon can be tapped.
        screen.activity.onBackPressed()
        AppHost.idle()
        screen.tap(screen.view(R.id.settingIV))
        assertEquals(R.id.settingFragment, screen.destination())
    }

    @Test
    fun loggedOutTabLeadsToLogin() {
        openMine()

        assertTrue(screen.hasText("登录/注册"))
        // Searching from the root finds the energy block even though it is hidden, so isShown can
        // be checked on it.
        assertFalse(screen.find(screen.root()) { it.id == R.id.energyLL }!!.isShown)
        // No session means no check-in is posted.
        assertNull(server.last("cst/api/v0.1/energy-income"))
        screen.tap(screen.view(R.id.loginAndUserLL))
        assertTrue(startedActivity().endsWith("LoginActivity"))
        screen.tap(screen.text("我的收藏"))
        assertTrue(startedActivity().endsWith("LoginActivity"))
        assertEquals(R.id.mainFragment, screen.destination())
    }

    @Test
    fun energyGuideListsTheRules() {
        mine.rule("4", "每日签到", "每天签到可获得能量", 5.0)
        mine.rule("5", "充电", "每充一度电可获得能量", 10.0)
        AppHost.logIn()
        openMine()

        screen.tap(screen.text("能量攻略"))
        screen.waitForText("每充一度电可获得能量")
        assertTrue(screen.hasText("每日签到"))
        screen.tap(screen.text("我知道了"))
        assertEquals(R.id.mainFragment, screen.destination())
    }

    @Test
    fun favouriteStationsAreListedOpenedAndNavigatedTo() {
        val customer = AppHost.logIn()
        val station = server.stations.station("1001", "花园路充电站", "郑州市金水区花园路1号", 34.76, 113.68)
        // Of ten fast guns three have status 02, shown as 3/10; of four slow guns one does, shown
        // as 1/4.
        for (i in 1..10) station.gun("F$i", "快充$i", true).status = if (i <= 3) "02" else "03"
        for (i in 1..4) station.gun("S$i", "慢充$i", false).status = if (i <= 1) "02" else "03"
        server.stations.favourite(customer, "01", "1001", "花园路充电站")
        openMine()

        screen.tap(screen.text("我的收藏"))
        screen.waitForText("3/10")
        assertTrue(screen.hasText("郑州市金水区花园路1号"))
        assertTrue(screen.hasText("1/4"))
        // Tapping the distance starts an ACTION_VIEW navigation to the favourite's coordinates.
        screen.tap(screen.view(R.id.distance))
        val navigation = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, navigation.action)
        assertTrue(navigation.dataString!!.contains("dlat=34.76&dlon=113.68"))
        screen.tap(screen.text("花园路充电站"))
        assertEquals(R.id.stationDetailTabsFragment, screen.destination())
        assertEquals("1001", screen.arguments().getString("stationId"))
    }

    @Test
    fun aboutAndHelpPagesShow() {
        openMine()

        screen.tap(screen.text("关于我们"))
        // The about page shows the version, and back returns to the tab before the help entry is
        // tapped.
        assertTrue(screen.hasText("v1.1.1"))
        screen.activity.onBackPressed()
        AppHost.idle()
        screen.tap(screen.text("操作指引"))
        assertEquals(R.id.helperFragment, screen.destination())
        assertTrue(screen.hasText(AppHost.app.getString(R.string.mine_helper_charge)))
    }

    @Test
    fun myCarsAreListedInTheirColoursAndDeleted() {
        val customer = AppHost.logIn()
        mine.car(customer, "豫AD12345", "比亚迪牌BYD7005BEV", "02")
        openMine()

        screen.tap(screen.text("我的爱车"))
        screen.waitForText("豫AD12345")
        assertTrue(screen.hasText("比亚迪牌BYD7005BEV"))
        // A freshly added car shows as awaiting review.
        assertTrue(screen.hasText("待审核"))
        assertEquals(Color.parseColor("#2E7D32"), (screen.view(R.id.colorITv) as TextView).currentTextColor)
        screen.tap(screen.view(R.id.delete_icontextview))
        screen.tap(screen.text("删除", screen.dialog()))
        screen.waitForText("您尚未增加车辆，请先增加车辆")
        assertTrue(mine.cars(customer).isEmpty())
    }

    @Test
    fun aCarIsAddedFromItsLicencePhoto() {
        val customer = AppHost.logIn()
        mine.photoShows(licence("豫AD12345"))
        openMine()
        screen.tap(screen.text("我的爱车"))
        screen.tap(screen.view(R.id.my_car_right_btn))

        takeLicencePhoto()
        typePlate("豫AD12345")
        // Row 1 of the colour list is the second seeded code, which is why the request carries
        // colorCode 02.
        screen.tap((screen.view(R.id.recyclerView) as RecyclerView).getChildAt(1))
        screen.tap(screen.view(R.id.submitBtn))

        screen.waitForText("比亚迪牌BYD7005BEV")
        assertEquals(R.id.myCardListFragment, screen.destination())
        // The last car POST must carry the typed plate, the chosen colour, the VIN read from the
        // photo and a stored image path.
        val sent = server.received().last { it.method == "POST" && it.path == "cst/api/v0.3/pref" }.form
        assertEquals("豫AD12345", sent["licenseNo"])
        assertEquals("02", sent["colorCode"])
        assertEquals("LGXC16DF0K0000001", sent["vin"])
        assertTrue(sent["pic"]!!.endsWith(".png") || sent["pic"]!!.endsWith(".jpg"))
        assertEquals(1, mine.cars(customer).size)
    }

    @Test
    fun aTypedPlateThatDiffersFromThePhotoIsRefused() {
        AppHost.logIn()
        mine.photoShows(licence("豫AD12345"))
        openMine()
        screen.tap(screen.text("我的爱车"))
        screen.tap(screen.view(R.id.my_car_right_btn))
        // Submit stays disabled until a licence photo has been read.
        assertFalse(screen.view(R.id.submitBtn).isEnabled)
        takeLicencePhoto()

        typePlate("豫AD12346")
        // A plate that differs from the licence is refused first; the missing colour is only
        // reported once the plate matches, and no car POST is sent either time.
        screen.tap(screen.view(R.id.submitBtn))
        assertEquals("输入的车牌信息与行驶证信息不一致", ShadowToast.getTextOfLatestToast())
        typePlate("豫AD12345")
        screen.tap(screen.view(R.id.submitBtn))
        assertEquals("请选择车辆颜色", ShadowToast.getTextOfLatestToast())
        assertTrue(server.received().none { it.method == "POST" && it.path == "cst/api/v0.3/pref" })
        assertEquals(R.id.addCarFragment, screen.destination())
    }

    @Test
    fun myCommentsOpenFromTheMineTabAndLoadEveryPage() {
        val customer = AppHost.logIn()
        val gun = server.orders.gun("0001", "1001", "花园路充电站", "A枪")
        // 65 evaluated orders; i / 60 and i % 60 give each its own time, i = 65 giving hour 11 and
        // minute 05.
        for (i in 1..65) {
            val order = server.orders.order(customer.mobile, gun, "20", "06")
            order.evaluation = mapOf("orderNo" to order.orderNo, "stationName" to "花园路充电站", "evaScore" to "8",
                "evaRemark" to "第${i}次充电很顺利", "evaTime" to "2026-12-01 ${10 + i / 60}:${"%02d".format(i % 60)}:00",
                "evaUserName" to customer.nickname, "imageUrl" to customer.imageUrl)
        }
        openMine()
        screen.tap("我的评价")

        screen.waitForText("第65次充电很顺利")
        // An evaScore of 8 is shown as 4 stars.
        assertEquals(4f, (screen.view(R.id.ratingBar) as SimpleRatingBar).rating, 0f)
        val list = screen.view(R.id.recyclerView) as RecyclerView
        // Loading three more pages brings in all 65 comments, and the last request asks for page
        // 4.
        assertEquals(65, AppHost.loadPages(list, 3).size)
        assertEquals("4", server.last("ord/api/v0.1/eva-dtl").param("pageNum"))
    }

    // --- the user's steps ---

    private fun openMine() {
        // Each test calls this after seeding, because screen is only set here.
        screen = Screen(AppHost.launchHome())
        screen.tap(screen.text("我的"))
    }

    /** Picks a photo of the licence in the Boxing picker, crops it and waits until the server has read it. */
    private fun takeLicencePhoto() {
        // A solid 400 by 300 PNG is written into the app's pictures folder so the picker has an
        // image to list.
        val pictures = AppHost.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        File(pictures, "licence.png").outputStream().use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x3F, 0x51, 0xB5)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The picker needs read access to media images before it can list the file.
        shadowOf(AppHost.app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        screen.tap(screen.view(R.id.photo))

        // The app starts the picker for a result; Robolectric records the intent but does not run
        // it, so the picker activity is built from it here.
        val pickerIntent = shadowOf(screen.activity).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(BoxingActivity::class.java, pickerIntent).setup().get()
        AppHost.idle()
        val grid = screen.find(picker.window.decorView) { it is GridView } as GridView
        // Grid position 1 is tapped as the image to pick.
        grid.performItemClick(grid.getChildAt(1), 1, 1)

        val cropIntent = shadowOf(picker).nextStartedActivityForResult.intent
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropIntent).setup().visible().get()
        // The crop menu is only clicked once the crop view has loaded the image, otherwise there
        // is nothing to crop.
        AppHost.waitFor { (screen.find(crop.window.decorView) { it is GestureCropImageView } as GestureCropImageView).drawable != null }
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        AppHost.waitFor { crop.isFinishing }
        // The crop result is handed back to the picker, which then finishes, and the picker's
        // result is handed back to the app.
        shadowOf(picker).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        AppHost.idle()
        assertTrue(picker.isFinishing)
        shadowOf(screen.activity).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The VIN appears once the server has read the uploaded licence, marking the end of the
        // photo step.
        screen.waitForText("LGXC16DF0K0000001")
    }

    /** Types a new-energy plate on the plate keyboard, field by field. */
    private fun typePlate(plate: String) {
        val input = screen.view(R.id.mInputView) as InputView
        // Tapping the first field opens the plate keyboard; each character is then tapped on the
        // keyboard, not in the field.
        screen.tap(input.getChildAt(0))
        for (key in plate) {
            screen.tap(screen.text(key.toString(), keyboard(input)))
        }
    }

    /**
     * The keyboard is taken as the last child added to the content view, and it must differ from
     * the input and be shown.
     */
    private fun keyboard(input: InputView): View =
        (screen.activity.findViewById<ViewGroup>(android.R.id.content)).let { content -> content.getChildAt(content.childCount - 1) }
            .also { assertTrue("the plate keyboard is shown", it !== input && it.isShown) }

    /**
     * The plate is the argument so one test can type a different plate from the one on the
     * licence.
     */
    private fun licence(plate: String) = Mine.Licence().apply {
        ownerName = "张三"
        licenseNo = plate
        brandModel = "比亚迪牌BYD7005BEV"
        vin = "LGXC16DF0K0000001"
        engineNo = "TZ200XS0001"
        useTypeName = "非营运"
        issueDate = "2020-05-01"
        addr = "河南省郑州市金水区花园路1号"
        carTypeName = "小型轿车"
    }

    /**
     * Consumes the next started activity from the Robolectric queue and returns only its class
     * name.
     */
    private fun startedActivity(): String =
        checkNotNull(shadowOf(AppHost.app).nextStartedActivity) { "no activity was started" }.component!!.className
}
