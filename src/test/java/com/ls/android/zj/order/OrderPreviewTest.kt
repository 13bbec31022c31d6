package com.ls.android.zj.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ls.android.persistence.scan.qrcode.QRCodeReaderView
import com.ls.android.testing.AppHost
import com.ls.android.testing.AppHost.server
import com.ls.android.zj.R
import com.ls.android.zj.charging.ChargingFragment
import com.ls.android.zj.home.MainFragment
import com.ls.android.zj.order.Screens.await
import com.ls.android.zj.order.Screens.texts
import com.ls.android.zj.order.Screens.withText
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Scanning a charger's code and the order preview and its submission. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = Screens.TALL)
class OrderPreviewTest {

    private lateinit var main: FragmentActivity

    @Before
    fun setUp() {
        AppHost.start()
        // With these params the preview offers 20, 50 and 100 and starts at 20, which is why it
        // first shows an amount of 20.
        server.home.params["chargePrePayOption"] = "20,50,100"
        server.home.params["defaultBalance"] = "20"
        AppHost.logIn()
        main = AppHost.launchHome()
        await<MainFragment>(main)
    }

    @After
    fun tearDown() = Screens.stop()

    /** Taps the map's scan entry and shows the camera a code, as a user holds the phone over the charger. */
    private fun scan(code: String) {
        main.findViewById<View>(R.id.scanImage).performClick()
        AppHost.idle()
        // The scan entry starts the camera activity, taken here as the next one started.
        val camera = AppHost.next<Activity>()
        camera.findViewById<QRCodeReaderView>(R.id.qrCodeReaderView).decode(code)
        assertTrue(camera.isFinishing)
        // Robolectric does not deliver results between activities, so the camera's result is
        // passed to the home activity by hand.
        shadowOf(main).receiveResult(camera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        AppHost.idle()
    }

    @Test
    fun scannedCodeOpensThePreviewOfItsGun() {
        server.orders.gun("0001", "S1", "郑州东站充电站", "A枪")

        // A link carrying gunNo reaches the qrcode query as just 0001, so the gun number is taken
        // out of the link.
        scan("https://charge.example/qr?gunNo=0001")

        val preview = await<OrderPreviewFragment>(main)
        AppHost.waitFor { texts(preview.requireView()).contains("郑州东站充电站") }
        assertEquals("0001", server.last("ast/api/v0.4/guns/qrcode").param("qrCode"))
        val shown = texts(preview.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("提交订单", "郑州东站充电站充电桩A枪", "设备ID：0001")))
        assertEquals("实付：20元", preview.requireView().findViewById<TextView>(R.id.moneyTextView).text.toString())
    }

    @Test
    fun codeThatNamesNoChargerIsToldAndLeft() {
        // No gun is seeded for this code, so the lookup finds nothing and the user stays on the
        // home.
        scan("9999")

        AppHost.waitFor { ShadowToast.showedToast("未找到该充电设备") }
        await<MainFragment>(main)
    }

    @Test
    fun walletPaysTheOrderAndTheChargeStarts() {
        server.orders.gun("0001", "S1", "郑州东站充电站", "A枪").payChannel = "01"
        // A wallet of 100 for the customer; paying 50 from it leaves 50.00.
        server.wallets.account("13800138000").book("01", "100", "充值")
        scan("0001")
        val preview = await<OrderPreviewFragment>(main)
        AppHost.waitFor { texts(preview.requireView()).containsAll(listOf("钱包：100 元", "50元")) }

        withText(preview.requireView(), "50元").performClick()
        AppHost.idle()
        preview.requireView().findViewById<View>(R.id.nextButton).performClick()

        val charging = await<ChargingFragment>(main)
        AppHost.waitFor { charging.requireView().findViewById<View>(R.id.nextButton).visibility == View.VISIBLE }
        // The wallet path sends an empty queryList, unlike the other payment path, whose queryList
        // carries a payType entry.
        assertEquals("[]", server.last("ord/api/v0.1/order").param("queryList"))
        // The order reaches status 04 and the charging screen opens with its button shown.
        assertEquals("04", server.orders.orders.single().status)
        assertEquals("50.00", server.wallets.account("13800138000").balance.toPlainString())
    }

    @Test
    fun submittedOrderIsPaidThroughAlipayWhichLeavesItUnpaid() {
        server.orders.gun("0001", "S1", "郑州东站充电站", "A枪")
        scan("0001")
        val preview = await<OrderPreviewFragment>(main)
        AppHost.waitFor { texts(preview.requireView()).contains("50元") }

        withText(preview.requireView(), "50元").performClick()
        AppHost.idle()
        assertEquals("实付：50元", preview.requireView().findViewById<TextView>(R.id.moneyTextView).text.toString())
        preview.requireView().findViewById<View>(R.id.nextButton).performClick()

        // The Alipay stand-in answers "cancelled": the app says so and shows the unpaid order.
        AppHost.waitFor { ShadowToast.showedToast("支付失败") }
        val detail = await<OrderDetailFragment>(main)
        AppHost.waitFor { texts(detail.requireView()).contains("待支付") }
        // The chosen 50 is sent as planChargeAmt, and the order stays at status 02, with the
        // detail page offering to pay again.
        assertEquals("50", server.last("ord/api/v0.1/charge-order").param("planChargeAmt"))
        assertTrue(server.last("ord/api/v0.1/order").param("queryList").contains("\"payType\":\"0101\""))
        assertEquals("02", server.orders.orders.single().status)
        assertTrue(texts(detail.requireView()).any { it.endsWith("去支付") })
    }

    @Test
    fun unpluggedGunAsksAndForcesTheOrderOnConfirmation() {
        // The gun reports no plug, so submitting the order is expected to ask first.
        server.orders.gun("0001", "S1", "郑州东站充电站", "A枪").plugged = false
        scan("0001")
        val preview = await<OrderPreviewFragment>(main)
        AppHost.waitFor { texts(preview.requireView()).contains("郑州东站充电站") }

        preview.requireView().findViewById<View>(R.id.nextButton).performClick()
        // The loading dialog shows at once; the question comes with the server's answer.
        AppHost.waitFor { (ShadowDialog.getLatestDialog() as? QMUIDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("当前检测状态为未插枪，请确认是否已插枪"))
        withText(dialog.window!!.decorView, "已插枪，启动充电").performClick()

        AppHost.waitFor { server.orders.orders.isNotEmpty() }
        assertEquals("true", server.last("ord/api/v0.1/charge-order").param("ifForce"))
    }
}
