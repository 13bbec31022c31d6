/*
 * Builds the order-preview list as Epoxy rows from the preview state and the coupon state. Nothing
 * is drawn until the preview result has loaded. Rows are then added in a fixed order: header, then
 * either the activity-price row or the fare row, the coupon row, a payment row chosen by pay
 * channel, price, car plate and parking. The fragment's rule, dialog, payChannel and carDialog
 * fields are shared with the click listeners. Each listener sets rule or dialog just before it
 * shows that dialog, so the dialog reads the fresh value.
 */
package com.ls.android.zj.order

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.airbnb.epoxy.EpoxyController
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.order.preview.OrderPreviewState
import com.ls.android.persistence.data.PayValue
import com.ls.android.persistence.viewmodel.ActViewModelState
import com.ls.android.persistence.viewmodel.CouponViewModelState
import com.ls.android.zj.R
import com.ls.android.zj.order.preview.CarInfoRowModel_
import com.ls.android.zj.order.preview.FareRowModel_
import com.ls.android.zj.order.preview.HeaderRowModel_
import com.ls.android.zj.order.preview.PaymentRowModel_
import com.ls.android.zj.order.preview.PaymentShareRowModel_
import com.ls.android.zj.order.preview.PaymentWalletRowModel_
import com.ls.android.zj.order.preview.PriceRowModel_
import com.ls.android.zj.order.preview.StopCarRowModel_
import com.ls.android.zj.station.StationCouponBottomDialogFragment
import com.ls.android.zj.station.expory.detail.ActDetailRowModel_
import com.ls.android.zj.station.expory.detail.CollarsRowModel_

/** The listeners in this package name the controller by this name. */
internal typealias OrderPreviewFragmentEpoxyController = OrderPreviewEpoxyController

/**
 * A four-argument function object, so it can be passed wherever a (controller, state, couponState,
 * actState) -> Unit builder is expected; the fragment supplies strings, colors, dialogs and shared
 * fields.
 */
internal class OrderPreviewEpoxyController(val fragment: OrderPreviewFragment) :
    Function4<EpoxyController, OrderPreviewState, CouponViewModelState, ActViewModelState, Unit> {
    override fun invoke(
        controller: EpoxyController,
        state: OrderPreviewState,
        couponState: CouponViewModelState,
        actState: ActViewModelState
    ) {
        // When result() yields null, no row is added and the list stays empty.
        state.result()?.let { result ->
            //头部图标信息
            HeaderRowModel_().apply {
                // Each fixed id lets Epoxy match the same row across rebuilds instead of
                // recreating it.
                id("header")
                title(result.stationName.orEmpty())
                display(result.displayGunName.orEmpty())
                qRCode("设备ID：".plus(fragment.qrCode.orEmpty()))
                // A missing voltage, current or power is formatted as the " - - " placeholder, and
                // bindHeadGridColor styles each string.
                voltage(
                    fragment.bindHeadGridColor(
                        fragment.getString(R.string.order_preview_voltage, result.voltage ?: " - - ")
                    )
                )
                current(
                    fragment.bindHeadGridColor(
                        fragment.getString(R.string.order_preview_current, result.current ?: " - - ")
                    )
                )
                power(
                    fragment.bindHeadGridColor(
                        fragment.getString(R.string.order_preview_power, result.power ?: " - - ")
                    )
                )
            }.addTo(controller)
            // A null actTag counts as "0". The activity row appears only for "1" without share
            // pay, so share pay always gets the fare row.
            if ((result.actTag ?: "0") == "1" && !state.isSharePay) {
                ActDetailRowModel_().apply {
                    id("act")
                    originalPrice(result.priceRemark)
                    actPrice(result.actPriceNum)
                    descClickListener { _, _, _, _ ->
                        fragment.activity?.let {
                            // rule is set before show so the shared rule dialog displays
                            // ruleDetail here and scope in the second listener.
                            fragment.rule = result.ruleDetail.orEmpty()
                            fragment.dialog = fragment.ruleDialog
                            fragment.ruleDialog.show(fragment.activity!!)
                        }
                    }
                    actDetailClickListener { _, _, _, _ ->
                        fragment.activity?.let {
                            fragment.rule = result.scope.orEmpty()
                            fragment.dialog = fragment.ruleDialog
                            fragment.ruleDialog.show(fragment.activity!!)
                        }
                    }
                }.addTo(controller)
            } else {
                //收费规则
                FareRowModel_().apply {
                    id("fare")
                    // "当前单价：" is 5 characters, so the span colors from the price up to the last 3
                    // characters. For example, "1.50元/度" gives length 12 and colors indices 5 to
                    // 9, "1.50". With length 8 the span is empty.
                    val s = SpannableString("当前单价：".plus(result.defAmt?.priceRemark))
                    if (s.length >= 8) {
                        s.setSpan(
                            ForegroundColorSpan(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.neon_carrot
                                )
                            ),
                            5,
                            s.length - 3,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    title(s)
                    descClickListener { _, _, _, _ ->
                        fragment.activity.let {
                            fragment.rule = result.ruleDetail.orEmpty()
                            fragment.dialog = fragment.ruleDialog
                            fragment.ruleDialog.show(fragment.activity!!)
                        }
                    }

                }.addTo(controller)
            }
            //优惠券
            couponState.stationDetailCouponResult()?.let { result1 ->
                result1.queryList?.let { queryList ->
                    if (queryList.isNotEmpty() && !state.isSharePay) {
                        // The coupon row needs a loaded, non-empty coupon list and no share pay.
                        // Tapping it opens a bottom sheet with that same list on the child
                        // fragment manager.
                        CollarsRowModel_().apply {
                            id("getCoupon")
                            date(queryList)
                            rowClickListener { _ ->
                                StationCouponBottomDialogFragment.newInstance(
                                    queryList
                                ).show(
                                    fragment.childFragmentManager,
                                    "coupondialog"
                                )
                            }
                        }.addTo(controller)
                    }
                }
            }
            // A null payChannel is stored and compared as "02". "02" gets the plain payment row,
            // and any other channel waits for wallet() to load before showing a wallet row.
            fragment.payChannel = result.payChannel ?: "02"
            if ((result.payChannel ?: "02") != "02") {
                state.wallet()?.let { result1 ->
                    //共享钱包布局
                    if ((result1.corporateAccFlag ?: "0") == "1" && result.payChannel!="01") {
                        PaymentShareRowModel_().apply {
                            id("payShare")
                            money(result1.accFreeAmt)
                            corporateAccGetAmt(result1.corporateAccGetAmt)
                            payType(state.isSharePay)
                            // Recharge routes to wallet info and passes "/pay/recharge" as an
                            // extra keyed by the route path.
                            rechargeClickListener { model, parentView, clickedView, position ->
                                ARouter.getInstance().build("/wallet/wallet_info")
                                    .withString("/wallet/wallet_info", "/pay/recharge").navigation()
                            }
                            // The checked listener receives this controller, the wallet data and
                            // the current state, so it can react to a pay-type switch.
                            payTypeChangeListener(OrderPreviewPaymentShareCheckedListener(this@OrderPreviewEpoxyController, result1, state))
                        }.addTo(controller)
                    } else {
                        //钱包布局
                        PaymentWalletRowModel_().apply {
                            id("paymentWallet")
                            money(result1.accFreeAmt)
                            rechargeClickListener { model, parentView, clickedView, position ->
                                ARouter.getInstance().build("/wallet/wallet_info")
                                    .withString("/wallet/wallet_info", "/pay/recharge").navigation()

                            }
                        }.addTo(controller)
                    }
                }
            } else {
                PaymentRowModel_().apply {
                    id("payment")
                }.addTo(controller)
            }
            //价格模块
            PriceRowModel_().apply {
                id("price")
                money(state.money)
                // The flag is true only when the state's pay type equals PayValue.WALLET.
                payType(state.payType == PayValue.WALLET)
                options(fragment.currentConfig.chargePrePayOption())
            }.addTo(controller)
            // The car row appears only after carInfoResult() has loaded.
            state.carInfoResult()?.let { result ->
                //选择车牌号
                CarInfoRowModel_().apply {

                    id("carInfo")
                    // A non-empty carText is also pushed into the car dialog, when one exists, so
                    // the dialog and the row show the same plate.
                    if (!TextUtils.isEmpty(state.carText)) {
                        fragment.carDialog?.setAddCarNum(state.carText)
                        carInfo(state.carText)
                    }
                    // carList must be non-null here. Any car gives the "select plate" label, and
                    // none gives the "add plate" label.
                    if (result.carList!!.size > 0) {
                        detail("选择车牌")
                    } else {
                        detail("添加车牌")
                    }
                    descClickListener { view ->
                        if (result.carList!!.size > 0) {
                            // Under share pay, tapping with cars goes to the my-car route rather
                            // than the picker dialog.
                            if (state.isSharePay) {
                                ARouter.getInstance().build("/car/my_car")
                                    .withString("/car/my_car", "/pay/recharge").navigation()
                            } else {
                                fragment.activity?.let {
                                    // The listener builds the car dialog once, reloads it with
                                    // these cars and shows it.
                                    OrderPreviewCarInfoRowClickListener(this@OrderPreviewEpoxyController, state, result).onClick(view)
                                    // This assignment comes after onClick because the listener
                                    // creates carDialog. Reading it before the first click would
                                    // hit the non-null assertion.
                                    fragment.dialog = fragment.carDialog!!
                                }
                            }
                        } else {
                            // With no cars, the tap goes to the my-car route to add one.
                            ARouter.getInstance().build("/car/my_car")
                                .withString("/car/my_car", "/pay/recharge").navigation()
                        }
                    }
                }.addTo(controller)
            }
            StopCarRowModel_().apply {
                id("stopCar")
                // An empty or null parkInfo falls back to a fixed notice that no parking
                // information exists and the site's actual fee applies.
                if (TextUtils.isEmpty(state.parkInfo)) {
                    desc("暂无停车信息，以场地实际费用为准。")
                } else {
                    desc(state.parkInfo)
                }
            }.addTo(controller)
        }
    }
}
