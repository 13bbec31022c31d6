/*
 * Shows one service order's details and lets the user pay for it, cancel it or dial a phone number
 * from it. onCreate reads the order number from the arguments, gives it to the fragment-scoped
 * view model and subscribes to three async results: detail, payment and cancellation. The detail
 * callback fills the text views, picks the status badge background and which sections are visible
 * from orderStatus, and rebuilds a six-step progress row. The buttons wired in onCreateView only
 * start view-model requests; their outcomes come back through those subscriptions. The order
 * matters: mAdapter is created in onCreateView, and the detail is requested in onViewCreated, so
 * the callback can reach both the views and the adapter.
 */
package com.ls.android.zj.discovery.driver

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.StringUtils
import com.ls.android.base.views.IconTextView
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.libs.ext.setBackgroundDividerEnabled
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.pay.PayManager
import com.ls.android.persistence.data.PayType
import com.ls.android.pay.OnPayCallback
import com.ls.android.zj.R
import com.ls.android.zj.vo.DriverTaskStateBean
import com.qmuiteam.qmui.alpha.QMUIAlphaButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.ls.android.persistence.vo.SupEleOrderDetailResult

import timber.log.Timber

/**
 * Must be built through newInstance or given an "orderNo" argument some other way, because
 * onCreate reads it with non-null assertions.
 */
class DriverServiceDetailFragment : BaseFragment() {

    /**
     * Latest detail result. It stays null until the first detail load succeeds, so the phone icon
     * does nothing before then.
     */
    private var orderDetail: SupEleOrderDetailResult? = null

    companion object {
        /**
         * Stores the order number under the same "orderNo" key that onCreate reads. A null value
         * here makes onCreate throw at its second !! assertion.
         */
        fun newInstance(orderNo:String?) = DriverServiceDetailFragment().apply {
            arguments = Bundle().apply {
                putString("orderNo",orderNo)
            }
        }

    }

    /**
     * Created in onCreateView. The detail callback calls setNewData on it, so a detail result must
     * not arrive before the view exists.
     */
    private lateinit var mAdapter: QuickAdapter<DriverTaskStateBean>

    private lateinit var orderNo: String

    val viewModel: DriverServiceDetailViewModel.ViewModel by fragmentViewModel()

    /**
     * Labels for the six progress steps in display order. generyStateData reads index i - 1 for i
     * in 1..6, so the list needs exactly six entries to match that loop and the six-column grid.
     */
    val stateNameList: List<String> = ArrayList<String>().apply {
        add("待支付")
        add("待派工")
        add("待出发")
        add("待充电")
        add("补电中")
        add("已完成")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Either !! throws NullPointerException when the arguments or the key are missing.
        orderNo = arguments!!.getString("orderNo")!!
        viewModel.setOrderNo(orderNo)
        // uniqueOnly with this id delivers each new detailResult value once for the subscription
        // instead of replaying it. A failure shows only a toast, and the screen keeps its previous
        // content.
        viewModel.asyncSubscribe(DriverServiceDetailState::detailResult,uniqueOnly("detailResult_id"), onFail = {
            Toast.makeText(requireActivity(),ErrorEnvelope.fromThrowable(it).msg,Toast.LENGTH_SHORT).show()
        }){
            // Kept so the phone icon click can read phoneNo later.
            orderDetail=it
            requireView().findViewById<TextView>(R.id.appointmentTimeTv).text = it.appointmentTime
            requireView().findViewById<TextView>(R.id.orderStatusNameTv).text = it.orderStatusName
            requireView().findViewById<TextView>(R.id.chargeAddrTv).text = it.chargeAddr
            requireView().findViewById<TextView>(R.id.licenseNo).text = it.licenseNo
            requireView().findViewById<TextView>(R.id.customInfoTv).text =
                it.contacts + " " + it.contactNumber
            requireView().findViewById<TextView>(R.id.applyTimeTv).text =
                "申请时间:${it.applyTime}"
            requireView().findViewById<TextView>(R.id.prepayTBalTv).text = "¥${it.prepayTBal}"



            // Badge background: "02", "06" and "09" each have their own drawable. Every other
            // code, including null, gets the in-progress drawable.
            when (it.orderStatus) {
                "02" -> {
                    requireView().findViewById<TextView>(R.id.orderStatusNameTv)
                        .setBackgroundResource(R.drawable.bg_driver_task_status_no_pay)
                }
                "06" -> {
                    requireView().findViewById<TextView>(R.id.orderStatusNameTv)
                        .setBackgroundResource(R.drawable.bg_driver_task_status_finish)
                }
                "09" -> {
                    requireView().findViewById<TextView>(R.id.orderStatusNameTv)
                        .setBackgroundResource(R.drawable.bg_driver_task_status_close)
                }
                else -> {
                    requireView().findViewById<TextView>(R.id.orderStatusNameTv)
                        .setBackgroundResource(R.drawable.bg_driver_task_status_doing)
                }
            }


            // Section visibility: "02" shows the pay section only, and "09" and "11" hide both
            // sections. Any other code shows the charge section. Inside it, "06" also shows the
            // finish block and hides the start time, "12" and "03" hide the start time, and the
            // rest show it.
            when (it.orderStatus) {
                "02" -> {
                    requireView().findViewById<LinearLayout>(R.id.payLayout).visibility =
                        View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.chargeLayout).visibility =
                        View.GONE
                }
                "09", "11" -> {
                    requireView().findViewById<LinearLayout>(R.id.payLayout).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.chargeLayout).visibility =
                        View.GONE
                }
                else -> {
                    requireView().findViewById<LinearLayout>(R.id.payLayout).visibility =
                        View.GONE
                    requireView().findViewById<LinearLayout>(R.id.chargeLayout).visibility =
                        View.VISIBLE
                    if (it.orderStatus == "06") {
                        requireView().findViewById<LinearLayout>(R.id.chargeFinishLayout).visibility =
                            View.VISIBLE
                        requireView().findViewById<TextView>(R.id.bgnTimeTv).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.chargeFinishLayout).visibility =
                            View.GONE
                        if (it.orderStatus == "12" || it.orderStatus == "03") {
                            requireView().findViewById<TextView>(R.id.bgnTimeTv).visibility =
                                View.GONE
                        } else {
                            requireView().findViewById<TextView>(R.id.bgnTimeTv).visibility =
                                View.VISIBLE

                        }
                    }
                }
            }
            // orderStatus!! throws if the result has no status. For example, "03" selects steps 1
            // to 4 of the progress row.
            mAdapter.setNewData(generyStateData(it.orderStatus!!))
            requireView().findViewById<TextView>(R.id.moveAccountTitleTv).text = it.moveAccountTitle
            requireView().findViewById<TextView>(R.id.phoneNoTv).text = it.phoneNo
            // String templates print a null field as the text null, so missing values appear as,
            // for example, "null ~ null" in the lines below.
            requireView().findViewById<TextView>(R.id.chargeLicenseNo).text =
                "补电车:${it.chargeLicenseNo}"
            requireView().findViewById<TextView>(R.id.bgnTimeTv).text =
                "开始时间:${it.bgnTime}"

            requireView().findViewById<TextView>(R.id.time).text = "${it.bgnTime} ~ ${it.endTime}"
            requireView().findViewById<TextView>(R.id.soc).text =
                "${it.startSoc}% ~ ${it.endSoc}%"
        }
        // Dismisses the loading that the pay button showed on every path. Only ret 200 goes on to
        // the payment SDK. Any other ret shows the server's msg.
        viewModel.asyncSubscribe(DriverServiceDetailState::payResult,uniqueOnly("payResult_id"), onFail = {
            dismissLoading()
            Toast.makeText(requireActivity(),ErrorEnvelope.fromThrowable(it).msg,Toast.LENGTH_SHORT).show()
        }){
            dismissLoading()
            if(it.ret==200){
                // Hands the whole pay result to the ALI pay type. activity!! throws if the
                // fragment is detached by the time the result arrives.
                PayManager.getInstance(PayType.ALI).createPay().pay(
                    activity!!,
                    it,
                    object : OnPayCallback {
                        override fun onAliPaySuccess() {
                            // Reloads the detail so the new status updates the badge, the sections
                            // and the progress row.
                            viewModel.getDetail()
                        }
                        override fun onAliPayFailed() {
                            Timber.e("on fail========================")
                            Toast.makeText(requireActivity(), "支付失败", Toast.LENGTH_SHORT).show()
                        }
                    })
            }else{
                Toast.makeText(requireActivity(),it.msg,Toast.LENGTH_SHORT).show()
            }
        }
        // Shows the server message whatever ret is. Only ret 200 closes the screen.
        viewModel.asyncSubscribe(DriverServiceDetailState::cannelResult,uniqueOnly("cannelResult_id"), onFail = {
            dismissLoading()
            Toast.makeText(requireActivity(),ErrorEnvelope.fromThrowable(it).msg,Toast.LENGTH_SHORT).show()
        }){
            dismissLoading()
            Toast.makeText(requireActivity(),it.msg,Toast.LENGTH_SHORT).show()
            if(it.ret==200){
                popBackStack()
            }
        }
    }

    /**
     * Builds the layout, the top bar and the click handlers, then fills the progress grid with an
     * unselected placeholder until the detail arrives.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        val rootView =
            inflater.inflate(R.layout.fragment_driver_service_detail, container, false)
        rootView.findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("上门补电详情")
        rootView.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }
        rootView.findViewById<QMUITopBarLayout>(R.id.topBar).setBackgroundDividerEnabled(false)
        rootView.findViewById<QMUIAlphaButton>(R.id.payBtn).setOnClickListener {
            // Loading is shown before the request, and the payResult subscription dismisses it on
            // success and on failure.
            showLoading()
            viewModel.pay()
        }
        rootView.findViewById<QMUIAlphaButton>(R.id.canelBtn).setOnClickListener {
            // Asks for confirmation first. Only the second action sends the cancel request; the
            // first just closes the dialog.
            QMUIDialog.MessageDialogBuilder(requireActivity())
                .setTitle("提示")
                .setMessage("确定要取消此订单？")
                .addAction("我再想想") { dialog, _ -> dialog.dismiss() }
                .addAction(
                    "确定取消"
                ) { dialog, _ ->
                    dialog.dismiss()
                    showLoading()
                    viewModel.cannelOrder()
                }
                .create()
                .show()

        }
        rootView.findViewById<IconTextView>(R.id.phoneNoIconTv).setOnClickListener {
            // Dials only when a detail has loaded and its phoneNo is non-empty, which makes the !!
            // below hold.
            orderDetail?.let {
                if(!StringUtils.isEmpty(it.phoneNo)){
                    callPhone(it.phoneNo!!)
                }

            }
        }
        // Six columns, so the six steps fit in one row.
        rootView.findViewById<RecyclerView>(R.id.stateRecycler).layoutManager =
            GridLayoutManager(requireActivity(), 6)
        mAdapter = adapter()
        rootView.findViewById<RecyclerView>(R.id.stateRecycler).adapter = mAdapter
        // An empty code matches no branch in generyStateData, so every step keeps the stateSelect
        // value that DriverTaskStateBean's constructor gives it.
        mAdapter.setNewData(generyStateData(""))

        return rootView
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in. It does not place the call, so the
     * CALL_PHONE permission is not needed.
     */
    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data: Uri = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requested only once the view exists, because the detail callback looks up views with
        // requireView and uses mAdapter.
        viewModel.getDetail()
    }

    /**
     * Builds six beans at positions 1 to 6 and marks the steps reached for the given code: "02"
     * step 1, "11" steps 1 to 2, "12" steps 1 to 3, "03" steps 1 to 4, "04" steps 1 to 5, "06"
     * all, "09" none. Any other code leaves the constructor's value. Example: for "12", i = 3
     * gives true and i = 4 gives false.
     */
    fun generyStateData(state: String): List<DriverTaskStateBean> {
        return arrayListOf<DriverTaskStateBean>().apply {
            for (i in 1..6) {
                add(DriverTaskStateBean(i, stateNameList[i - 1]).apply {
                    when (state) {
                        "02" -> {
                            stateSelect = i == 1
                        }
                        "09" -> {
                            //已关闭
                            stateSelect = false
                        }
                        "06" -> {
                            //已完成
                            stateSelect = true
                        }
                        "12" -> {
                            //已派工
                            stateSelect = i<=3
                        }
                        "11" -> {
                            //已支付
                            stateSelect = i<=2
                        }
                        "03" -> {
                            //已出发
                            stateSelect=i<=4
                        }
                        "04" -> {
                            //补电中
                            stateSelect=i<=5
                        }
                    }
                })
            }
        }
    }

    /**
     * Each cell shows its position number. The first and sixth cells use start and end drawables,
     * and the middle cells use a plain one. A selected cell gets the selected variant with
     * colorPrimary text; an unselected cell gets the normal variant with a fixed hex text color.
     */
    fun adapter(): QuickAdapter<DriverTaskStateBean> {
        return object : QuickAdapter<DriverTaskStateBean>(
            R.layout.item_driver_detail_state_layout,
            null
        ) {
            override fun convert(helper: QuickHolder, item: DriverTaskStateBean) {
                helper.setText(R.id.stateNameTv, item.stateName)
                val positionTv = helper.getView<TextView>(R.id.positionTv)
                positionTv.text = item.position.toString()
                if (item.position == 1) {
                    if (item.stateSelect) {
                        positionTv.setBackgroundResource(R.drawable.bg_driver_task_state_selected_start)
                        positionTv.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        positionTv.setBackgroundResource(R.drawable.bg_driver_task_state_start)
                        positionTv.setTextColor(Color.parseColor("#59A67E"))
                    }
                } else if (item.position == 6) {
                    if (item.stateSelect) {
                        positionTv.setBackgroundResource(R.drawable.bg_driver_task_state_selected_end)
                        positionTv.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        positionTv.setBackgroundResource(R.drawable.bg_driver_task_state_end)
                        positionTv.setTextColor(Color.parseColor("#59A67E"))
                    }
                } else {
                    if (item.stateSelect) {
                        positionTv.setBackgroundResource(R.drawable.bg_driver_task_state_selected)
                        positionTv.setTextColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.colorPrimary
                            )
                        )
                    } else {
                        positionTv.setBackgroundResource(R.drawable.bg_driver_task_state)
                        positionTv.setTextColor(Color.parseColor("#59A67E"))
                    }
                }
            }
        }
    }

    /**
     * Does nothing. The views change only in the asyncSubscribe callbacks registered in onCreate.
     */
    override fun invalidate() {

    }
}
