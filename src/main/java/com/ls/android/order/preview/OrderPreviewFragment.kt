/*
 * Shows a charging order preview for a scanned QR code as an Epoxy grid whose rows are rebuilt
 * from OrderPreviewState. onCreate injects qrCode through ARouter, subscribes to the async result
 * and then calls setQRCode and gun. Once result succeeds, it asks the view model for wallet and
 * coupon data, and for car data when the local config says the user has cars. invalidate, called
 * by MvRx on state changes, requests a model build, and epoxyController adds rows only once result
 * holds a value. Private String extensions build colored and resized spans for the header, balance
 * and price text.
 */
package com.ls.android.order.preview

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.toast
import com.ls.android.order.R
import com.ls.android.persistence.code.BaseEpoxyFragment
import com.ls.android.persistence.code.MvRxEpoxyController
import com.ls.android.persistence.code.simpleController
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.koin.android.ext.android.inject

@Route(path = "/order/preview")
class OrderPreviewFragment : BaseEpoxyFragment() {

    /**
     * ARouter's inject sets this from the "qrCode" argument. When it is null, an empty string is
     * passed on instead.
     */
    @Autowired
    @JvmField
    var qrCode: String? = null

    private lateinit var recyclerView: EpoxyRecyclerView

    val currentConfig: CurrentConfigType by inject()

    val viewModel: OrderPreviewViewModel.ViewModel by fragmentViewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before qrCode is read below, or setQRCode and gun would get an empty code.
        ARouter.getInstance().inject(this)

        // 监听逻辑
        viewModel.asyncSubscribe(OrderPreviewState::result, onFail = {
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }, onSuccess = {
            viewModel.wallet()
            viewModel.coupon()
            if (currentConfig.local().orderPreviewData.haveCars) viewModel.car()
        })

        // The wallet, coupon and car loads run only from the onSuccess callback above, so they
        // follow a successful result rather than these calls directly.
        viewModel.setQRCode(qrCode ?: "")
        viewModel.gun(qrCode ?: "")
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {

        return inflater.inflate(R.layout.fragment_order_preview, container, false)
            .also {
                // invalidate reads recyclerView, which is assigned only here, so a model build
                // cannot be requested before the view exists.
                recyclerView = it.findViewById(R.id.epoxyRecyclerView)
                // layout_manager
                recyclerView.layoutManager = GridLayoutManager(activity, 3)
                recyclerView.setController(epoxyController)
            }
    }

    /**
     * No rows are built while state.result() is null. After that, every section reads that result,
     * showing " - - " or an empty string for missing values.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        state.result()?.also {

            headerRow {
                id("header")
                title(it.stationName ?: "")
                display(it.displayGunName ?: "")
                qRCode(qrCode ?: "")
                // Each header value passes through bindHeadGridColor, which grays the formatted
                // text up to its first newline.
                voltage(
                    getString(
                        R.string.order_preview_voltage,
                        it.voltage ?: " - - "
                    ).bindHeadGridColor()
                )
                current(
                    getString(
                        R.string.order_preview_current,
                        it.current ?: " - - "
                    ).bindHeadGridColor()
                )
                power(getString(R.string.order_preview_power, it.power ?: " - - ").bindHeadGridColor())
            }

            priceRow {
                id("price")
                // A priceRemark such as "1.2元/度" becomes "当前单价:1.2元/度" with only 1.2 orange and
                // enlarged. A missing remark yields " - - " in that slot.
                title((it.defAmt?.priceRemark ?: " - - ").setCurPrice())
                chip("全天")
                descClickListener { _ -> }
            }

            // wallet() can be null, and the balance row then shows just "元".
            state.wallet().also { wallet ->
                titleRow {
                    id("balance")
                    // An empty string leaves only the label 账户余额, so the orange span from 4 to 4
                    // covers nothing.
                    title("".bindBalanceTitleColor())
                    icon(R.string.wallet_iconfont)
                    color(R.color.colorAccent)
                }

                itemRow {
                    id("balance1")
                    nextGone(true)
                    nextText(R.string.recharge)
                    title("账户余额")
                    desc("${wallet?.balance() ?: ""}元")
                    descClickListener { model, parentView, clickedView, position ->
                    }
                }
            }

            // 优惠券
            titleRow {
                id("getCoupon")
                title("优惠券")
                icon(R.string.coupons_icon)
                color(R.color.crayon_orange)
                descColor(R.color.crayon_orange)
                // Shows the coupon name when state.coupon is set, and otherwise the no-coupon
                // text.
                state.coupon?.also { desc(it.cpnName) } ?: desc("暂无可用优惠券")
            }

            itemRow {
                id("coupon1")
                title("优惠券根据实际充值金额进行抵扣，未达条件则无法抵扣")
            }

            // This uses the same config check as onCreate, so this section appears only where car
            // data is requested.
            if (currentConfig.local().orderPreviewData.haveCars) {
                // When cars() yields null, the add-car row is shown instead. Only the first car's
                // licence number is displayed, or nothing if the list is empty or null.
                state.cars()?.also { car ->
                    val carData = car.carList?.firstOrNull()
                    titleRow {
                        id("car")
                        title("我的爱车")
                        icon(R.string.cheliang_icon)
                        color(R.color.forest_green)
                        desc("${carData?.licenseNo ?: ""} ▼ ")
                        descColor(R.color.colorAccent)
                    }

                } ?: addCarRow {
                    id("addCar")
                    title("添加车辆")
                    descClickListener { model, parentView, clickedView, position ->
                    }
                }
            }

            titleRow {
                id("park")
                title("停车信息")
                icon(R.string.park_car_icon)
                color(R.color.colorAccent)
            }

            itemRow {
                id("park1")
                title(it.parkPrice ?: "暂无停车费用信息")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("提交订单")

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .addLeftBackImageButton()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The back button removes this fragment from the back stack.
                    popBackStack()
                }
            })
    }

    override fun invalidate() {
        // This rebuilds rows from the latest state through the controller attached in
        // onCreateView.
        recyclerView.requestModelBuild()
    }

    /**
     * The label 账户余额 is four characters long, so start = 4 colors only the appended text. For
     * example, "12.5" gives "账户余额12.5" with indices 4 to 8 orange.
     */
    private fun String.bindBalanceTitleColor(): SpannableString {
        val start = 4
        val newContent = "账户余额${this}"
        val span = SpannableString(newContent)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.crayon_orange)),
            start,
            newContent.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return span
    }

    private fun String.bindHeadGridColor(): SpannableString {
        // end is the first line of the text. For "220V\nVoltage", indices 0 to 4 turn gray, and
        // without a newline the whole string is gray.
        val end = split("\n")[0]
        val span = SpannableString(this)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.text_content_gray)),
            0,
            end.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return span
    }

    /**
     * Cuts the text at "元/度", dropping the unit and anything after it, then builds
     * "当前单价:<price>元/度". Index 5 is the length of the prefix "当前单价:". For example, "1.2元/度(峰)"
     * gives spans from 5 to 8, covering just "1.2".
     */
    private fun String.setCurPrice(): SpannableString {
        var newStr = this@setCurPrice
        if (contains("元/度")) {
            newStr = newStr.substring(0, indexOf("元/度"))
        }

        val endText = "当前单价:${newStr}元/度"
        val span = SpannableString(endText)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.crayon_orange)),
            5,
            "当前单价:${newStr}".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The same price range is drawn 1.4 times the size of the surrounding text.
        span.setSpan(
            RelativeSizeSpan(1.4f),
            5,
            "当前单价:${newStr}".length, 0
        )
        return span
    }
}
