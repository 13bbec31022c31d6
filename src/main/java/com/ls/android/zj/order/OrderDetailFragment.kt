/*
 * Shows one charging order's details and drives the order's next action. onCreate injects orderNo
 * through ARouter and subscribes to the view model's results. onViewCreated builds the top bar,
 * hands orderNo to the view model and requests the order. Each state change reaches invalidate,
 * which rebuilds the Epoxy rows from both view models. The order status picks the bottom button's
 * text, colors and action, while the pay and cancel results dismiss the loading indicator and then
 * navigate or show a message.
 */
package com.ls.android.zj.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.MvRx
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.afollestad.materialdialogs.MaterialDialog
import com.ls.android.base.util.toast
import com.ls.android.order.detail.OrderDetailState
import com.ls.android.order.detail.OrderDetailViewModel
import com.ls.android.pay.OnPayCallback
import com.ls.android.pay.PayManager
import com.ls.android.persistence.code.BaseEpoxyFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.code.simpleController
import com.ls.android.persistence.data.PayType
import com.ls.android.persistence.data.PayValue
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.viewmodel.EvaluationViewModel
import com.ls.android.zj.R
import com.ls.android.zj.order.detail.evaluationRow
import com.ls.android.zj.order.detail.headerRow
import com.ls.android.zj.order.detail.itemRow
import com.ls.android.zj.order.detail.payItemOpenSubRow
import com.ls.android.zj.order.detail.payItemRowOpen
import com.ls.android.zj.order.detail.titleRow
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.fragment_order_detail.*
import org.jetbrains.anko.backgroundColorResource
import timber.log.Timber

@Route(path = "/zj/order/detail")
class OrderDetailFragment : BaseEpoxyFragment() {

  private lateinit var recyclerView: EpoxyRecyclerView

  /**
   * Filled by the ARouter injector from the "orderNo" argument, and null until onCreate runs
   * inject.
   */
  @Autowired
  @JvmField
  var orderNo: String? = null

  val viewModel: OrderDetailViewModel.ViewModel by fragmentViewModel()
  val evaluationViewModel: EvaluationViewModel.ViewModel by fragmentViewModel()

  /**
   * Assigned only in onViewCreated, so the result subscription that sets its visibility relies on
   * results arriving after the view exists.
   */
  private lateinit var cancelButton: Button

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onViewCreated reads orderNo, or the view model gets an empty order number.
    ARouter.getInstance().inject(this)

    // uniqueOnly keeps a repeated identical result from toasting and popping again. Both branches
    // dismiss the loading shown by the cancel dialog.
    viewModel.asyncSubscribe(OrderDetailState::cancelResult, uniqueOnly(),
        {
          dismissLoading()
          toast(ErrorEnvelope.fromThrowable(it).msg)
        },
        {
          dismissLoading()
          // Only ret 200 counts as success; any other code shows the server's message and stays on
          // the page.
          if (it.ret == 200) {
            toast("订单取消成功")
            popBackStack()
          } else {
            toast(it.msg)
          }
        })

    viewModel.asyncSubscribe(OrderDetailState::result,
        onFail = {
          toast(ErrorEnvelope.fromThrowable(it).msg)
          Timber.e(it)
        },
        onSuccess = {
          viewModel.setMoney(it.prepayTBal ?: "0")
          viewModel.setPayChannel(it.payChannel ?: "02")

          when (it.orderStatus) {
            "02", "05" -> {
              nextFL?.backgroundColorResource = R.color.neon_carrot

              nextButton?.setTextColor(ContextCompat.getColor(context!!, R.color.white))
              nextButton?.text = "${getString(R.string.zj_icon_zhifu)} 去支付"
              cancelButton.visibility = View.VISIBLE

              nextButton?.setOnClickListener {
                // The outcome comes back through the payResult subscription below.
                viewModel.pay()
              }
            }
            "03" -> {
              nextFL?.backgroundColorResource = R.color.white
              nextButton?.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
              nextButton?.text = "${getString(R.string.zj_icon_chongdianzhuang)} 开始充电"

              cancelButton.visibility = View.VISIBLE

              // The charging screen gets the fragment's orderNo, not the one in the result.
              nextButton?.setOnClickListener {
                findNavController().navigate(R.id.action_orderDetailFragment_to_chargingFragment,
                    Bundle().apply {
                      putString("orderNo", orderNo)
                    })
              }
            }
            "04" -> {
              nextFL?.backgroundColorResource = R.color.white
              nextButton?.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
              nextButton?.text = "${getString(R.string.zj_icon_chongdianzhuang)} 查看充电进度"

              // Unlike "03", cancel is hidden here, while the button leads to the same charging
              // screen.
              cancelButton.visibility = View.GONE

              nextButton?.setOnClickListener {
                findNavController().navigate(R.id.action_orderDetailFragment_to_chargingFragment,
                    Bundle().apply {
                      putString("orderNo", orderNo)
                    })
              }
            }
            "06" -> {
              nextFL?.backgroundColorResource = R.color.neon_carrot

              nextFL?.visibility = View.GONE
              // Passes the order to the evaluation view model, then asks for its comments. The
              // answer fills evaluationState.orderResult, which the controller turns into
              // evaluation rows.
              evaluationViewModel.order(it)
              evaluationViewModel.orderComment()
            }
            "07" -> {
              cancelButton.visibility = View.GONE

              nextFL?.backgroundColorResource = R.color.white
              nextButton?.setTextColor(ContextCompat.getColor(context!!, R.color.colorAccent))
              nextButton?.text = "${getString(R.string.zj_icon_qupingjia)} 我要评价"

              // The click parameter is named _ so that it still refers to the order result, which
              // becomes the evaluation screen's MvRx argument.
              nextButton?.setOnClickListener { _ ->
                findNavController().navigate(R.id.action_orderDetailFragment_to_orderEvaluationFragment,
                    Bundle().apply {
                      putParcelable(MvRx.KEY_ARG, it)
                    })
              }
            }
            "09" -> {
              cancelButton.visibility = View.GONE

              nextFL?.visibility = View.GONE
            }
          }
        })

    // As with cancel, uniqueOnly stops a repeated pay result from navigating or starting payment
    // twice.
    viewModel.asyncSubscribe(OrderDetailState::payResult, uniqueOnly(),
        {
          dismissLoading()
          toast(ErrorEnvelope.fromThrowable(it).msg)
        },
        {
          dismissLoading()
          if (it.ret == 200) {
            // Reads the pay type held in the view model state when the success arrives; types
            // other than WALLET and A_LI do nothing.
            withState(viewModel) { state ->
              when (state.payType) {
                // A wallet payment needs no further step, so it goes straight to charging with the
                // state's order number.
                PayValue.WALLET -> {
                  findNavController().navigate(R.id.action_orderDetailFragment_to_chargingFragment,
                      Bundle().apply {
                        putString("orderNo", state.orderNo)
                      })
                }
                PayValue.A_LI -> {
                  // The pay response is handed to the ALI pay manager. Navigation waits for
                  // onAliPaySuccess, and a failure only toasts.
                  PayManager.getInstance(PayType.ALI)
                      .createPay()
                      .pay(this.activity!!, it, object : OnPayCallback {
                        override fun onAliPaySuccess() {
                          findNavController().navigate(R.id.action_orderDetailFragment_to_chargingFragment,
                              Bundle().apply {
                                putString("orderNo", state.orderNo)
                              })
                        }

                        override fun onAliPayFailed() {
                          toast("支付失败")
                        }
                      })
                }
                else -> {

                }
              }
            }
          }
        })
  }

  override fun onCreateView(
      inflater: LayoutInflater, savedInstanceState: Bundle?,
      container: ViewGroup?
  ): View {
    val view = inflater.inflate(R.layout.fragment_order_detail, container, false)
    recyclerView = view.findViewById(R.id.epoxyRecyclerView)
    recyclerView.layoutManager = GridLayoutManager(activity, 3)

    // invalidate later asks this recycler view to rebuild the models of the attached controller.
    recyclerView.setController(epoxyController)
    return view
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    // Reloads the order each time the fragment is shown again, so a status changed elsewhere
    // appears.
    if (!hidden) {
      viewModel.order()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    topBar.setTitle("订单详情")
    topBar.addLeftBackImageButton()
        .setOnClickListener {
          popBackStack()
        }

    cancelButton = topBar.addRightTextButton("取消订单", R.id.order_toolbar_cancel)
    // Stays hidden until a result with status "02", "03" or "05" shows it.
    cancelButton.visibility = View.GONE

    cancelButton.setOnClickListener {
      MaterialDialog(this.activity!!).show {
        title(text = "温馨提示")
        message(text = "是否确认取消订单")
        positiveButton(text = "确认") { dialog ->
          dialog.dismiss()
          // The loading stays up until the cancelResult subscription dismisses it on either
          // outcome.
          showLoading()
          viewModel.cancel()
        }
        negativeButton(text = "取消") { dialog ->
          dialog.dismiss()
        }
      }
    }

    // A null orderNo is sent as an empty string.
    viewModel.setOrderNo(orderNo ?: "")
    viewModel.order()
  }

  /**
   * Runs on each rebuild with both states and shows nothing until the order result has arrived.
   */
  override fun epoxyController() = simpleController(viewModel, evaluationViewModel) {
    state, evaluationState ->
    if (state.result() != null) {

      // The header and pile fields come from the first charge order only. With an empty or null
      // list, they fall back to empty text.
      val order = state.result()?.chargeOrderList?.firstOrNull()
      headerRow {
        id("orderDetailHeader")
        title(order?.displayGunName ?: "")
        address(order?.stationAddr ?: "")
        time(state.result()?.applyTime ?: "")
        status(state.result()?.orderStatusName ?: "")
        price(state.result()?.orderTBal ?: "")
        statusBackgroundResource(state.result()?.orderStatus ?: "")
      }

      itemRow {
        id("status")
        title("订单编号")
        titleColor(R.color.text_content)
        desc(state.result()?.orderNo)
      }

      itemRow {
        id("qrCode")
        title("充电桩编号")
        titleColor(R.color.text_content)
        desc(order?.pileNo ?: "")
      }

      // The energy and time rows appear only for statuses "04" through "07"; a null status matches
      // none.
      if (state.result()?.orderStatus in mutableListOf("04", "05", "06", "07")) {
        itemRow {
          id("chargePq")
          title("已充电量")
          titleColor(R.color.text_content)
          desc(order?.chargePq ?: "")
        }
        itemRow {
          id("chargeTime")
          title("已充时长")
          titleColor(R.color.text_content)
          desc(order?.chargeTimes ?: "")
        }
      }

      titleRow {
        id("cost_title")
        title("费用详情")
      }

      // The expand state lives on each pay item, so it survives rebuilds. pointFlag "false" forces
      // it open on every build, and otherwise a null isOpen becomes false. Example: pointFlag
      // "true" with isOpen null gives a collapsed row, and a click flips it to true and rebuilds,
      // which shows the item's sub rows.
      state.result()?.payDetList?.forEachIndexed { payIndex, pay ->
        if (pay?.pointFlag == "false") {
          pay.isOpen = true
        }
        payItemRowOpen {
          // Index-based ids keep each row, and each sub row below, distinct to Epoxy.
          id("cost_$payIndex")
          title(pay?.payTypeName ?: "")
          titleColor(R.color.black_333333)
          desc(pay?.payAmt ?: "")
          itemPading(12 to 12)
          if (pay?.isOpen == null && pay != null) {
            pay.isOpen = false
          }
          flagText(pay?.pointFlag to pay?.isOpen)
          if (pay?.pointFlag == "true") {
            // Only items with pointFlag "true" can toggle.
            itemClickListener { _, _, _, _ ->
              pay.isOpen = !pay.isOpen!!
              requestModelBuild()
            }
          }
        }

        // Sub rows are added only while the item is open.
        if (pay?.isOpen!! && pay != null) {
          pay.preferentialList?.forEachIndexed { detIndex, det ->
            payItemOpenSubRow {
              id("cost_item_${payIndex}_$detIndex")
              title(det?.payTypeName ?: "")
              titleColor(R.color.text_content_gray)
              // Shows two decimals, so "3.5" becomes "3.50" and a null amount shows "0.00".
              desc(String.format("%.2f", (det?.payAmt ?: "0").toFloat()))
              desColor(R.color.text_content_gray)
              itemPading(12 to 12)
              flagText(det?.preferentialFlag)
            }
          }
        }
      }

      if (evaluationState.orderResult() != null) {

        // Only the first evaluation entry is shown.
        val eva = evaluationState.orderResult()?.orderEvaList?.get(0)

        titleRow {
          id("evaluation_title")
          title("评价信息")
        }

        evaluationRow {
          id("evaluation")
          // Scores are halved for display, so "8" becomes 4.0; a null score parses "0f" as 0.
          all((eva?.evaScore ?: "0f").toFloat() / 2)
          eva?.orderEvaItemList?.forEach { item ->
            if (item?.evaItemCode == "0101") {
              car((item.evaScore ?: "0f").toFloat() / 2)
            }
            if (item?.evaItemCode == "0102") {
              newOld((item.evaScore ?: "0f").toFloat() / 2)
            }
            if (item?.evaItemCode == "0103") {
              speed((item.evaScore ?: "0f").toFloat() / 2)
            }
          }
          desc(eva?.evaRemark ?: "")
        }
      }
    }
  }

  /**
   * MvRx calls this on state changes. Rebuilding reruns epoxyController with the latest states.
   */
  override fun invalidate() {
    recyclerView.requestModelBuild()
  }
}
