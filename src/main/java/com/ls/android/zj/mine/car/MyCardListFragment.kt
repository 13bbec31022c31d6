/*
 * Shows the user's cars in a pull-to-refresh list with a top bar for going back or adding a car,
 * and lets each row be deleted after a confirmation dialog. onCreateView builds the bar, list and
 * empty view and ties pull-to-refresh to viewModel.getMyCar, and onViewCreated starts the first
 * load. Results come back through two async subscriptions set up in onCreate. The list result
 * fills the adapter. A delete result hides the loading indicator, shows its message and reloads
 * the list. The adapter is only assigned in onCreateView, so a list success must not arrive before
 * the view exists.
 */
package com.ls.android.zj.mine.car

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.StringUtils
import com.ls.android.base.util.toast
import com.ls.android.base.views.LSEmptyView
import com.ls.android.base.views.LSSwipeRefreshLayout
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.MyCarResult
import com.ls.android.zj.R
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

class MyCardListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and replaced each time the view is rebuilt; reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var mAdapter: QuickAdapter<MyCarResult.CarInfo>

    /**
     * Scoped to this fragment, so the list and delete state last for the fragment's lifetime, not
     * just its view's.
     */
    val viewModel: MyCardListViewModel.ViewModel by fragmentViewModel()

    companion object {
        fun newInstance(): MyCardListFragment =
            MyCardListFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failed load stops the pull-to-refresh spinner and shows the message. A successful load
        // stops the spinner and replaces the adapter data.
        viewModel.asyncSubscribe(MyCardListState::myCarListResult, onFail = { e ->
            view?.findViewById<LSSwipeRefreshLayout>(R.id.refreshLayout)?.finishRefresh()
            toast(ErrorEnvelope.fromThrowable(e).msg)
        }) {
            view!!.findViewById<LSSwipeRefreshLayout>(R.id.refreshLayout).finishRefresh()
            mAdapter.setNewData(it.carList)
        }

        // With uniqueOnly, a delete result that was already handled is not delivered again when
        // the subscription restarts, so the toast and reload do not repeat.
        viewModel.asyncSubscribe(MyCardListState::deleteCarResult, uniqueOnly(),
                onFail = { e ->
                    dismissLoading()
                    toast(ErrorEnvelope.fromThrowable(e).msg)
                },
                onSuccess = {
                    dismissLoading()
                    toast(it.msg)

                    viewModel.getMyCar()
                })
    }

    /**
     * Left empty because all UI updates come from the two subscriptions above, not from state
     * rendering.
     */
    override fun invalidate() {}

    override fun onCreateView(
            inflater: LayoutInflater,
            savedInstanceState: Bundle?,
            container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_my_card_list, container, false)
        view.findViewById<QMUITopBarLayout>(R.id.topBar).apply {
            setTitle("我的爱车")
            addLeftBackImageButton().setOnClickListener { popBackStack() }
            addRightImageButton(R.drawable.ic_add_white_24dp, R.id.my_car_right_btn).setOnClickListener {
                view.findNavController().navigate(R.id.action_myCardListFragment_to_addCarFragment)
            }
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Starts with no data; rows appear only after a successful load calls setNewData.
        mAdapter = adapter(null)
        recyclerView.adapter = mAdapter
        val emptyView = LSEmptyView(requireContext())
        emptyView.emptyIv.setImageResource(R.mipmap.my_car_empty)
        emptyView.setTitle("您尚未增加车辆，请先增加车辆")
        emptyView.titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        mAdapter.setEmptyView(emptyView)
        // The refresh spinner is stopped by the list subscription in onCreate, on both success and
        // failure.
        view.findViewById<LSSwipeRefreshLayout>(R.id.refreshLayout).setmRefreshListener { viewModel.getMyCar() }
        mAdapter.setEmptyView(emptyView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs every time the view is created, so the list is fetched again when the view is
        // rebuilt.
        viewModel.getMyCar()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun adapter(list: MutableList<MyCarResult.CarInfo>?)
    : QuickAdapter<MyCarResult.CarInfo> {
        return object : QuickAdapter<MyCarResult.CarInfo>(R.layout.rv_my_car_info_item, list) {
            override fun convert(holder: QuickHolder, item: MyCarResult.CarInfo) {
                // A null brand becomes an empty string, so brand "A" and model "B" show as "AB".
                holder.setText(R.id.mine_car_name_tv, "${item.brandName ?: ""}${item.modelName}")
                holder.setText(R.id.mine_car_no_tv, StringUtils.nullStrToEmpty(item.licenseNo))
                // Set again on every bind, so a recycled row's listener refers to the item it now
                // shows.
                holder.getView<ImageView>(R.id.delete_icontextview).setOnClickListener {
                    QMUIDialog.MessageDialogBuilder(requireContext())
                            .setMessage("是否确认删除")
                            .addAction("取消") { dialog, index -> dialog.dismiss() }
                            .addAction("删除") { dialog, index ->
                                dialog.dismiss()
                                showLoading()
                                // A null prefId is sent as an empty string; the spinner shown just
                                // above is hidden by the delete subscription on success or
                                // failure.
                                viewModel.delete(item.prefId ?: "")
                            }
                            .show()
                }

                val status = holder.getView<TextView>(R.id.certStatus)
                // A null or empty status name shows the pending label.
                status.text = if (TextUtils.isEmpty(item.certStatusName)) "待审核" else item.certStatusName ?: "待审核"
                // Only "02", "03" and "04" get their own style; any other code, null included,
                // uses the pending style, which matches the blue of "02".
                when (item.certStatus) {
                    "02" -> {
                        //认证成功
                        status.background = ContextCompat.getDrawable(context!!, R.drawable.bg_my_car_corner_blue)
                        status.setTextColor(ContextCompat.getColor(context!!, R.color.car_blue))
                    }
                    "04" -> {
                        //认证失败
                        status.background = ContextCompat.getDrawable(context!!, R.drawable.bg_my_car_corner_red)
                        status.setTextColor(mContext.resources.getColor(R.color.car_red))
                    }
                    "03" -> {
                        //已解绑
                        status.background = ContextCompat.getDrawable(context!!, R.drawable.bg_corner_999)
                        status.setTextColor(mContext.resources.getColor(R.color.color_99))
                    }
                    else -> {
                        //待审核
                        status.background = ContextCompat.getDrawable(mContext, R.drawable.bg_my_car_corner_blue)
                        status.setTextColor(ContextCompat.getColor(mContext, R.color.car_blue))
                    }
                }
                //颜色
                if (item.color != null) {
                    if (item.color!!.isEmpty()) {
                        holder.setTextColor(R.id.colorITv, Color.parseColor("#00000000"))
                    } else {
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException on text it cannot parse.
                        holder.setTextColor(R.id.colorITv, Color.parseColor(item.color))
                    }
                }
            }
        }
    }
}
