/*
 * Shows a list of claimable coupons and lets the user claim one. The MvRx view model's
 * couponsResult fills the RecyclerView adapter that onViewCreated builds. Tapping a row's claim
 * button stores that coupon's cpnId in the view model and then calls coupon(). The result of that
 * call toasts a message and closes the host activity. Tearing down the view posts a lifecycle
 * event on the default EventBus.
 */
package com.ls.android.pay.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.base.views.LSEmptyView
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.pay.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.event.FragmentLifecycleEvent
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CouponsResult
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.greenrobot.eventbus.EventBus

@Route(path = "/pay/getCoupon/shop")
class CouponShopFragment : BaseFragment() {

    /**
     * Null until onViewCreated creates it, so the subscription callbacks reach it only through
     * safe calls.
     */
    private var adapter: QuickAdapter<CouponsResult.Add>? = null

    companion object {
        fun newInstance(): CouponShopFragment {
            val fragment = CouponShopFragment()
            return fragment
        }
    }

    val viewModel by fragmentViewModel(CouponShopViewModel.ViewModel::class)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On success, a null or empty cpnList sets an empty-state view rather than clearing the
        // data, and a non-empty list replaces the adapter's data. On failure, the error envelope's
        // message is shown as a toast.
        viewModel.asyncSubscribe(CouponShopViewModelState::couponsResult, onFail = {
            Toast.makeText(requireActivity(), ErrorEnvelope.fromThrowable(it).msg, Toast.LENGTH_SHORT).show()
        }) { result ->
            if (result.cpnList.isNullOrEmpty()) {
                adapter?.emptyView = LSEmptyView(context!!).apply {
                    setTitle("暂无可领优惠券")
                }
            } else {
                adapter?.setNewData(result.cpnList)
            }
        }

        // uniqueOnly() keeps an identical result from being handled twice, which would toast and
        // finish again. Both paths dismiss the loading indicator that the click handler shows.
        // Success toasts the server message and finishes the activity.
        viewModel.asyncSubscribe(CouponShopViewModelState::result, uniqueOnly(), onFail = {
            dismissLoading()
            Toast.makeText(requireActivity(), ErrorEnvelope.fromThrowable(it).msg, Toast.LENGTH_SHORT).show()
        }) { result ->
            dismissLoading()
            Toast.makeText(requireActivity(), result.msg, Toast.LENGTH_SHORT).show()
            activity?.finish()
        }
    }

    /**
     * Left empty because all rendering is driven by the asyncSubscribe callbacks in onCreate.
     */
    override fun invalidate() {}

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_coupons_get, container, false)
        view.findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("优惠券领取")

        view.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            activity?.finish()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        adapter = adapter(arrayListOf())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // Only child views registered through addOnClickListener in convert arrive here, which
        // means only getFlagTv.
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.getFlagTv -> {
                    showLoading()
                    //领取该优惠券
                    viewModel.setCpnId(this.adapter?.data?.get(position)?.cpnId ?: "")
                    viewModel.coupon()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posted with the COUPONS tag every time this fragment's view is destroyed.
        EventBus.getDefault().post(FragmentLifecycleEvent(FragmentLifecycleEvent.COUPONS))
    }

    private fun adapter(mutableList: MutableList<CouponsResult.Add>): QuickAdapter<CouponsResult.Add> =
            object : QuickAdapter<CouponsResult.Add>(R.layout.pay_rv_item_coupon, mutableList) {
                // Every row is drawn as claimable, with the same background, label and visible
                // button. A null name, amount or marks value shows as empty text, while a null
                // timeLimit is concatenated as the text "null".
                override fun convert(helper: QuickHolder, item: CouponsResult.Add) {
                    helper.setText(R.id.cpnNameTv, item.cpnName ?: "")
                    helper.setText(R.id.effectTimeTv, "有效期：" + item.timeLimit)
                    helper.setText(R.id.cpnAmtTv, item.cpnAmt ?: "")
                    helper.setText(R.id.useCondValTv, item.cpnMarks ?: "")
                    helper.setBackgroundRes(R.id.getFlagLL, R.mipmap.zj_coupon_bg)
                    helper.setVisible(R.id.getFlagTv, true)
                    helper.setText(R.id.getFlagTv, "领取")
                    helper.addOnClickListener(R.id.getFlagTv)
                }
            }
}
