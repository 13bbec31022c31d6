/*
 * Shows a charging order preview for the gun named by the routed qrCode and submits the order when
 * the next button passes its balance checks. onCreate injects qrCode, registers for EventBus,
 * seeds the amount, wires the MvRx subscriptions and then asks the view model for the gun and the
 * car info. The result subscription starts the coupon, activity and wallet loads, and the wallet
 * subscription fills the fields that the click handler compares with monty before calling orderV2.
 * The price dialog, the Epoxy controller and the EventBus handlers push amounts and car numbers
 * back into the view model, and invalidate rebuilds the Epoxy models.
 */
package com.ls.android.zj.order

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.toast
import com.ls.android.base.views.QuickAdapter
import com.ls.android.order.preview.OrderPreviewState
import com.ls.android.order.preview.OrderPreviewViewModel
import com.ls.android.persistence.code.BaseEpoxyFragment
import com.ls.android.persistence.code.MvRxEpoxyController
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.code.simpleController
import com.ls.android.persistence.data.PayValue
import com.ls.android.persistence.event.CarAddEvent
import com.ls.android.persistence.event.OrderEvent
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.libs.ext.setBackgroundDividerEnabled
import com.ls.android.persistence.libs.preferences.StringMMKV
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.viewmodel.ActViewModel
import com.ls.android.persistence.viewmodel.ActViewModelState
import com.ls.android.persistence.viewmodel.CouponViewModel
import com.ls.android.zj.R
import com.ls.android.zj.views.CarInfoDialog
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

@Route(path = "/zj/order/preview")
class OrderPreviewFragment : BaseEpoxyFragment() {
    @JvmField
    @Autowired
    var qrCode: String? = null

    /**
     * All three view models are scoped to this fragment and are handed together to
     * simpleController, so a change in any of them rebuilds the models.
     */
    val viewModel: OrderPreviewViewModel.ViewModel by fragmentViewModel()
    private val couponViewModel: CouponViewModel.ViewModel by fragmentViewModel()
    private val actViewModel: ActViewModel.ViewModel by fragmentViewModel()
    val currentConfig: CurrentConfigType by inject()
    val mmkv: MMKV by inject()


    private lateinit var recyclerView: EpoxyRecyclerView
    private lateinit var topBar: QMUITopBarLayout
    var actUrl = ""
    /**
     * The local val in the result subscription shadows this field, so the handler never changes
     * it.
     */
    var payChannel = "02" // 支付渠道  01 钱包支付  02 阿里支付 默认阿里支付
    /**
     * These are filled by the wallet subscription, with 0.0 for null or unparsable text, and are
     * read only by the next button's checks.
     */
    private var corporateAccGetAmt: Double = 0.0
    private var currentWallet: Double = 0.0
    private var accPayCustAmt: Double = 0.0
    /**
     * This mirrors the state's money as a number. Text that does not parse gives 0.0, which passes
     * every balance check.
     */
    var monty = 0.0
    private var isSharePay = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // inject must run before setQRCode and gun at the end of onCreate, or they would receive
        // an empty code.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)

        // A stored recharge amount wins; an empty one falls back to the config's defaultBalance. A
        // positive wallet amt from chargeInfo later overwrites this amount.
        val mone = StringMMKV(mmkv, "re_charge_amount", "")
        if (TextUtils.isEmpty(mone.get()))
            viewModel.setMoney(currentConfig.defaultBalance())
        else
            viewModel.setMoney(mone.get())

        // On failure this only toasts and the page stays open.
        viewModel.asyncSubscribe(OrderPreviewState::result, onFail = { error ->
            toast(ErrorEnvelope.fromThrowable(error).msg)
        }) { result ->
            if (result.ret != 200)  {
                toast(result.msg)
                popBackStack()
                return@asyncSubscribe
            }

            // A queue count above zero, for example "2", tells the user how many owners must leave
            // first and pops back. A null count is treated as "0".
            if (Integer.parseInt(result.queuingNumber ?: "0") > 0) {
                toast("还需等待${result.queuingNumber ?: "0"}位车主离开才可充电")
                popBackStack()
                return@asyncSubscribe
            }

            // "01" and "03" select WALLET, and "02" or a null channel selects A_LI. Any other code
            // leaves the pay type unchanged.
            val payChannel = result.payChannel ?: "02"
            when (payChannel) {
                "01" -> viewModel.setPayType(PayValue.WALLET)
                "02" -> viewModel.setPayType(PayValue.A_LI)
                "03" -> viewModel.setPayType(PayValue.WALLET)
            }

            // A missing stationId is sent as an empty string to both loads.
            couponViewModel.getStationDetailCoupon(result.stationId ?: "")
            actViewModel.stationAct(result.stationId ?: "")

            // This triggers the wallet subscription below, which fills the balances used by the
            // next button.
            viewModel.wallet()

            // The adapter is created in onCreateView, and while it is still null the price rows
            // are skipped.
            priceAdapter?.let {
                val list = arrayListOf<Pair<String, String>>()
                // There are two rows, charge fee and service fee, and a missing value shows as
                // blank.
                list.add(Pair<String, String>("充电费", result.defAmt?.chargeAmt ?: ""))
                list.add(Pair<String, String>("服务费", result.defAmt?.serviceAmt ?: ""))
                it.setNewData(list)
            }
        }

        viewModel.asyncSubscribe(OrderPreviewState::chargeInfo, onFail = { error ->
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(error).msg)
        }) { result->
            result.gunDetail?.let { gunDetail ->
                if (gunDetail.workstate != 2L) {
                    // The connection check applies only when workstate is not 2. A carbis other
                    // than 0 then sends the user back to re-plug the gun.
                    if (gunDetail.carbis != 0L) {
                        toast("车辆未连接，请重新拔插枪")
                        popBackStack()
                        return@asyncSubscribe
                    }
                }

                // A positive amt, for example "35.5", becomes both money and the maximum money.
                // Zero or less, for example "0", becomes "1".
                result.wallet?.amt?.let {
                    viewModel.setMoney(if (it.toDouble() > 0) it else "1")
                    viewModel.setMaxMoney(if (it.toDouble() > 0) it else "1")
                }
                // Returning Unit keeps the let non-null, so the run branch fires only when
                // gunDetail is null and not when wallet or amt is missing.
                Unit

            } ?: run {
                // With no gun detail, the message is shown and the page closes.
                toast(result.msg)
                popBackStack()
            }
        }

        // uniqueOnly() keeps a repeated order result from being handled a second time. An order
        // with an amount to pay is paid by the view model; payResult takes it on.
        viewModel.asyncSubscribe(OrderPreviewState::orderResult, uniqueOnly(), onFail = { error ->
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(error).msg)
        }, onSuccess = OrderResultHandler(this))

        viewModel.asyncSubscribe(OrderPreviewState::payResult, uniqueOnly(), onFail = { error ->
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(error).msg)
        }, onSuccess = PayResultHandler(this))

        // 活动
        actViewModel.asyncSubscribe(ActViewModelState::actResult, onFail = { error ->
            toast(ErrorEnvelope.fromThrowable(error).msg)
        }) { result->
            actUrl = result.actModel?.actDetailUrl ?: ""
            // A missing parkInfo is passed as an empty string.
            viewModel.setParkInfo(result.actModel?.parkInfo ?: "")
        }


        // 企业账户
        viewModel.asyncSubscribe(OrderPreviewState::wallet, onFail = { error ->
            toast(ErrorEnvelope.fromThrowable(error).msg)
        }) { result ->
            accPayCustAmt = result.accPayCustAmt?.toDoubleOrNull() ?: 0.0
            // The free amount is what the next button treats as the personal wallet balance.
            currentWallet = result.accFreeAmt?.toDoubleOrNull() ?: 0.0
            corporateAccGetAmt = result.corporateAccGetAmt?.toDoubleOrNull() ?: 0.0

            // Only the flag "1" turns share pay on. Nothing here turns it off again.
            if ((result.corporateAccFlag ?: "0") == "1") {
                viewModel.isSharePay(true)
            }
        }


        // Each money change updates monty and repaints moneyTextView. This needs the fragment's
        // view to exist, because of view!!.
        viewModel.selectSubscribe(OrderPreviewState::money) {
            monty = (it.toDoubleOrNull() ?: 0.0)
            view!!.findViewById<TextView>(R.id.moneyTextView).text = setColorMoney(it)
        }

        // This keeps a local copy so the click handler can read the mode without going through
        // state.
        viewModel.selectSubscribe(OrderPreviewState::isSharePay) {
            isSharePay = it
        }


        // After a car is deleted, the car info is loaded again so the list matches the server.
        viewModel.asyncSubscribe(OrderPreviewState::deleteCarResult, uniqueOnly(), onFail = { error ->
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(error).msg)
        }) { result->
            dismissLoading()
            toast(result.msg)
            viewModel.carInfo()
        }

        // The code is stored before gun is called with it.
        viewModel.setQRCode(qrCode ?: "")
        viewModel.gun(qrCode ?: "")
        viewModel.carInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        // The price dialog is built here, so every subscription that uses priceAdapter depends on
        // this method having run.
        val view = inflater.inflate(R.layout.fragment_order_preview, container, false)
        recyclerView = view.findViewById(R.id.epoxyRecyclerView)
        topBar = view.findViewById(R.id.topBar)

        // The grid has three spans, which the Epoxy controller's models lay out within.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        recyclerView.setController(epoxyController)


        // The dialog starts with an empty list, and the result subscription later fills it through
        // setNewData.
        priceDialog = MaterialDialog(activity!!).customView(R.layout.dialog_order_price)
        val dialogView = priceDialog.findViewById<RecyclerView>(R.id.recyclerView)
        dialogView.layoutManager = LinearLayoutManager(activity)
        priceAdapter = priceAdapter(arrayListOf())
        dialogView.adapter = priceAdapter

        // The close text only dismisses the dialog, so it can be shown again with the same
        // adapter.
        priceDialog.findViewById<TextView>(R.id.closeTextView).setOnClickListener {
            priceDialog.dismiss()
        }

        return view
    }

    override fun epoxyController(): MvRxEpoxyController =
        simpleController(viewModel, couponViewModel, actViewModel, OrderPreviewEpoxyController(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title reads "submit order".
        topBar.setTitle("提交订单")
        topBar.addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }
        //Used to turn off the bottom divider
        topBar.setBackgroundDividerEnabled(false)

        view.findViewById<TextView>(R.id.nextButton).setOnClickListener {
            if (isSharePay) {
                // For example, a limit of 50 with monty at 80 blocks the order. A limit of -1.0
                // skips this check and leaves only the balance check.
                if (corporateAccGetAmt < monty && corporateAccGetAmt != -1.0) {                                // 企业账户可用额度
                    toast("可用额度不足，请联系企业管理员")
                    return@setOnClickListener
                }

                // Both the limit and the balance must cover monty before a shared order is sent.
                if (accPayCustAmt < monty) {                                                                                      // 企业账户余额
                    toast("企业账户余额不足，请联系企业管理员")
                    return@setOnClickListener
                }

            } else {
                // The wallet balance is checked only when this payChannel field is not "02". The
                // epoxy controller sets it from the gun's payChannel.
                if (payChannel!= "02" && currentWallet < monty) {
                    toast("钱包余额不足，请充值")
                    return@setOnClickListener
                }
            }

            // The loading indicator shown here is dismissed by the orderResult and payResult
            // handlers.
            showLoading()
            // The force flag is cleared before each submit. orderV2 then drives the orderResult
            // subscription.
            viewModel.setIfForce(false)
            viewModel.orderV2()
        }


    }

    // Registered in onCreate, so kept while the view is gone (e.g. behind the add-car page).
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Called on state changes, this asks the Epoxy controller to rebuild its models from the
     * current state.
     */
    override fun invalidate() {
        recyclerView.requestModelBuild()
    }

    /**
     * 账户余额标题颜色处理
     */
    private fun bindBalanceTitleColor(balance: String): SpannableString {
        // The label "账户余额" is four characters, so a span from 4 colours only the balance. For
        // "账户余额12.00", it colours "12.00".
        val text = "账户余额$balance"
        val builder = SpannableString(text)
        val orangeColor = ContextCompat.getColor(context!!, R.color.crayon_orange)
        builder.setSpan(ForegroundColorSpan(orangeColor), 4, text.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * 首行之后灰色，首个词加粗放大
     */
    fun bindHeadGridColor(text: String): SpannableString {
        // The text from the end of the first line onward turns gray, and the first space-separated
        // word is bolded and enlarged. For "A 01\nfree", the span from 4 to the end is gray and
        // "A" is bold at 1.4x.
        val result = text.split("\n")
        val type = result[0].split(" ")[0]
        val builder = SpannableString(text)
        val orangeColor = ContextCompat.getColor(context!!, R.color.text_content_gray)
        builder.setSpan(ForegroundColorSpan(orangeColor), result[0].length, text.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)

        builder.setSpan(StyleSpan(Typeface.BOLD), 0, type.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(1.4f), 0, type.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Any "元/度" suffix is cut off and then appended again, so the price is not doubled. For
     * "1.2元/度", the text is "当前单价:1.2元/度", and characters 5 to 8, "1.2", are orange and enlarged.
     */
    private fun setCurPrice(value: String): SpannableString {
        var price = value
        if (price.contains("元/度"))
            price = price.substring(0, price.indexOf("元/度"))

        val text = "当前单价:${price}元/度"
        val tt = SpannableString(text)
        val relativeSizeSpan = RelativeSizeSpan(1.4f)
        val orangeColor = ContextCompat.getColor(context!!, R.color.crayon_orange)
        tt.setSpan(ForegroundColorSpan(orangeColor), 5, "当前单价:$price".length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        tt.setSpan(relativeSizeSpan, 5, "当前单价:$price".length, 0)
        return tt
    }

    /**
     * "实付：" is three characters, so for "25" the span covers "25元".
     */
    private fun setColorMoney(money: String): SpannableString {
        val text = "实付：${money}元"
        val builder = SpannableString(text)
        val orangeColor = ContextCompat.getColor(context!!, R.color.order_item_price)
        builder.setSpan(ForegroundColorSpan(orangeColor), 3, builder.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }


    private fun priceAdapter(data: MutableList<Pair<String, String>>): QuickAdapter<Pair<String, String>> {
        val priceAdapter = PriceAdapter(data, R.layout.rv_item_gun_price, data)
        return priceAdapter
    }

    /**
     * An OrderEvent of type PRICE carries the new amount in obj1 as a String, which is written
     * straight into money.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderEventResult(event: OrderEvent) {
        if (event.type == OrderEvent.PRICE) {
            val money = event.obj1 as String
            viewModel.setMoney(money)
        }
    }

    /**
     * A newly added licence number is shown in the open car dialog and then submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCarAddEventResult(event: CarAddEvent) {
        // When carDialog is null, the number is only sent to carInfoSelect.
        if (event.type == CarAddEvent.CAR_LICENSE_NO) {
            val carNo = event.obj1 as String
            carDialog?.setAddCarNum(carNo)
            viewModel.carInfoSelect(carNo)
        }
    }

    /**
     * This is assigned in onCreateView and must not be touched before it.
     */
    lateinit var priceDialog: MaterialDialog
    private var priceAdapter: QuickAdapter<Pair<String, String>>? = null

    /**
     * onCarAddEventResult updates this dialog when it is set.
     */
    internal var carDialog: CarInfoDialog? = null

    /** The text the rule dialog shows, and the dialog last opened from a row. */
    var rule = ""
    var dialog: Any? = null
    val ruleDialog = RuleDialog()

    /**
     * Each show builds a new dialog and reads rule at that moment, so rule must be set before show
     * is called.
     */
    inner class RuleDialog {
        fun show(activity: Activity) {
            MaterialDialog(activity).show {
                title(text = "收费规则")
                message(text = rule)
                positiveButton(text = "确定")
            }
        }
    }
}
