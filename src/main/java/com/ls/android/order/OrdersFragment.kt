/*
 * Shows one tab of paged charge orders from an MvRx view model whose state it only reads. Refresh
 * and load-more ask the view model for data, and invalidate then either replaces the list on page
 * 1 or appends the newest page once, telling the adapter whether more can load.
 */
package com.ls.android.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.views.LSEmptyView
import com.ls.android.base.views.LSSwipeRefreshLayout
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.vo.OrdersResult

class OrdersFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so each pager tab keeps its own state, seeded from the OrdersArgs
     * set by newInstance.
     */
    val viewModel: OrdersViewModel.ViewModel by fragmentViewModel()

    private var adapter: QuickAdapter<OrdersResult.OrderCharge>? = null

    // The page list last appended, so repeated invalidates do not append it again.
    private var appendedOrders: Any? = null

    private lateinit var srl: LSSwipeRefreshLayout
    private lateinit var recycleView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View
            = inflater.inflate(R.layout.fragment_orders, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.orders()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycleView = view.findViewById(R.id.recycleView)
        srl = view.findViewById(R.id.srl)

        recycleView.layoutManager = LinearLayoutManager(activity)
        adapter = adapter(arrayListOf())
        recycleView.adapter = adapter

        adapter?.setOnLoadMoreListener({
            viewModel.loadMore()
        }, recycleView)

        srl.setOnRefreshListener {
            viewModel.inputs.setShowing(true)
            viewModel.orders()
        }
        // Reads the tapped row from the adapter's current data, so the order number matches
        // whatever was last set or appended.
        adapter?.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build(getString(R.string.ORDER_DETAIL)).withString("orderNo",adapter?.data?.get(position)?.orderNo).navigation() as BaseFragment
        }
    }

    override fun invalidate() {
        // Whenever the refresh layout is on screen, every render clears the showing flag and calls
        // finishRefresh, whether or not a refresh was running.
        if (srl.isShown){
            viewModel.inputs.setShowing(false)
            srl.finishRefresh()
        }
        withState(viewModel) {
            // Page 1 replaces the whole list, so a refresh drops earlier appended pages; an empty
            // first page also installs the titled empty view.
            if (it.page==1){
                if (it.orders.isEmpty()){
                    val emptyView = LSEmptyView(context!!)
                    emptyView.setTitle("暂无订单信息")
                    adapter?.emptyView = emptyView
                }
                adapter?.setNewData(it.orders)
            }else if (it.orders !== appendedOrders){
                appendedOrders = it.orders
                // A page shorter than 20 items means there is nothing more to load
                if (it.orders.size<20){
                    adapter?.loadMoreEnd()
                }else{
                    adapter?.loadMoreComplete()
                }
                adapter?.addData(it.orders)
            }
            Unit
        }
    }

    private fun adapter(list: MutableList<OrdersResult.OrderCharge>) = object :
        QuickAdapter<OrdersResult.OrderCharge>(R.layout.rv_item_order, list) {
        override fun convert(helper: QuickHolder, item: OrdersResult.OrderCharge) {
            helper.setText(R.id.title,item.displayGunName)
            helper.setText(R.id.address,item.stationName)
            helper.setText(R.id.time,item.applyTime)
            helper.setText(R.id.status,item.orderStatusName)
            // A null status becomes an empty string, which falls into the else branch and gets the
            // gray background.
            helper.setBackgroundRes(R.id.status,status(item.orderStatus?:""))
            helper.setText(R.id.price,"¥ ${item.orderTBal}")
        }
    }

    @DrawableRes
    internal fun status(status: String): Int = when(status){
        "00" -> R.drawable.shape_rect_gray_bg
        "01" -> R.drawable.shape_rect_gray_bg
        "02" -> R.drawable.shape_rect_sunshade_bg
        "03" -> R.drawable.shape_rect_blue_bg
        "04" -> R.drawable.shape_rect_blue_bg
        "05" -> R.drawable.shape_rect_gray_bg
        "06" -> R.drawable.shape_rect_green_bg
        "07" -> R.drawable.shape_rect_blue_bg
        else -> R.drawable.shape_rect_gray_bg
    }

    companion object {
        /**
         * Puts OrdersArgs under MvRx.KEY_ARG, from which the initial OrdersState is built through
         * its OrdersArgs constructor.
         */
        fun newInstance(position: Int) = OrdersFragment().apply { arguments = Bundle().apply { putParcelable(MvRx.KEY_ARG, OrdersArgs(position)) } }
    }
}
