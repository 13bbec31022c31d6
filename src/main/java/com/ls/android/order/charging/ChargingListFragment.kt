/*
 * Shows a list of charging orders with pull-to-refresh, backed by the shared OrdersViewModel.
 * onCreate injects the routed count and subscribes to load results and the isShowing flag.
 * onViewCreated builds the list, starts the first load and wires refresh. Each result replaces the
 * adapter's rows, and a failure stops the refresh indicator and toasts the error. Rows are styled
 * by order status code.
 */
package com.ls.android.order.charging

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.order.OrdersState
import com.ls.android.order.OrdersViewModel
import com.ls.android.order.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.OrdersResult
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.fragment_charging_list.view.*
import org.jetbrains.anko.toast

@Route(path = "/order/charging/list")
class ChargingListFragment : BaseFragment() {

    companion object {
        fun newInstance() = ChargingListFragment()
    }

    @Autowired
    @JvmField
    var count = 0

    /**
     * Scoped to this fragment by fragmentViewModel; both subscriptions and every load call go
     * through it.
     */
    val orderModel: OrdersViewModel.ViewModel by fragmentViewModel()

    /**
     * Null until onViewCreated, so a result delivered earlier is dropped by the safe call in the
     * success handler.
     */
    private var adapter: QuickAdapter<OrdersResult.OrderCharge>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which reads count for the title.
        ARouter.getInstance().inject(this)
        orderModel.asyncSubscribe(OrdersState::ordersingResult, onFail = {
            view!!.srl.finishRefresh()
            val errorEnvelope = ErrorEnvelope.fromThrowable(it)
            requireActivity().toast(errorEnvelope.msg)
        }) {
            // A null list leaves the rows already shown in place; an empty list clears them.
            if ((it.orderChargeList != null)) {
                adapter?.setNewData(it.orderChargeList)
            }
        }
        // Refresh sets this flag to true; the handler ends the refresh indicator and lowers it
        // again so the next true is a new value.
        orderModel.selectSubscribe(OrdersState::isShowing) {
            if(it){
                // 复位一下
                orderModel.setShowing(false)
                view!!.srl.finishRefresh()
            }
        }
    }

    override fun invalidate() {}

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_charging_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, an injected count of 2 gives the title 2个充电进度.
        this.view!!.topBar.setTitle("${count}个充电进度")
        this.view!!.topBar.addLeftBackImageButton().setOnClickListener { popBackStack() }

        this.view!!.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = adapter(ArrayList())
        this.view!!.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, i ->
            findNavController().navigate(R.id.action_chargingListFragment_to_chargingFragment, Bundle().apply {
                // The tapped row's order number becomes the charging screen's orderNo argument.
                putString("orderNo", adapter?.data?.get(i)?.orderNo)
            })
        }

        // The result reaches the list only through the ordersingResult subscription in onCreate.
        orderModel.ordersing()
        this.view!!.srl.setOnRefreshListener {
            // Raising the flag triggers the isShowing handler, which finishes the refresh
            // indicator.
            orderModel.setShowing(true)
            orderModel.ordersing()
        }
    }

    private fun adapter(data: List<OrdersResult.OrderCharge>): QuickAdapter<OrdersResult.OrderCharge> {
        return object : QuickAdapter<OrdersResult.OrderCharge>(R.layout.rv_item_charging_item, data) {

            override fun convert(helper: QuickHolder, item: OrdersResult.OrderCharge) {
                helper.setText(R.id.title, item.displayGunName)
                // Status 03 shows the time view with icon_qidong, while status 04 hides it and
                // uses icon_dian.
                if (item.orderStatus.equals("03")) {
                    helper.setGone(R.id.time, false)
                    helper.setImageResource(R.id.image, R.mipmap.icon_qidong)
                }
                if (item.orderStatus.equals("04")) {
                    helper.setGone(R.id.time, true)
                    helper.setImageResource(R.id.image, R.mipmap.icon_dian)
                }
                helper.setText(R.id.time, item.applyTime)
                helper.setText(R.id.status, item.orderStatusName)
                // A null status is passed as an empty string, which both helpers map to their gray
                // fallback.
                helper.setTextColor(R.id.status, ContextCompat.getColor(context!!, statusText(item.orderStatus ?: "")))

                helper.setText(R.id.orderNo, "订单号：${item.orderNo}")
                helper.setBackgroundRes(R.id.more, status(item.orderStatus ?: ""))
            }
        }
    }

    /**
     * Background for the row's more view: 03 gives the sunshade shape, 04 the blue one, and any
     * other code, including empty, gray.
     */
    @DrawableRes
    internal fun status(status: String): Int {
        return when (status) {
            "03" -> R.drawable.shape_rect_sunshade_bg
            "04" -> R.drawable.shape_rect_blue_bg
            else -> R.drawable.shape_rect_gray_bg
        }
    }

    /**
     * Text color for the status label, matching status(): 03 sunshade, 04 accent, and anything
     * else content gray.
     */
    @ColorRes
    internal fun statusText(status: String): Int {
        return when (status) {
            "03" -> R.color.sunshade
            "04" -> R.color.colorAccent
            else -> R.color.text_content_gray
        }
    }
}
