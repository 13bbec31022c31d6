/*
 * Walks mobile charging from the discovery tab and checks navigation, shown text, toasts and what
 * the server received. setUp gives the server's supply orders a station with its counties and two
 * cost items, plus two home parameters and the 0406 agreement info. It then logs in and places the
 * device with locateAt. The device location and the map search results are given through system
 * properties. open, openDetail and fillRequest are the shared user steps the tests build on.
 */
package com.ls.android.zj.discovery

import android.content.Intent
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ls.android.testing.AppHost
import com.ls.android.testing.Screen
import com.ls.android.zj.MainActivity
import com.ls.android.zj.R
import com.parkingwang.keyboard.view.InputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.Accounts
import standin.server.StandInServer
import standin.server.StandInServer.json
import standin.server.SupplyOrders

/**
 * Mobile charging (补电) from the discovery tab, against the server stand-in: a request and its
 * payment, the address picked on the map, the history, and an order's detail.
 */
@RunWith(RobolectricTestRunner::class)
class MobileChargingTest {

    private lateinit var server: StandInServer
    private lateinit var orders: SupplyOrders
    private lateinit var customer: Accounts.Customer
    private lateinit var screen: Screen

    @Before
    fun setUp() {
        server = AppHost.start()
        orders = server.supplyOrders
        // The station serves a comma list of adCodes, 410105 and 410102. locateAt("410105") is
        // inside it, while 410100 in the map test is outside and brings up the out-of-area dialog.
        orders.station("ST1", "郑州市金水区", "410105,410102")
        orders.basicCost("电费", "1.20元/度", "1.2")
        // The 10 per visit service fee is why picking "100元" later shows "110.00元", which is 100 +
        // 10.
        orders.otherCost("上门服务费", "10元/次", "10")
        // The minimum of 1 here matches the toast "最少出发时间需大于1小时" that the mistakes test expects.
        server.home.params["supEleAppointmentDuration"] = "1"
        server.home.params["maxEleAppointmentDuration"] = "24"
        // The contentUrl of info 0406 is the url that the agreement link (spanTv) opens.
        server.home.infos["0406"] = json("title", "补电服务协议", "digest", "补电服务协议", "contentUrl", "https://agreement.example/0406")
        customer = AppHost.logIn()
        locateAt("410105")
    }

    @After
    fun tearDown() = AppHost.stop()

    @Test
    fun aRequestIsSentAndItsOrderOpensUnpaid() {
        open("补电服务")
        screen.waitForText("服务范围：郑州市金水区")
        // The address shown is the last field of the location property set by locateAt.
        assertEquals("花园路口", screen.textOf(R.id.chargeAddrTv))
        assertEquals("60.00元", screen.textOf(R.id.prepayTBalTv))
        screen.tap(screen.view(R.id.spanTv))
        // nextStartedActivity takes the started intent off the queue, so later checks do not see
        // it again.
        assertEquals("https://agreement.example/0406", shadowOf(AppHost.app).nextStartedActivity.getStringExtra("url"))

        fillRequest("豫A12345")
        screen.tap(screen.text("100元"))
        assertEquals("110.00元", screen.textOf(R.id.prepayTBalTv))
        screen.tap(screen.view(R.id.submitTv))

        // Both conditions are checked on each poll, because the destination changes before the
        // order's status text is shown.
        AppHost.waitFor { screen.destination() == R.id.driverServiceDetailFragment && screen.hasText("待支付") }
        val order = orders.orders[0]
        assertEquals("02", order.orderStatus)
        // Longitude and latitude come from locateAt's property, which gives latitude first:
        // "34.7466,113.6253" becomes positionLat 34.7466 and positionLon 113.6253.
        assertEquals(listOf("花园路口", "113.6253", "34.7466", "张三", "13800138000", "豫A12345", "100", "110.00", "ST1"),
            listOf("chargeAddr", "positionLon", "positionLat", "contacts", "contactNumber", "licenseNo", "supEleMoney",
                "prepayTBal", "stationId").map { order.fields[it] })
        assertEquals(order.orderNo, server.last("ord/api/v0.1/sup_ele_pay").param("orderNo"))
        // The detail screen shows the same amount with a "¥" prefix instead of "元".
        assertEquals("¥110.00", screen.textOf(R.id.prepayTBalTv))
    }

    @Test
    fun mistakesAreCaughtBeforeTheRequest() {
        open("补电服务")
        screen.waitForText("服务范围：郑州市金水区")

        screen.tap(screen.view(R.id.appointmentTimeLayout))
        val pickers = pickers()
        val hour = pickers[2]
        // Moves one picker back a step, the third if it is above 0 and otherwise the fourth, so
        // the chosen time falls short of the minimum.
        if (hour.value > 0) hour.value = hour.value - 1 else pickers[3].value = pickers[3].value - 1
        screen.tap(screen.text("确定", screen.dialog()))
        assertEquals("最少出发时间需大于1小时", ShadowToast.getTextOfLatestToast())
        // A rejected time leaves the field empty.
        assertEquals("", screen.textOf(R.id.appointmentTimeTv))

        fillRequest(plate = null)
        screen.tap(screen.view(R.id.submitTv))
        assertEquals("车牌号不能为空", ShadowToast.getTextOfLatestToast())
        // The request is stopped on the form: no request reached the server and the destination
        // has not changed.
        assertNull(server.last("ord/api/v0.1/sup_ele_request"))
        assertEquals(R.id.driverServiceFragment, screen.destination())
    }

    @Test
    fun aSecondRequestShowsTheOpenOne() {
        // This order, with status 11, is already open for the same customer, so the new request is
        // refused.
        val open = orders.order(customer, "11", "郑州市金水区花园路1号", "2026-12-16 10:00", "60.00")
        open("补电服务")
        screen.waitForText("服务范围：郑州市金水区")

        fillRequest("豫A12345")
        screen.tap(screen.view(R.id.submitTv))
        // The dialog is passed as a function reference, not looked up once, so it can be found
        // after the request's reply arrives.
        screen.waitForText("您有进行中的补电服务\n单次只能请求一个补电服务", screen::dialog)
        screen.tap(screen.text("查看", screen.dialog()))

        AppHost.waitFor { screen.hasText("待派工") }
        assertEquals(R.id.driverServiceDetailFragment, screen.destination())
        assertNull(server.last("ord/api/v0.1/sup_ele_pay"))
        // The detail opened is the existing order's, and nothing was paid.
        assertEquals(open.orderNo, server.last("ord/api/v0.1/sup_ele_order_detail").param("orderNo"))
    }

    @Test
    fun anAddressInTheServiceAreaIsPickedOnTheMap() {
        locateAt("410100")
        // Places are separated by ";" and their fields by "|". The first and third places are in
        // 410105, inside the service area, while 二七广场 is in 410103, outside it.
        System.setProperty("amap.places", "花园路口|金水区花园路1号|34.7470|113.6260|郑州市|410105;" +
            "二七广场|二七区解放路|34.7534|113.6650|郑州市|410103;紫荆山公园|金水区金水路|34.7565|113.6870|郑州市|410105")
        open("补电服务")
        screen.waitForText("您当前不在服务范围，请选择补电位置", screen::dialog)
        screen.tap(screen.text("我知道了", screen.dialog()))

        screen.tap(screen.view(R.id.chargeAddrIB))
        assertEquals(R.id.driverMapFragment, screen.destination())
        screen.waitForText("花园路口")
        screen.view(R.id.searchViewEt).requestFocus()
        screen.type(R.id.searchViewEt, "二七")
        screen.waitForText("二七广场")
        screen.tap(screen.text("二七广场"))
        // An out-of-area place is refused with a toast of its name, and the map stays open.
        assertEquals("二七广场 不在服务范围内", ShadowToast.getTextOfLatestToast())
        screen.type(R.id.searchViewEt, "紫荆山")
        screen.waitForText("紫荆山公园")
        screen.tap(screen.text("紫荆山公园"))
        screen.tap(screen.text("确定", screen.dialog()))

        AppHost.waitFor { screen.destination() == R.id.driverServiceFragment && screen.hasText("紫荆山公园") }
        assertEquals("紫荆山公园", screen.textOf(R.id.chargeAddrTv))
    }

    @Test
    fun theHistoryPagesThroughTheRequests() {
        // Makes 25 orders, the last with status 02 and the rest 06. The day is i % 28 + 1, so
        // order 1 falls on day 2 and order 25 on day 26.
        for (i in 1..25) orders.order(customer, if (i == 25) "02" else "06", "地址$i", "2026-12-%02d 10:00".format(i % 28 + 1), "60.00")
        open("补电服务")
        screen.tap(screen.text("历史记录"))

        screen.waitForText("地址25")
        val list = screen.view(R.id.recycleView) as RecyclerView
        for (count in listOf(20, 25)) {
            AppHost.waitFor {
                // The scroll is inside the wait, so every poll scrolls to the end again and can
                // trigger the next page load.
                list.scrollToPosition(list.adapter!!.itemCount - 1)
                list.adapter!!.itemCount == count
            }
        }
        AppHost.idle()
        assertEquals(25, list.adapter!!.itemCount)
        // After both loads, the last history request asked for page 3.
        assertEquals("3", server.last("ord/api/v0.1/sup_ele_history").param("pageNum"))
        // 25 distinct items show that no row was loaded twice.
        assertEquals(25, (list.adapter as BaseQuickAdapter<*, *>).data.toSet().size)
    }

    @Test
    fun anUnpaidOrderIsPaidOrCancelledFromItsDetail() {
        val order = orders.order(customer, "02", "郑州市金水区花园路1号", "2026-12-16 10:00", "60.00")
        // This longitude is expected to come back in the cancel request.
        order.fields["positionLon"] = "113.6253"
        openDetail("郑州市金水区花园路1号")

        assertEquals("¥60.00", screen.textOf(R.id.prepayTBalTv))
        screen.tap(screen.text("去支付"))
        // Paying fails in the tests, so the order stays at 02. The pay request still carried the
        // amount.
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertTrue(server.last("ord/api/v0.1/sup_ele_pay").param("queryList").contains("\"detailAmt\":\"60.00\""))
        assertEquals("02", order.orderStatus)

        screen.tap(screen.text("取消订单"))
        screen.tap(screen.text("确定取消", screen.dialog()))
        // Cancelling leads back to the history list.
        AppHost.waitFor { screen.destination() == R.id.driverHistoryFragment }
        assertEquals("09", order.orderStatus)
        assertEquals("113.6253", server.last("ord/api/v0.1/order_cancel").param("positionLon"))
    }

    @Test
    fun aServiceUnderWayShowsItsStepsAndCallsTheCar() {
        orders.order(customer, "04", "郑州市金水区花园路1号", "2026-12-16 10:00", "60.00").apply {
            moveAccountTitle = "补电车"
            phoneNo = "13900001111"
            chargeLicenseNo = "豫AF0001"
        }
        openDetail("郑州市金水区花园路1号")

        assertFalse(screen.hasText("去支付"))
        assertEquals("补电车:豫AF0001", screen.textOf(R.id.chargeLicenseNo))
        val steps = screen.view(R.id.stateRecycler) as ViewGroup
        val primary = ContextCompat.getColor(AppHost.app, R.color.colorPrimary)
        // Five step labels are in the primary colour and the sixth is not.
        assertEquals(listOf(true, true, true, true, true, false), (0 until steps.childCount).map {
            (steps.getChildAt(it).findViewById<TextView>(R.id.positionTv)).currentTextColor == primary
        })
        screen.tap(screen.view(R.id.phoneNoIconTv))
        val dial = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900001111", dial.dataString)
    }

    // --- the user's steps ---

    private fun open(entry: String) {
        // Each call launches a new home activity and a new Screen.
        screen = Screen(AppHost.launchHome<MainActivity>())
        screen.openDiscovery(entry)
    }

    private fun openDetail(address: String) {
        open("补电服务")
        screen.tap(screen.text("历史记录"))
        screen.waitForText(address)
        screen.tap(screen.text(address))
        AppHost.waitFor { screen.destination() == R.id.driverServiceDetailFragment && screen.textOf(R.id.chargeAddrTv) == address }
    }

    /** Where the device is: Zhengzhou, at a crossing of the district adCode. */
    private fun locateAt(adCode: String) =
        System.setProperty("amap.location", "34.7466,113.6253,郑州市,$adCode,金水区花园路1号,花园路口")

    /** The earliest time, the contact's name, the plate (when given) and the agreement. */
    private fun fillRequest(plate: String?) {
        // Confirming the time dialog without changing it keeps the time it opens with.
        screen.tap(screen.view(R.id.appointmentTimeLayout))
        screen.tap(screen.text("确定", screen.dialog()))
        screen.type(R.id.contactsEt, "张三")
        if (plate != null) {
            val input = screen.view(R.id.mInputView) as InputView
            // Tapping the first cell of the plate input opens its keyboard.
            screen.tap(input.getChildAt(0))
            val content = screen.root().findViewById<ViewGroup>(android.R.id.content)
            // The keyboard is the last child added to the content view, so it lies over the form.
            val keyboard = content.getChildAt(content.childCount - 1)
            // Each character of the plate is tapped as a key with that text.
            for (key in plate) screen.tap(screen.text(key.toString(), keyboard))
            screen.tap(screen.text("确定", keyboard))
        }
        screen.tap(screen.view(R.id.agreeCB))
    }

    private fun pickers(): List<NumberPicker> {
        val found = mutableListOf<NumberPicker>()
        // The predicate always returns false, so the search never stops early and every
        // NumberPicker in the dialog is collected.
        screen.find(screen.dialog()) { if (it is NumberPicker) found.add(it); false }
        return found
    }
}
