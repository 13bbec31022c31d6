/*
 * Exercises the wallet screens under Robolectric against a local server. Before each test the user
 * is logged in and their server-side wallet account fetched; tests seed it or the server's
 * activities, open a page, then check visible texts, toasts and the requests the server received.
 * Pages open through open, which routes to the wallet host with the target path as an extra, and
 * next returns the activity started. nextHosted instead takes the path from the last started
 * intent without waiting for an activity. The private extension helpers type, fill, click and
 * shown act on views as a user would and read what is on screen.
 */
package com.ls.android.pay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.web.WebViewForDsBridgeActivity
import com.ls.android.testing.AppHost
import com.qmuiteam.qmui.qqface.QMUIQQFaceView
import com.ls.android.testing.AppHost.idle
import com.ls.android.testing.AppHost.next
import com.ls.android.testing.AppHost.waitFor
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
import standin.server.StandInServer
import standin.server.StandInServer.json
import standin.server.Wallets

/**
 * The wallet pages (recharge, wallet, withdrawal, coupons, records, invoices), each opened through
 * its ARouter path in the wallet host, as the app's own calls open them.
 */
@RunWith(RobolectricTestRunner::class)
class PayTest {

    private lateinit var server: StandInServer
    /**
     * The logged-in user's wallet on the server; book, coupon and withdrawal data on it are what
     * the pages load and what they change.
     */
    private lateinit var wallet: Wallets.Account
    private val mobile = "13800000002"

    @Before
    fun setUp() {
        server = AppHost.start()
        AppHost.logIn(mobile)
        wallet = server.wallets.account(mobile)
    }

    @After
    fun tearDown() = AppHost.stop()

    @Test
    fun rechargeShowsTheBonusAndStaysUnpaid() {
        // One activity of type 07/0701 with a single section carrying baseValue 10; the amount 100
        // typed below is expected to fall in it.
        server.wallets.acts.add(json("actName", "充100送10", "actType", "07", "actSubType", "0701",
            "sectionList", listOf(json("refCeil", "100", "refFloor", "500", "baseValue", "10"))))
        val page = openRecharge()
        // The activity name appearing shows that the discount reply has been rendered.
        waitFor { page.text(R.id.nameTv) == "充100送10" }

        page.type(R.id.moneyEditText, "100")
        // Typing 100 gives the section's bonus of 10 and a total of 100 + 10 = 110.
        assertEquals("10", page.text(R.id.freeNumTv))
        assertEquals("110", page.text(R.id.allNumTv))
        page.findViewById<View>(R.id.rechargeButton).performClick()

        // The test expects the failure toast, yet the balance order was already sent with the
        // typed amount and channel 01.
        waitFor { ShadowToast.getTextOfLatestToast() == "充值失败" }
        val order = server.last("def/api/v0.1/account/balance")
        assertEquals("100", order.param("payAmount"))
        assertEquals("01", order.param("transactionChannel"))
        assertFalse(page.isFinishing)
    }

    @Test
    fun rechargeAmountMistakesAreCaughtOnTheScreen() {
        val page = openRecharge()

        // Three client-side checks: an empty field and 0.5 are refused on tap with their own
        // toasts, and a sixth digit is cut off while typing, so 123456 leaves 12345.
        page.type(R.id.moneyEditText, "")
        page.findViewById<View>(R.id.rechargeButton).performClick()
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast())
        page.type(R.id.moneyEditText, "0.5")
        page.findViewById<View>(R.id.rechargeButton).performClick()
        assertEquals("充值金额需大于0", ShadowToast.getTextOfLatestToast())
        page.type(R.id.moneyEditText, "123456")
        assertEquals("12345", page.text(R.id.moneyEditText))
        assertEquals("一次充值最高99999元", ShadowToast.getTextOfLatestToast())
        // Running pending work before the null check makes sure no late request went out.
        idle()
        assertNull(server.last("def/api/v0.1/account/balance"))
    }

    @Test
    fun couponActivityShowsTheCouponsOfTheMatchingSection() {
        // An activity whose single section gives one coupon worth 5; amounts 50 and 200 are tried
        // on either side of it.
        server.wallets.acts.add(json("actName", "充值送券", "actType", "07", "actSubType", "0702",
            "sectionList", listOf(json("refCeil", "100", "refFloor", "300", "cpnList",
                listOf(json("cpnAmt", "5", "cpnMarks", "满50可用", "eftDate", "2024-01-01", "expDate", "2024-12-31"))))))
        val page = openRecharge()
        waitFor { page.text(R.id.nameTv) == "充值送券" }

        page.type(R.id.moneyEditText, "50")
        assertTrue(page.findViewById<View>(R.id.noticeLayout).isShown)
        // 50 does not qualify, so the notice shows in place of the coupon list.
        assertEquals("充值金额未达到优惠条件", page.text(R.id.noticeTv))
        page.type(R.id.moneyEditText, "200")
        assertFalse(page.findViewById<View>(R.id.noticeLayout).isShown)
        assertTrue(page.findViewById<View>(R.id.couponLayout).isShown)
        // The validity appears as the start and end dates joined by 至.
        assertTrue(page.texts().containsAll(listOf("5", "满50可用", "2024-01-01至2024-12-31")))
    }

    @Test
    fun walletShowsTheBalanceAndOpensItsPages() {
        // A type-01 booking of 120.5, which the balance text shows behind a yen sign.
        wallet.book("01", "120.5", "充值")
        server.wallets.acts.add(json("actName", "充值活动", "actMarks", "充值享优惠", "prodBusiType", "02"))
        val page = open("/pay/wallet")
        waitFor { page.text(R.id.balanceTextView) == "¥ 120.5" }
        assertEquals("充值享优惠", page.text(R.id.balanceTipTextView))

        // Each entry starts the wallet host with a new path; nextHosted takes the started intent
        // off Robolectric's queue, so each check sees only the latest one.
        page.click("交易记录")
        assertEquals("/pay/wallet/records", nextHosted())
        page.click("优惠券")
        assertEquals("/pay/getCoupon/coupon_tabs", nextHosted())
        page.click("提现")
        assertEquals("/pay/wallet/withdrawal", nextHosted())
        page.findViewById<View>(R.id.rechargeButton).performClick()
        assertEquals("/pay/recharge", nextHosted())
    }

    @Test
    fun withdrawalSendsTheBankEntryAndTakesTheAmount() {
        wallet.book("01", "100", "充值")
        val page = open("/pay/wallet/withdrawal")
        // With one 100 booking, the whole 100 is withdrawable.
        waitFor { page.item(R.id.withdrawalItemView).text.toString() == "¥ 100" }

        page.fill(R.id.nameItemView, "张三")
        page.fill(R.id.myBlankItemView, "郑州分行")
        page.fill(R.id.blankCardItemView, "6222000011112222")
        page.fill(R.id.mobileItemView, mobile)
        page.fill(R.id.withdrawalMoneyItemView, "60")
        page.findViewById<View>(R.id.submitBtn).performClick()

        // A successful submit closes the page.
        waitFor { page.isFinishing }
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast())
        assertEquals("60", server.last("def/api/v0.1/account/form").param("appAmount"))
        // The bank details go out as the single entry of bankInfoList, with channel 0201.
        assertEquals(json("transactionChannel", "0201", "cardNo", "6222000011112222", "cardName", "张三",
            "bankName", "郑州分行", "mobile", mobile), (wallet.withdrawals[0]["bankInfoList"] as List<*>)[0])
        // The server deducts the 60 on submit, leaving 100 - 60 = 40.
        assertEquals("40", wallet.balance.toPlainString())
    }

    @Test
    fun withdrawalAboveTheWithdrawableAmountIsRefused() {
        wallet.book("01", "100.5", "充值")
        wallet.book("02", "20", "充电消费")
        val page = open("/pay/wallet/withdrawal")
        // 80.5 is the 100.5 top-up less the 20 charge, so the 81 entered below exceeds it.
        waitFor { page.item(R.id.withdrawalItemView).text.toString() == "¥ 80.5" }

        page.fill(R.id.nameItemView, "张三")
        page.fill(R.id.myBlankItemView, "郑州分行")
        page.fill(R.id.blankCardItemView, "6222000011112222")
        page.fill(R.id.mobileItemView, mobile)
        page.fill(R.id.withdrawalMoneyItemView, "81")
        page.findViewById<View>(R.id.submitBtn).performClick()

        assertEquals("提现金额不能大于可提现金额", ShadowToast.getTextOfLatestToast())
        // Clearing the card number then trips the required-field check instead.
        page.fill(R.id.blankCardItemView, "")
        page.findViewById<View>(R.id.submitBtn).performClick()
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast())
        idle()
        // Neither refusal reached the server.
        assertNull(server.last("def/api/v0.1/account/form"))
    }

    @Test
    fun couponTabsListByStatusAndTheShopGivesCoupons() {
        // Three owned coupons, one each in statuses 01, 03 and 04, plus one shop offer not yet
        // owned.
        wallet.coupon("c1", "满100减10", "10", "满100可用", "2024-12-31", "01")
        wallet.coupon("c2", "满50减5", "5", "满50可用", "2024-06-30", "03")
        wallet.coupon("c3", "新人券", "8", "无门槛", "2024-01-31", "04")
        server.wallets.offer("c4", "周末券", "20", "满200可用", "2024-12-31")
        val tabs = open("/pay/getCoupon/coupon_tabs")
        waitFor { tabs.texts().containsAll(listOf("满100减10", "满50减5", "新人券")) }
        // Each status tab loads its list with its own useStatus; sorting removes any dependence on
        // the order the tabs load.
        val statuses = server.received().filter { it.path == "def/api/open/v0.2/accounts/coupons" }
            .map { it.param("useStatus") }.sorted()
        assertEquals(listOf("01", "03", "04"), statuses)

        tabs.click("更多好券")
        assertEquals("/pay/getCoupon/shop", nextHosted())
        // The shop is opened directly because nextHosted only read the intent.
        val shop = open("/pay/getCoupon/shop")
        waitFor { shop.texts().contains("周末券") }
        shop.click("领取")

        waitFor { shop.isFinishing }
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast())
        assertEquals("c4", server.last("bil/api/v0.1/coupons").param("cpnId"))
        // Claiming adds c4 to the wallet's coupons with status 01.
        assertEquals("01", wallet.coupons.first { it["cpnId"] == "c4" }["useStatus"])
    }

    @Test
    fun recordsShowEachTradeSignedAndPageToTheEnd() {
        // 43 + 1 + 1 = 45 records; outgoing types 02 and 05 show with a minus sign, 01 with a
        // plus.
        repeat(43) { wallet.book("01", "10", "充值") }
        wallet.book("02", "30.5", "充电消费")
        wallet.book("05", "20", "提现")
        val page = open("/pay/wallet/records")
        waitFor { page.texts().containsAll(listOf("- 20", "提现", "- 30.5", "充电消费", "+ 10")) }

        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last row on each poll makes the list load the next page, until all 45
        // rows are in.
        waitFor {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount == 45
        }
        assertEquals(listOf(1, 2, 3), server.received().filter { it.path == "def/api/v0.1/accounts/tradelog" }
            .map { it.intParam("pageNum", 0) })
    }

    @Test
    fun invoicePagesOpen() {
        val wallet = open("/pay/wallet")
        wallet.click("发票")
        // The invoice entry starts the web view activity directly, not the wallet host, with the
        // server's invoice page as its url.
        val invoice = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(WebViewForDsBridgeActivity::class.java.name, invoice.component!!.className)
        assertEquals("${server.baseUrl()}invoice/#/", invoice.getStringExtra("url"))

        val list = open("/pay/wallet/invoice_list")
        assertTrue(list.texts().contains("发票开具"))
    }

    @Test
    fun bothHostRoutesOpenTheirTarget() {
        // The car route, given the recharge path, is expected to open MyCarActivity showing the
        // recharge title.
        ARouter.getInstance().build("/car/my_car").withString("/car/my_car", "/pay/recharge").navigation()
        val page = next<Activity>()
        assertTrue(page is MyCarActivity)
        assertTrue(page.texts().contains("充值"))
    }

    /** The recharge page once both of its discount requests have been answered. */
    private fun openRecharge(): Activity {
        val page = open("/pay/recharge")
        // single() throws unless the host holds exactly one fragment.
        val fragment = (page as FragmentActivity).supportFragmentManager.fragments.single() as RechargeFragment
        // Both conditions must hold: two activity requests received and a Success in the view
        // model's state; the idle after it lets the screen render that state.
        waitFor {
            server.received().count { it.path == "def/api/v0.1/accounts/acts" } == 2 &&
                withState(fragment.discountViewModel) { it.result is Success }
        }
        idle()
        return page
    }

    /** Opens target the way the app's pages do: the wallet host with the target's path. */
    private fun open(target: String): Activity {
        // The target path travels as an extra keyed by the host's own route.
        ARouter.getInstance().build("/wallet/wallet_info").withString("/wallet/wallet_info", target).navigation()
        return next()
    }

    /** The path the last started wallet host was asked to show. */
    private fun nextHosted(): String {
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(WalletInfoActivity::class.java.name, intent.component!!.className)
        return intent.getStringExtra("/wallet/wallet_info")!!
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        // Idling after setText lets text watchers and posted work finish before the next check.
        idle()
    }

    /**
     * ItemView fields are read and written through the view that desc() returns.
     */
    private fun Activity.item(id: Int) = findViewById<com.ls.android.pay.view.ItemView>(id).desc()

    private fun Activity.fill(id: Int, text: String) = item(id).setText(text)

    /** The shown views with a text, the top bars' titles included, and their texts. */
    private fun Activity.shown(): List<Pair<View, String>> {
        val found = mutableListOf<Pair<View, String>>()
        fun walk(view: View) {
            // A hidden view prunes its whole subtree.
            if (!view.isShown) return
            if (view is TextView) found.add(view to view.text.toString())
            // QMUIQQFaceView is checked on its own so that top-bar titles are collected too.
            if (view is QMUIQQFaceView) found.add(view to view.text.toString())
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(window.decorView)
        return found
    }

    private fun Activity.texts() = shown().map { it.second }

    private fun Activity.click(text: String) {
        // A list row takes the click on its item view.
        var target = shown().first { it.second == text }.first
        // Climbs from the matched text to the nearest ancestor with a click listener, stopping at
        // the root.
        while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }
}
