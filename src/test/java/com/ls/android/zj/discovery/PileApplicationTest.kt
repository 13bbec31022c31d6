/*
 * Walks the home charging pile applications and checks what reached the server. setUp starts the
 * host, then a Gateway on the same server that pointJvmHere directs the JVM to, then logs in.
 * open() launches the home and enters 建桩申报. Tests seed applications and streets in server.piles,
 * drive the list, form and detail screens, and then assert on the server's stored applications and
 * attachments and on the last requests to the HD2/jd paths. The detail test decrypts that data
 * with Piles.decrypt. tearDown stops the gateway before the host.
 */
package com.ls.android.zj.discovery

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.widget.GridView
import androidx.viewpager.widget.ViewPager
import com.bilibili.boxing_impl.ui.BoxingActivity
import com.google.gson.JsonParser
import com.ls.android.testing.AppHost
import com.ls.android.testing.Screen
import com.ls.android.zj.MainActivity
import com.ls.android.zj.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.server.Accounts
import standin.server.Gateway
import standin.server.Piles
import standin.server.StandInServer
import java.io.File

/**
 * Home charging pile applications (建桩申报) from the discovery tab: the list, a new application
 * with its three photos sent to the grid's gateway, and an application's detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PileApplicationTest {

    private lateinit var server: StandInServer
    private lateinit var gateway: Gateway
    private lateinit var piles: Piles
    private lateinit var customer: Accounts.Customer
    private lateinit var screen: Screen
    /**
     * Kept so pickPhoto can read the picker intent this activity started and return the picker's
     * result to it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server = AppHost.start()
        gateway = Gateway.start(server)
        gateway.pointJvmHere()
        piles = server.piles
        customer = AppHost.logIn()
    }

    @After
    fun tearDown() {
        gateway.stop()
        AppHost.stop()
    }

    @Test
    fun theCustomersApplicationsAreListed() {
        val first = piles.application(customer, "郑州市金水区花园路1号")
        val second = piles.application(customer, "郑州市二七区解放路2号")
        open()

        // Waiting for one row's text makes sure the list has loaded before the other texts are
        // checked with hasText.
        screen.waitForText("申请编号：${second.preAppNo}")
        assertTrue(screen.hasText("申请编号：${first.preAppNo}"))
        assertTrue(screen.hasText("郑州市二七区解放路2号"))
    }

    @Test
    fun aNewApplicationIsSentWithItsThreePhotos() {
        piles.street("410105", "410105001", "花园路街道")
        open()
        screen.tap(screen.view(R.id.pile_orders_toolbar_add))
        // The form's ZJ11003 request must have arrived before the photos are picked.
        AppHost.waitFor { server.last("HD2/jd/ZJ11003/1.0") != null }

        for (frame in listOf(R.id.IDFrontFL, R.id.IDBackFL, R.id.propertyFL)) pickPhoto(frame)
        // Each of the three picks uploads one attachment.
        AppHost.waitFor { piles.attachments.size == 3 }
        chooseCounty("郑州市", "金水区")
        screen.waitForText("郑州市/金水区")
        screen.tap(screen.view(R.id.streetsLL))
        screen.tap(screen.text("花园路街道", screen.dialog()))
        fillApplicant()
        screen.tap(screen.view(R.id.submitButton))

        AppHost.waitFor { screen.destination() == R.id.pileOrdersFragment && piles.applications.isNotEmpty() }
        val application = piles.applications[0]
        screen.waitForText("申请编号：${application.preAppNo}")
        val entry = application.entry
        // cityCode 410100 comes from picking 郑州市. countyCode and streetCode come from 金水区 and the
        // street seeded for 410105.
        assertEquals(listOf(customer.custNo, "李四", "13700000000", "410100", "410105", "410105001", "花园路3号"),
            listOf("userId", "consName", "propTel", "cityCode", "countyCode", "streetCode", "elecAddr").map { entry.get(it).asString })
        // The attachment ids in the application are the same as the uploaded ones, compared as
        // sets, so order does not matter.
        assertEquals(piles.attachments.keys.map { it.toString() }.toSet(),
            entry.getAsJsonObject("attachmentList").getAsJsonArray("attachmentInfo").map { it.asJsonObject.get("attachmentId").asString }.toSet())
    }

    @Test
    fun anIncompleteApplicationStaysOnTheForm() {
        open()
        screen.tap(screen.view(R.id.pile_orders_toolbar_add))
        screen.tap(screen.view(R.id.submitButton))
        // An empty form is refused first for the applicant. A street cannot be picked before a
        // city and county.
        assertEquals("请填写申请人", ShadowToast.getTextOfLatestToast())
        screen.tap(screen.view(R.id.streetsLL))
        assertEquals("请先选择所属城市区域", ShadowToast.getTextOfLatestToast())

        fillApplicant()
        screen.tap(screen.view(R.id.submitButton))
        // With the applicant filled but no photos or area, the form refuses the submit and no
        // application is stored.
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "申请信息不完整" }
        assertEquals(R.id.addPileOrderFragment, screen.destination())
        assertTrue(piles.applications.isEmpty())

        // A county goes with the city it was picked for: after another city, 确定 waits for that city's county.
        screen.tap(screen.view(R.id.countyLL))
        screen.tap(screen.text("郑州市", screen.dialog()))
        screen.tap(screen.text("金水区", screen.dialog()))
        (screen.view(R.id.viewPager, screen.dialog()) as ViewPager).currentItem = 0
        AppHost.idle()
        screen.tap(screen.text("开封市", screen.dialog()))
        screen.tap(screen.text("确定", screen.dialog()))
        assertEquals("", screen.textOf(R.id.countyTextView))
    }

    @Test
    fun anApplicationsDetailIsAskedOfTheGateway() {
        val application = piles.application(customer, "郑州市金水区花园路1号")
        open()
        screen.waitForText("郑州市金水区花园路1号")
        screen.tap(screen.text("郑州市金水区花园路1号"))

        assertEquals(R.id.pileOrderDetailFragment, screen.destination())
        AppHost.waitFor { server.last("HD2/jd/ZJ11002/1.0") != null }
        // The request's data param is encrypted; decrypted, it is JSON holding the user and
        // application numbers.
        val query = JsonParser.parseString(Piles.decrypt(server.last("HD2/jd/ZJ11002/1.0").param("data"))).asJsonObject
        assertEquals(customer.custNo, query.get("userId").asString)
        assertEquals(application.preAppNo, query.get("preAppNo").asString)
    }

    // --- the user's steps ---

    private fun open() {
        activity = AppHost.launchHome()
        screen = Screen(activity)
        screen.openDiscovery("建桩申报")
    }

    /** Picks a picture in the Boxing picker for one of the three photo frames. */
    private fun pickPhoto(frame: Int) {
        val pictures = AppHost.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.apply { mkdirs() }
        // Writes a 400 by 300 PNG into the app's pictures folder so the picker has a picture to
        // offer. It is written only if the file does not exist yet, so all three picks reuse it.
        File(pictures, "card.png").takeIf { !it.exists() }?.outputStream()?.use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x3F, 0x51, 0xB5)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The read permission is granted before the frame is tapped.
        shadowOf(AppHost.app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        screen.tap(screen.view(frame))
        val pickerIntent = shadowOf(activity).nextStartedActivityForResult.intent
        // The picker is built from the intent the app started for a result, so it runs with the
        // app's own options.
        val picker = Robolectric.buildActivity(BoxingActivity::class.java, pickerIntent).setup().get()
        AppHost.idle()
        val grid = screen.find(picker.window.decorView) { it is GridView } as GridView
        // Clicks the grid's second cell, position 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1)
        assertTrue(picker.isFinishing)
        // The picker has finished, and its result intent is given back to the home activity as
        // RESULT_OK, as the system would do.
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        AppHost.idle()
    }

    private fun chooseCounty(city: String, county: String) {
        screen.tap(screen.view(R.id.countyLL))
        screen.tap(screen.text(city, screen.dialog()))
        screen.tap(screen.text(county, screen.dialog()))
        screen.tap(screen.text("确定", screen.dialog()))
    }

    private fun fillApplicant() {
        screen.type(R.id.nameEditText, "李四")
        screen.type(R.id.IDEditText, "410105199001011234")
        screen.type(R.id.mobileEditText, "13700000000")
        screen.type(R.id.addressEdit, "花园路3号")
    }
}
