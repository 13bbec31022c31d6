/*
 * Shows one tab's order list. The view model loads the first and later pages, and two
 * subscriptions in onCreate turn those results into adapter calls. The view is inflated once and
 * kept in cacheView, so later onCreateView calls reuse the same list, adapter and listeners. A
 * page with fewer than 20 orders ends load-more, pull to refresh asks for the first page again,
 * and tapping a row opens order detail with that order's number.
 */
package com.ls.android.zj.order

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.views.LSSwipeRefreshLayout
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.order.OrdersArgs
import com.ls.android.order.OrdersState
import com.ls.android.order.OrdersViewModel
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.vo.OrdersResult
import com.ls.android.zj.R
import com.qmuiteam.qmui.layout.QMUIFrameLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class OrdersFragment : BaseFragment() {

    companion object {
        /**
         * Stores the position as OrdersArgs under "mvrx:arg", the key the fragmentViewModel
         * delegate reads its arguments from, so each pager position builds state from its own
         * index.
         */
        fun newInstance(position: Int): OrdersFragment {
            val bundle = Bundle()
            bundle.putParcelable("mvrx:arg", OrdersArgs(position))
            val fragment = OrdersFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var adapter: QuickAdapter<OrdersResult.OrderCharge>? = null
    val viewModel: OrdersViewModel.ViewModel by fragmentViewModel()
    private lateinit var recycleView: RecyclerView
    private lateinit var srl: LSSwipeRefreshLayout
    var cacheView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First-page results replace all adapter data. A page of 15 orders calls loadMoreEnd
        // before setNewData, while a page of 20 leaves load-more open. The adapter is only created
        // in onCreateView, hence the null-safe calls.
        viewModel.asyncSubscribe(OrdersState::result, onFail = { srl.finishRefresh() }, onSuccess = { result ->
            srl.finishRefresh()
            //数量小于每页请求个数,则表示没有下一页了
            if ((result.orderChargeList?.size ?: 0) < 20) {
                adapter?.loadMoreEnd()
            }
            adapter?.setNewData(result.orderChargeList)
        })
        // Later pages are appended, not swapped in, and uniqueOnly delivers each result once, so
        // no page is appended twice. A full page of 20 calls loadMoreComplete so scrolling can
        // request another, and a null list appends nothing.
        viewModel.asyncSubscribe(OrdersState::loadMoreResult, deliveryMode = uniqueOnly(), onFail = { adapter?.loadMoreFail() }, onSuccess = { result ->
            //数量小于每页请求个数,则表示没有下一页了
            if ((result.orderChargeList?.size ?: 0) < 20) {
                adapter?.loadMoreEnd()
            } else {
                adapter?.loadMoreComplete()
            }
            adapter?.addData(result.orderChargeList ?: emptyList())
        })
        // Runs once per fragment instance rather than per view, since the view may be reused.
        viewModel.orders()
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        if (null == cacheView) {
            val view = inflater.inflate(R.layout.fragment_orders, container, false)
            recycleView = view.findViewById<RecyclerView>(R.id.recycleView)
            srl = view.findViewById<LSSwipeRefreshLayout>(R.id.srl)
            recycleView.layoutManager = LinearLayoutManager(activity)
            adapter = adapter(arrayListOf())
            recycleView.adapter = adapter
            // Fires as the list nears its end, and the next page arrives through the
            // loadMoreResult subscription.
            adapter?.setOnLoadMoreListener({
                viewModel.loadMore()
            }, recycleView)
            srl.setOnRefreshListener {
                viewModel.inputs.setShowing(true)
                viewModel.orders()
            }
            adapter?.setOnItemClickListener { _, _, position ->
                val controller = findNavController()
                val bundle = Bundle()
                // The adapter data holds the first page plus any appended pages, so position
                // indexes across all of them.
                bundle.putString("orderNo", adapter?.data?.get(position)?.orderNo)
                controller.navigate(R.id.action_mainFragment_to_orderDetailFragment, bundle)
            }
            cacheView = view
        }
        // A view kept from before leaves the pager it was left in when the home was left.
        (cacheView?.parent as? ViewGroup)?.removeView(cacheView)
        return cacheView!!
    }

    override fun invalidate() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun adapter(list: MutableList<OrdersResult.OrderCharge>) =
        object : QuickAdapter<OrdersResult.OrderCharge>(R.layout.zj_rv_item_order, list) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: QuickHolder, item: OrdersResult.OrderCharge) {
                helper.getView<QMUIFrameLayout>(R.id.body)
                    .setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08f)
                helper.setText(R.id.title, item.displayGunName)
                helper.setText(R.id.address, item.stationName)
                helper.setText(R.id.time, item.applyTime)
                helper.setText(R.id.status, item.orderStatusName)
                // A null status becomes an empty code, which falls to gray.
                helper.setBackgroundRes(R.id.status, status(item.orderStatus ?: ""))
                helper.setText(R.id.price, "¥ ${item.orderTBal}")
            }
        }

    // Background of the status badge for an order status code
    @DrawableRes
    private fun status(status: String): Int {
        // Codes 03, 04 and 07 share the blue background, and any unlisted code uses gray.
        return when (status) {
            "02" -> R.drawable.shape_rect_sunshade_bg
            "03" -> R.drawable.shape_rect_blue_bg
            "04" -> R.drawable.shape_rect_blue_bg
            "06" -> R.drawable.shape_rect_green_bg
            "07" -> R.drawable.shape_rect_blue_bg
            else -> R.drawable.shape_rect_gray_bg
        }
    }
}
