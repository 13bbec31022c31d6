/*
 * Shows a driver's history records in a paged list, with pull-to-refresh and load-more, and opens
 * a detail screen when a row is tapped. The view model's getHistory and loadMore requests feed two
 * async results in DriverHistoryState, and the subscriptions set up in onCreate push them into the
 * shared adapter. A refresh replaces the list, while load-more appends a page and decides from its
 * size whether more pages exist. The first request is made once the view exists, and another each
 * time the fragment is shown again.
 */
package com.ls.android.zj.discovery.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ls.android.zj.R
import com.ls.android.base.util.toast
import com.ls.android.base.views.CommentItemDecoration
import com.ls.android.base.views.LSSwipeRefreshLayout
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.SupEleHistoryResult
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import kotlinx.android.synthetic.main.fragment_driver_history.*
import kotlinx.android.synthetic.main.fragment_driver_history.view.*
import timber.log.Timber

class DriverHistoryFragment : BaseFragment() {


    /**
     * Assigned in onCreateView; the subscription callbacks in onCreate use it, so they rely on the
     * view having been built before any result is delivered.
     */
    private lateinit var mAdapter: QuickAdapter<SupEleHistoryResult.History>
    val viewModel: DriverHistoryViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        // uniqueOnly with a fixed id lets MvRx deliver each refresh result to this subscription
        // once, instead of replaying it when the lifecycle restarts.
        viewModel.asyncSubscribe(DriverHistoryState::refreshResult, uniqueOnly("refreshResult_id"),
            onFail = { it ->
                refreshLayout.finishRefresh()
                toast(ErrorEnvelope.fromThrowable(it).msg)
            }
        ) {
            refreshLayout.finishRefresh()
            // setNewData replaces the whole list, so a refresh drops any pages loaded earlier.
            mAdapter.setNewData(it.historyList)
        }
        viewModel.asyncSubscribe(DriverHistoryState::loadMoreResult, uniqueOnly("loadMoreResult_id"),
            onFail = { it ->
                toast(ErrorEnvelope.fromThrowable(it).msg)
            }
        ) {
            // addData appends after the rows already shown, so pages build up until the next
            // refresh.
            mAdapter.addData(it.historyList!!)
            // A page with fewer than 10 rows is taken as the last one: 7 rows calls loadMoreEnd
            // and stops further requests, while 10 rows calls loadMoreComplete and lets scrolling
            // ask for the next page.
            if (it.historyList!!.size < 10) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_driver_history, container, false)
        view.topBar.setTitle("历史记录")
        // The back button pops this fragment off the back stack.
        view.topBar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                popBackStack()
            }
        })
        view.recycleView.layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = adapter().also {
            view.recycleView.adapter = it
        }
        view.recycleView.addItemDecoration(CommentItemDecoration(QMUIDisplayHelper.dpToPx(10)))

        // A pull-to-refresh reruns the first-page request, whose result lands in the refreshResult
        // subscription.
        view.refreshLayout.setmRefreshListener(object : LSSwipeRefreshLayout.RefreshListener {
            override fun onRefresh() {
                viewModel.getHistory()
            }
        })
        // Load-more is attached to the same RecyclerView, so the adapter triggers
        // viewModel.loadMore when the list is scrolled near its end.
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                viewModel.loadMore()
            }
        }, view.recycleView)

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                i: Int
            ) {
                val navController = findNavController()
                val args = Bundle()
                // The row's orderNo is looked up by the clicked position in the adapter's current
                // data and passed under the key "orderNo" to the detail destination.
                args.putString("orderNo", mAdapter.data[i].orderNo)
                navController.navigate(
                    R.id.action_driverHistoryFragment_to_driverServiceDetailFragment,
                    args
                )
            }

        });
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("onActivityCreated")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the first page as soon as the view exists.
        viewModel.getHistory()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.d("onHiddenChanged = ${hidden}")
        // Reloads the first page each time the fragment becomes visible again, so returning to it
        // shows fresh data.
        if (!hidden) {
            viewModel.getHistory()
        }
    }

    /**
     * Only logs; the screen is updated through the asyncSubscribe callbacks rather than here.
     */
    override fun invalidate() {
        Timber.d("invalidate")
    }

    /**
     * Builds a new adapter that binds each History row's time, status name and address, then picks
     * the status background from orderStatus.
     */
    fun adapter(): QuickAdapter<SupEleHistoryResult.History> {
        return object :
            QuickAdapter<SupEleHistoryResult.History>(R.layout.item_driver_history_layout, emptyList()) {
            override fun convert(helper: QuickHolder, item: SupEleHistoryResult.History) {
                helper.setText(com.longshine.henan.recharge.R.id.appointmentTimeTv, item.appointmentTime)
                helper.setText(com.longshine.henan.recharge.R.id.orderStatusNameTv, item.orderStatusName)
                helper.setText(com.longshine.henan.recharge.R.id.chargeAddrTv, item.chargeAddr)
                // Codes "02", "06" and "09" each get their own background; any other value,
                // including null, gets the doing background.
                when (item.orderStatus) {
                    "02" -> {
                        helper.setBackgroundRes(
                            com.longshine.henan.recharge.R.id.orderStatusNameTv,
                            R.drawable.bg_driver_task_status_no_pay
                        )
                    }
                    "06" -> {
                        //支付完成
                        helper.setBackgroundRes(
                            com.longshine.henan.recharge.R.id.orderStatusNameTv,
                            R.drawable.bg_driver_task_status_finish
                        )
                    }
                    "09" -> {
                        //取消
                        helper.setBackgroundRes(
                            com.longshine.henan.recharge.R.id.orderStatusNameTv,
                            R.drawable.bg_driver_task_status_close
                        )
                    }
                    else -> {
                        //执行
                        helper.setBackgroundRes(
                            com.longshine.henan.recharge.R.id.orderStatusNameTv,
                            R.drawable.bg_driver_task_status_doing
                        )
                    }
                }
            }

        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance(): DriverHistoryFragment {
            return DriverHistoryFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
