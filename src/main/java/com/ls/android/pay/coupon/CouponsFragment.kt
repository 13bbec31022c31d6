/*
 * Shows one page of coupons in a list whose contents come from the couponsResult state of
 * CouponsViewModel. The fragment registers with EventBus in onCreate and asks the view model for
 * coupons only when a COUPONS lifecycle event arrives. The async subscription then shows the error
 * message as a toast, fills the adapter, or sets an empty view when the list is null or empty. The
 * adapter is built in onViewCreated, and every call on it is null-safe, so a result that lands
 * before then changes nothing on screen.
 */
package com.ls.android.pay.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.views.LSEmptyView
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.pay.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.event.FragmentLifecycleEvent
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CouponsResult
import kotlinx.android.synthetic.main.fragment_coupons.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponsFragment : BaseFragment() {

    companion object {
        /**
         * Stores the page position under "mvrx:arg", the key that fragmentViewModel reads to build
         * the initial state and that convert reads again.
         */
        fun newInstance(position: Int): CouponsFragment {
            val args = Bundle()
            args.putParcelable("mvrx:arg", CouponsArgs(position))
            val fragment = CouponsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Created lazily on first access and scoped to this fragment.
     */
    val viewModel: CouponsViewModel.ViewModel by fragmentViewModel()

    private var adapter: QuickAdapter<CouponsResult.Query>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        // Success and failure callbacks run when couponsResult settles, and the subscription is
        // bound to this fragment's lifecycle.
        viewModel.asyncSubscribe(
            CouponsViewModelState::couponsResult,
            onFail = { ex ->
                val error = ErrorEnvelope.fromThrowable(ex)
                Toast.makeText(requireActivity(), error.msg, Toast.LENGTH_SHORT).show()
            }
        ) { result ->
            if (result.queryList.isNullOrEmpty()) {
                val emptyView = LSEmptyView(context!!)
                    .apply {
                        setTitle("暂无优惠券")
                    }
                adapter?.setEmptyView(emptyView)
            } else {
                adapter?.setNewData(result.queryList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_coupons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().recyclerView.layoutManager = LinearLayoutManager(activity)
        // Starts with an empty mutable list, which setNewData later replaces.
        adapter = adapter(mutableListOf())
        requireView().recyclerView.adapter = adapter
        adapter?.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.getFlagTv -> {

                }
            }
        }
    }

    /**
     * Left empty because the list is updated from the asyncSubscribe callbacks rather than redrawn
     * from state here.
     */
    override fun invalidate() {
    }

    // Registered in onCreate, so unregistered in the matching onDestroy
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //region adapter相关
    private fun adapter(data: MutableList<CouponsResult.Query>) =
        object : QuickAdapter<CouponsResult.Query>(R.layout.zj_pay_rv_item_coupon, data) {
            override fun convert(holder: QuickHolder, item: CouponsResult.Query) {
                holder.setText(R.id.cpnNameTv, item.cpnName ?: "")
                holder.setText(R.id.effectTimeTv, "有效期:${item.timeLimit}")
                holder.setText(R.id.cpnAmtTv, item.cpnAmt ?: "")
                holder.setText(R.id.useCondValTv, item.cpnMarks ?: "")
                // The page position decides the background of the coupon
                val args = arguments?.getParcelable<CouponsArgs>("mvrx:arg")
                // Pages 0 to 2 come from the pager: for example, position 1 gives the gray
                // background. A missing argument or any other position leaves a recycled holder's
                // previous background in place.
                when (args?.position) {
                    0 -> holder.setBackgroundRes(R.id.getFlagLL, R.mipmap.zj_coupon_bg)
                    1, 2 -> holder.setBackgroundRes(R.id.getFlagLL, R.mipmap.zj_coupon_gray_bg)
                }
            }
        }
    //endregion

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFragmentLifecycleEventResult(event: FragmentLifecycleEvent) {
        // Other event types are ignored, so coupons reload only on COUPONS, delivered on the main
        // thread.
        if (event.type == FragmentLifecycleEvent.COUPONS) {
            viewModel.coupons()
        }
    }
}
