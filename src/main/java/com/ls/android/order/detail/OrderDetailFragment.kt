/*
 * Shows one order's details. It injects the order number from the route arguments, asks the view
 * model to load the order, and draws the loaded result as Epoxy rows in a three-column grid. Two
 * async subscriptions watch the view model state. One sets up the bottom cancel and submit buttons
 * by order status after a load. The other handles a cancellation started from the confirmation
 * dialog: it hides the loading indicator and then either toasts the error or leaves the screen.
 * invalidate rebuilds the rows from state.result on state changes, and charge and payment rows are
 * added only for statuses "06" and "07".
 */
package com.ls.android.order.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.code.simpleController
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.view.spaceRow
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.fragment_order_detail.view.*
import timber.log.Timber

/**
 * This route path lets navigation reach the fragment with an "orderNo" argument, which the inject
 * call in onCreate copies into orderNo.
 */
@Route(path = "/order/detail")
class OrderDetailFragment : BaseEpoxyFragment() {

    /**
     * Assigned in onCreateView and read by invalidate to request a model rebuild.
     */
    private lateinit var recyclerView: EpoxyRecyclerView


    /**
     * Filled from the "orderNo" argument by ARouter.inject in onCreate; a null value is passed to
     * the view model as an empty string.
     */
    @JvmField
    @Autowired
    var orderNo: String? = null

    val viewModel: OrderDetailViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before onViewCreated reads orderNo, so it runs here, ahead of
        // the subscriptions.
        ARouter.getInstance().inject(this)
        // uniqueOnly() delivers each distinct cancelResult value once, so the same result does not
        // toast or pop the back stack a second time.
        viewModel.asyncSubscribe(
            OrderDetailState::cancelResult,
            uniqueOnly(),

            onFail = {

                dismissLoading()
                toast(ErrorEnvelope.fromThrowable(it)!!.msg)

            },
            onSuccess = {

                toast("订单取消成功")
                dismissLoading()
                popBackStack()

            })

        // After a successful load, the button labels, visibility and listeners are set from
        // orderStatus; statuses not listed leave the buttons as the layout defines them.
        viewModel.asyncSubscribe(
            OrderDetailState::result,
            onFail = {
                toast(ErrorEnvelope.fromThrowable(it)!!.msg)
                Timber.e(it)
            },
            onSuccess = {
                when (it.orderStatus) {
                    "02" -> {
                        // Status "02": both buttons are shown, labelled cancel order and pay, and
                        // cancel opens cancelDialog.
                        requireView().cancel.also {
                            it.text = "取消订单"
                        }
                        requireView().submit.also {
                            it.text = "付款"

                        }
                        requireView().cancel.visibility = View.VISIBLE
                        requireView().submit.visibility = View.VISIBLE
                        requireView().cancel.setOnClickListener {
                            cancelDialog()
                        }
                    }

                    "03" -> {
                        // Status "03": both buttons are shown, labelled cancel order and charge,
                        // and cancel opens cancelDialog.
                        requireView().cancel.also {
                            it.text = "取消订单"

                        }
                        requireView().submit.also {
                            it.text = "充电"

                        }
                        requireView().cancel.visibility = View.VISIBLE
                        requireView().submit.visibility = View.VISIBLE
                        requireView().submit.setOnClickListener {
                        }
                        requireView().cancel.setOnClickListener {
                            cancelDialog()
                        }

                    }

                    "04" -> {
                        // Status "04" makes only submit visible; cancel keeps whatever visibility
                        // it already had.
                        requireView().submit.also {
                            it.text = "充电查看"

                        }
                        requireView().submit.visibility = View.VISIBLE



                    }
                    "06" -> {
                        // Status "06": submit uses the ok string and goes back.
                        requireView().submit.also {
                            it.setText(R.string.ok)

                        }
                        requireView().submit.visibility = View.VISIBLE
                        requireView().submit.setOnClickListener {
                            popBackStack()
                        }
                    }

                    "07" -> {
                        // Status "07": cancel is labelled evaluate, and submit uses the ok string
                        // and goes back.
                        requireView().cancel.also {
                            it.text = "评价"
                        }
                        requireView().submit.also {
                            it.setText(R.string.ok)
                        }

                        requireView().cancel.visibility = View.VISIBLE
                        requireView().submit.visibility = View.VISIBLE
                        requireView().submit.setOnClickListener {
                            popBackStack()
                        }

                    }

                }
            }
        )
    }

    /**
     * Inflates the layout, keeps the Epoxy list for invalidate, gives it a three-column
     * GridLayoutManager and attaches this fragment's controller.
     */
    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_order_detail, container, false)
        val epoxyRecyclerView = view.findViewById<EpoxyRecyclerView>(R.id.epoxyRecyclerView)
        this.recyclerView = epoxyRecyclerView
        epoxyRecyclerView.layoutManager = GridLayoutManager(activity, 3)
        epoxyRecyclerView.setController(epoxyController)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title reads order details.
        requireView().topBar.setTitle("订单详情")

        requireView().topBar.addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }

        // The order number (empty if it was never injected) must reach the view model before
        // order() loads it; the loaded state.result then drives both the controller and the button
        // subscription.
        viewModel.setOrderNo(orderNo ?: "")
        viewModel.order()
    }



    /**
     * Each rebuild re-runs the controller below against the latest state.
     */
    override fun invalidate() {
        recyclerView.requestModelBuild()
    }

    /**
     * Nothing is built until result holds a value, so the list stays empty while loading or after
     * a failure. Missing fields show as empty strings.
     */
    override fun epoxyController(): MvRxEpoxyController = simpleController(viewModel) { state ->
        if (state.result.invoke() == null) {
            return@simpleController
        }
        state.result.invoke()?.let {

            // Only the first charge-order entry is used; firstOrNull gives null for an empty or
            // null list, and the rows then show blank values.
            val chargeOrderInfo = it.chargeOrderList?.firstOrNull()

            headerRow {
                id("orderDetailHeader")
                orderNo(it.orderNo ?: "")
                address(chargeOrderInfo?.stationAddr ?: "")
                time(it.applyTime ?: "")
                status(it.orderStatusName ?: "")
            }

            itemRow {
                id("status")
                title("状态")
                desc(it.orderStatusName)
            }
            itemRow {
                id("stationName")
                title("站名")
                desc(chargeOrderInfo?.stationName)
            }
            itemRow {
                id("pileName")
                title("桩名")
                desc(chargeOrderInfo?.pileName ?: "")
            }
            itemRow {
                id("gunName")
                title("枪名")
                desc(chargeOrderInfo?.gunName ?: "")
            }
            // Statuses "06" and "07" add charge duration and energy rows. Example: chargeTimes
            // "30" shows as "30分钟", while a null shows just "分钟".
            when (it.orderStatus) {
                "02"->{

                }
                "03" ->{

                }
                "04"->{
                    requireView().submit.also {
                        it.text = "充电"
                    }
                    requireView().submit.visibility = View.VISIBLE
                }
                "05"->{

                }
                "06"->{
                    itemRow {
                        id("chargeTime")
                        title("充电时长")
                        desc((chargeOrderInfo?.chargeTimes ?: "") + "分钟")
                    }
                    itemRow {
                        id("chargeKwh")
                        title("充电电量")
                        desc((chargeOrderInfo?.chargePq ?: "") + "度")
                    }
                    // The first payment uses itemRow and later ones use payItemRow; the ids pay0,
                    // pay1 and so on keep each row unique. A null list adds no payment rows, and a
                    // null item shows an empty title with only "元".
                    it.payDetList?.forEachIndexed { index, payDetListItem ->

                        if (index==0){
                            itemRow {
                                id("pay$index")
                                title(payDetListItem?.payTypeName ?: "")
                                desc((payDetListItem?.payAmt ?: "") + "元")
                            }
                        }
                        else{
                            payItemRow {
                                id("pay$index")
                                title(payDetListItem?.payTypeName ?: "")
                                desc((payDetListItem?.payAmt ?: "") + "元")
                            }
                        }


                    }

                }
                "07"->{
                    itemRow {
                        id("chargeTime")
                        title("充电时长")
                        desc((chargeOrderInfo?.chargeTimes ?: "") + "分钟")
                    }
                    itemRow {
                        id("chargeKwh")
                        title("充电电量")
                        desc((chargeOrderInfo?.chargePq ?: "") + "度")
                    }
                    it.payDetList?.forEachIndexed { index, payDetListItem ->

                        if (index==0){
                            // Only status "07" adds a spacer before the first payment. Its fixed
                            // id "space" is used once, because this branch runs only at index 0.
                            spaceRow {
                                id("space")
                            }
                            itemRow {
                                id("pay$index")
                                title(payDetListItem?.payTypeName ?: "")
                                desc((payDetListItem?.payAmt ?: "") + "元")
                            }
                        }
                        else{
                            payItemRow {
                                id("pay$index")
                                title(payDetListItem?.payTypeName ?: "")
                                desc((payDetListItem?.payAmt ?: "") + "元")
                            }
                        }

                    }
                }
            }





        }
    }

    /**
     * Asks the user to confirm. Only the confirm action shows loading and calls cancel(). The
     * outcome reaches the cancelResult subscription in onCreate, which hides the loading indicator
     * again.
     */
    fun cancelDialog() {
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle("提示")
            .setMessage("您确定要取消当前订单吗？")
            .addAction("取消") { dialog, _ -> dialog.dismiss() }
            .addAction("确定") { dialog, _ ->
                dialog.dismiss()
                showLoading()
                viewModel.cancel()
            }
            .create(R.style.QMUI_Dialog)
            .show()
    }

}
