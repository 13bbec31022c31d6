/*
 * Lists the user's pile declaration orders and lets them refresh the list, open an order's details
 * or add a new one. The view model's pilesResult is copied into dataSources, which the
 * RecyclerView is bound to, so results appear without touching the adapter directly. The
 * pull-to-refresh spinner is stopped by both subscriptions made in onCreate. Item clicks pass the
 * tapped App to the detail screen as its argument.
 */
package com.ls.android.zj.discovery.pile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.recyclical.datasource.emptySelectableDataSource
import com.afollestad.recyclical.setup
import com.afollestad.recyclical.withItem
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.base.views.LSSwipeRefreshLayout
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.util.FontUtils
import com.ls.android.zj.R
import com.ls.android.zj.vo.SGCCPilesResult
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout

@Route(path = "/zj/pile/orders")
class PileOrdersFragment : BaseFragment() {
    companion object {
        fun newInstance() = PileOrdersFragment()
    }

    val viewModel by fragmentViewModel(PileOrdersViewModel.ViewModel::class)
    val dataSources = emptySelectableDataSource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These callbacks fetch the refresh layout through view!!, so they depend on the
        // fragment's view existing whenever a result or a change to isShowing arrives.
        viewModel.asyncSubscribe(
            PileOrdersViewModelState::pilesResult,
            onSuccess = { result ->
                dataSources.clear()
                result.appList?.forEach {
                    // This call sits inside the loop, so a success whose appList is null or empty
                    // does not stop the spinner here.
                    view!!.findViewById<LSSwipeRefreshLayout>(R.id.srl).finishRefresh()
                    dataSources.add(it ?: SGCCPilesResult.App())
                }
            }, onFail = { view!!.findViewById<LSSwipeRefreshLayout>(R.id.srl).finishRefresh() }
        )
        // A false isShowing also ends the refresh animation, separately from the result outcome.
        viewModel.selectSubscribe(PileOrdersViewModelState::isShowing) { shown ->
            if (!shown) view!!.findViewById<LSSwipeRefreshLayout>(R.id.srl).finishRefresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.zj_fragment_pile_orders, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("建桩申报")
        view.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }
        view.findViewById<QMUITopBarLayout>(R.id.topBar)
                .addRightTextButton(getString(R.string.zj_icon_tianjia), R.id.pile_orders_toolbar_add)
                .run {
                    typeface = FontUtils.TYPEFACE_LS
                    setOnClickListener {
                        findNavController().navigate(R.id.action_pileOrdersFragment_to_addPileOrderFragment)
                    }
                }
        // The first load starts before the RecyclerView is set up. Rows arrive through dataSources
        // once the request completes.
        viewModel.piles()
        view.findViewById<RecyclerView>(R.id.recycleView).setup {
            withDataSource(dataSources)
            withItem<SGCCPilesResult.App>(R.layout.sgcc_order_item) {
                onBind(::OrderViewHolder) { index, item ->
                    body.setRadiusAndShadow(QMUIDisplayHelper.dpToPx(8), QMUIDisplayHelper.dpToPx(8), 0.08f)
                    appNo.text = "申请编号：${item.preAppNo}"
                    address.text = item.addr
                    time.text = item.createTime
                }
                onClick { _, item ->
                    findNavController().navigate(
                        R.id.action_pileOrdersFragment_to_pileOrderDetailFragment,
                        Bundle().apply { putParcelable("mvrx:arg", item) }
                    )
                }
            }
        }
        view.findViewById<LSSwipeRefreshLayout>(R.id.srl).setmRefreshListener {
            // Marks the load as showing before the request starts again.
            viewModel.isShowing(true)
            viewModel.piles()
        }
    }

    /**
     * Looks up each row's views once, when the holder is created.
     */
    class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appNo: TextView = itemView.findViewById(R.id.appNo)
        val address: TextView = itemView.findViewById(R.id.address)
        val time: TextView = itemView.findViewById(R.id.time)
        val body: QMUILinearLayout = itemView.findViewById(R.id.body)
    }

    /**
     * Left empty because the UI is updated by the subscriptions in onCreate, not by re-rendering
     * state.
     */
    override fun invalidate() {
    }

}
