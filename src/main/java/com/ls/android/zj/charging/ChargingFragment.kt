/*
 * Runs one charging order's start, live progress and stop on screen, mostly by reacting to view
 * model state. onViewCreated asks for the order, the lock and the order detail. A lock result
 * leads to the order detail, and that either opens the lock dialog or sends the controller
 * command. Each controller result starts an immediate setbacks request and a 60-second timeout,
 * and each setbacks result queues another poll through a 5-second delayed subject until a status
 * stops the loop. The dialogs are lateinit fields built in onViewCreated, and the callbacks and
 * timeout read them.
 */
package com.ls.android.zj.charging

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.button.MaterialButton
import com.ls.android.order.detail.OrderDetailState
import com.ls.android.order.detail.OrderDetailViewModel
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showError
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.OrderDetailResult
import com.ls.android.zj.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.zj_fragment_charging.view.*
import org.jetbrains.anko.support.v4.toast
import org.koin.android.ext.android.inject

/**
 * 充电界面
 */
@Route(path = "/zj/charging/0")
class ChargingFragment : BaseFragment() {

  val viewModel by fragmentViewModel(ChargingViewModel.ViewModel::class)

  companion object {
    fun newInstance(): ChargingFragment = ChargingFragment()
  }

  val orderViewModel by fragmentViewModel(OrderDetailViewModel.ViewModel::class)

  /**
   * Injected through Koin; only its tel() value is read, as the number to dial from the
   * stop-failure service dialog.
   */
  val currentConfig: CurrentConfigType by inject()

  /**
   * Filled from the first charge order of the order detail; while stationId stays empty, the
   * start-failure dialog's change-device button shows a toast instead of cancelling.
   */
  var stationId: String = ""
  var stationName: String = ""

  /**
   * First entry of the order detail's chargeOrderList; its subType of "01" makes the progress arc
   * skip SOC.
   */
  var order: OrderDetailResult.ChargeOrder? = null

  /**
   * Filled by ARouter.inject in onCreate, then passed to both view models and to the order-detail
   * navigation; null is sent on as "".
   */
  @Autowired
  @JvmField
  var orderNo: String? = null

  /**
   * Compared against setbacks.chargeStatus; STOP is also sent through setControllerStatus when the
   * user confirms ending the charge.
   */
  val START = "01"
  val STOP = "02"

  /**
   * isComplete and isProgress are read only by the 60-second timeout, and no code here sets either
   * back to false.
   */
  private var isComplete = false //判断是否已经进行了充电
  private var isProgress = false

  /**
   * Holds the two subject subscriptions; clearing it also discards any delayed emission still
   * pending in them.
   */
  private val disposables = CompositeDisposable()

  @SuppressLint("CheckResult")
  fun initSubject() {
    // Each emission schedules one setbacks request 5 seconds later, and the setbacks result emits
    // again, so this forms the polling loop.
    disposables.add(pollingPublishSubject
      .delay(5, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        viewModel.setbacks()
      })

    // Each controller result arrives here 60 seconds later. For example, after a start at t=0, the
    // start-failure dialog appears at t=60 unless a STOP-status poll has set isProgress by then.
    disposables.add(controllerPublishSubject
      .delay(60, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { start ->
        if (start) {
          if (!isProgress) {
            startLoadingDialog.dismiss()
            startFailDialog.show()
          }
        } else {
          if (!isComplete) {
            stopLoadingDialog.dismiss()
            stopFailDialog.show()
          }
        }
      })
  }

  /**
   * PublishSubject keeps nothing for late subscribers, so an emission made while the subscriptions
   * are cleared is lost.
   */
  private val pollingPublishSubject = PublishSubject.create<String>()
  private val controllerPublishSubject = PublishSubject.create<Boolean>()

  /**
   * Starts at 0 and shows the last positive progress. Readings 35, 40 and then 0 leave it at 40.
   */
  var soc: Float = 0f //短时充电没有返回值

  @SuppressLint("SetTextI18n")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before onViewCreated reads orderNo.
    ARouter.getInstance().inject(this)

    asyncSubscribe(
      viewModel,
      ChargingViewModelState::lockControlsResult,
      uniqueOnly(),
      onFail = {
        dismissLoading()
        showError(it)
      },
      onSuccess = {
        dismissLoading()
        toast(it.msg)
      })

    // Takes the first available lock's id, if any, and then always requests the order detail.
    asyncSubscribe(
      viewModel,
      ChargingViewModelState::lockResult,
      uniqueOnly(),
      onFail = {
        toast("获取充电信息失败")
      },
      onSuccess = {
        val availableLockList = it.availableLockList
        if (!availableLockList.isNullOrEmpty()) {
          lockId = availableLockList[0]?.lockId ?: ""
          viewModel.lockId(lockId)
        }
        orderViewModel.order()
      })

    asyncSubscribe(
      orderViewModel,
      OrderDetailState::result,
      uniqueOnly(),
      onFail = {
        toast(ErrorEnvelope.fromThrowable(it).msg)
      },
      onSuccess = {
        try {
          // An empty or absent list throws here. The catch below reports it, along with any
          // failure on a missing view, and nothing is started.
          order = it.chargeOrderList?.get(0)
          view!!.topBarTitle.text = order?.displayGunName
          view!!.priceTextView.text = it.orderTBal + "元"
          stationId = order?.stationId ?: ""
          stationName = order?.stationName ?: ""

          // Both branches end in viewModel.controller(). The lock dialog's onDismiss sends it
          // after the user has worked the lock.
          if (!TextUtils.isEmpty(lockId) && it.orderStatus == "03") {
            lockDialog.show()
          } else {
            startLoadingDialog.show()
            viewModel.controller()
          }
        } catch (e: Exception) {
          e.printStackTrace()
          toast("获取充电信息失败")
        }
      })

    // startOrStop feeds the 60-second timeout, and setbacks starts polling at once, with no delay.
    asyncSubscribe(
      viewModel,
      ChargingViewModelState::controllerResult,
      uniqueOnly(),
      onFail = {
        toast(ErrorEnvelope.fromThrowable(it).msg)
      },
      onSuccess = {
        controllerPublishSubject.onNext(it.startOrStop)
        viewModel.setbacks()
      })

    // A failed request or a ret other than 200 keeps polling. Each status branch either queues the
    // next poll or ends the loop.
    asyncSubscribe(
      viewModel,
      ChargingViewModelState::setbacksResult,
      uniqueOnly(),
      onFail = {
        toast(ErrorEnvelope.fromThrowable(it).msg)
        pollingPublishSubject.onNext("")
      },
      onSuccess = { setbacks ->
        if (setbacks.ret == 200) { //如果未能获取硬件状态，需要继续轮询
          // 检查各种错误，如果有错就不再轮询
          setbacks.chargeOrderList?.get(0)?.let { chargeOrder ->
            chargeOrder.pileControlStatus?.let { status ->
              when (status) {
                "0901" -> { // 启动失败提示
                  startLoadingDialog.dismiss()
                  initStartFailServiceDialog(chargeOrder.controlFailPrompt ?: "未知原因").show()

                  // The clear drops the queued poll and the pending timeout, and initSubject
                  // re-subscribes so a later retry still works. The return skips the chargeStatus
                  // handling, so no poll is queued and polling stops until the user acts.
                  disposables.clear()
                  initSubject()
                  return@asyncSubscribe
                }
                "0902" -> { // 停止失败提示
                  stopLoadingDialog.dismiss()
                  initStopFailServiceDialog(chargeOrder.controlFailPrompt ?: "未知原因").show()

                  disposables.clear()
                  initSubject()
                  return@asyncSubscribe
                }
                else -> {}
              }
            }

            // The status comes from the setbacks envelope, while the readings come from the first
            // charge order.
            setbacks.chargeStatus?.let { chargeStatus ->
              when (chargeStatus) {
                START -> { // 启动中，继续轮询
                  pollingPublishSubject.onNext("")
                }
                STOP -> {
                  // Stops the 60-second start timeout from showing startFailDialog.
                  isProgress = true

                  // 刚启动失败，又让充电
                  startLoadingDialog.dismiss()

                  if (order?.subType == "01") { // 短时不返回 SOC 不用再获取
                    view!!.arcProgressView.setArcProgress(-1f)
                  } else {// 获取充电进度
                    // Takes a new positive reading only once soc is already positive. A zero
                    // reading never overwrites a shown value.
                    if (soc > 0 && (chargeOrder.chargeProgress ?: "0").toFloat() > 0) {
                      // 之前请求到的 SOC 大于 0 且本次大于 0 时更新
                      soc = (chargeOrder.chargeProgress ?: "0").toFloat()
                    }
                    // The first positive reading sets soc from 0.
                    if (soc == 0f) {
                      soc = (chargeOrder.chargeProgress ?: "0").toFloat()
                    }
                    view!!.arcProgressView.setArcProgress(soc)
                  }

                  // Fields that are null show as " - - " with the unit kept.
                  view!!.voltageTextView.text = "${chargeOrder.chargeVolt ?: " - - "}V"
                  view!!.powerTextView.text = "${chargeOrder.outputPower ?: " - - "}kW"
                  view!!.currentTextView.text = "${chargeOrder.maxCurrent ?: " - - "}A"
                  view!!.electricityTextView.text = "${chargeOrder.alreadyElecs ?: " - - "}kWh"
                  view!!.costTextView.text = "${chargeOrder.alreadyAmounts ?: " - - "}元"
                  // Split by 60 and padded by timeFormat: 125 gives "02:05". A null value counts
                  // as 0.
                  val alreadyTime = (chargeOrder.alreadyTimes ?: "0").toInt()
                  val m = alreadyTime / 60
                  val s = alreadyTime % 60
                  view!!.arcProgressView.setBottomTitle("${timeFormat(m)}:${timeFormat(s)}")
                  if (view!!.nextButton.visibility == View.GONE)
                    view!!.nextButton.visibility = View.VISIBLE
                  // Keeps polling for as long as this status is reported.
                  pollingPublishSubject.onNext("")
                }
                "03" -> {
                  isComplete = true

                  if (view!!.nextButton.visibility == View.VISIBLE)
                    view!!.nextButton.visibility = View.GONE

                  stopLoadingDialog.dismiss()
                  // Returns to an order detail already on the back stack; otherwise navigates
                  // there with orderNo. No poll is queued, so polling ends.
                  if (!findNavController().popBackStack(R.id.orderDetailFragment, false))
                    findNavController().navigate(
                      R.id.action_chargingFragment_pop_inclusive_orderDetailFragment,
                      Bundle().apply {
                        putString("orderNo", orderNo)
                      })
                }

                "04" -> { // 订单故障如何结束
                  // Only hides the stop button; no poll is queued, so polling ends here.
                  if (view!!.nextButton.visibility == View.VISIBLE) {
                    view!!.nextButton.visibility = View.GONE
                  }
                }
              }
            }
          }
        } else {
          // Used when ret is not 200.
          pollingPublishSubject.onNext("")
        }
      })

    // The target of a cancel depends on whether startFailDialog is open. From it, the user goes to
    // the station page's tab 1; from the service dialog, which is dismissed first, the user goes
    // back.
    asyncSubscribe(
      orderViewModel,
      OrderDetailState::cancelResult,
      uniqueOnly(),
      onFail = {
        dismissLoading()
        if (startFailDialog.isShowing)
          toast("更换设备失败")
        else
          toast(ErrorEnvelope.fromThrowable(it).msg)
      },
      onSuccess = {
        dismissLoading()
        if (it.ret != 200) {
          toast(it.msg)
          return@asyncSubscribe
        }

        if (startFailDialog.isShowing) {
          startFailDialog.dismiss()
          // The same pattern as the order-detail exit: pop to an existing entry, otherwise
          // navigate with the station id and name.
          if (!findNavController().popBackStack(R.id.stationDetailTabsFragment, false))
            findNavController().navigate(
              R.id.action_chargingFragment_pop_inclusive_stationDetailTabsFragment,
              Bundle().apply {
                putString("stationId", stationId)
                putString("stationName", stationName)
                putInt("tab", 1)
              })
        } else {
          popBackStack()
        }
      }
    )

    // Runs after all state subscriptions exist; the two subjects are already initialized by the
    // constructor.
    initSubject()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    savedInstanceState: Bundle?,
    container: ViewGroup?
  ): View = inflater.inflate(R.layout.zj_fragment_charging, container, false)

  /**
   * Assigned in onViewCreated. Reading one before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var startFailDialog: MaterialDialog
  lateinit var startLoadingDialog: MaterialDialog
  lateinit var stopFailDialog: MaterialDialog
  lateinit var stopDialog: MaterialDialog
  lateinit var stopLoadingDialog: MaterialDialog
  lateinit var lockDialog: MaterialDialog

  // 有锁单
  var lockId = ""

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.backImageView.setOnClickListener { popBackStack() }

    // Dismissing this dialog, including through startButton, shows the start loading dialog and
    // sends the controller command.
    lockDialog = MaterialDialog(requireActivity())
      .customView(R.layout.dialog_charging_lock, null, false, true)
      .cancelOnTouchOutside(false)
      .onDismiss {
        startLoadingDialog.show()
        viewModel.controller()
      }

    lockDialog.getCustomView().run {
      findViewById<MaterialButton>(R.id.upButton).setOnClickListener {
        showLoading()
        viewModel.upLock()
      }
      findViewById<MaterialButton>(R.id.downButton).setOnClickListener {
        showLoading()
        viewModel.downLock()
      }
      findViewById<MaterialButton>(R.id.startButton).setOnClickListener {
        lockDialog.dismiss()
      }
    }

    // Starts the request chain: the lock result leads to the order detail, which leads to the
    // controller.
    viewModel.order(orderNo ?: "")
    viewModel.lock()
    orderViewModel.setOrderNo(orderNo ?: "")

    initStartLoadingDialog()
    initStopLoadingDialog()
    initStartFailDialog()
    initstopFailDialog()
    initStopDialog()

    view.findViewById<MaterialButton>(R.id.nextButton).setOnClickListener {
      stopDialog.show()
    }
  }

  /**
   * Stops polling and timeouts while the view is gone, because their handlers use view!! and the
   * dialogs.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    disposables.clear()
  }

  /**
   * The negative button cancels the order, which moves the cancel handler to the station page. The
   * positive button retries the start.
   */
  fun initStartFailDialog() {
    val pair = initIconDialog(
      R.mipmap.charing_fail,
      "抱歉，设备启动失败",
      "我们已经记录此问题",
      "更换设备",
      "重新启动",
      positiveColor = ContextCompat.getColor(context!!, R.color.colorAccent)
    )

    startFailDialog = pair.first

    pair.second.first.setOnClickListener {
      if (stationId == "") {
        toast("站点信息获取失败")
      } else {
        showLoading()
        orderViewModel.cancel()
      }
    }

    pair.second.second.setOnClickListener {
      startFailDialog.dismiss()
      startLoadingDialog.show()
      viewModel.controller()
    }
  }

  /**
   * 平台返回失败
   */
  fun initStartFailServiceDialog(message: String): MaterialDialog {
    val pair = initIconDialog(
      R.mipmap.charing_fail,
      "抱歉，设备启动失败",
      message,
      "重新启动",
      "取消订单",
      positiveColor = ContextCompat.getColor(context!!, R.color.colorAccent))

    pair.second.first.setOnClickListener {
      pair.first.dismiss()
      startLoadingDialog.show()
      viewModel.controller()
    }

    pair.second.second.setOnClickListener {
      showLoading()
      pair.first.dismiss()
      orderViewModel.cancel()
    }
    return pair.first
  }

  /**
   * Built fresh with the platform's message. Retry resends the controller command; the other
   * button opens the dialer with the configured number.
   */
  fun initStopFailServiceDialog(message: String): MaterialDialog {
    val pair = initIconDialog(
      R.mipmap.charing_fail,
      "抱歉，设备停止失败",
      message,
      "重试",
      "联系客服",
      positiveColor = ContextCompat.getColor(context!!, R.color.colorAccent))

    pair.second.first.setOnClickListener {
      pair.first.dismiss()
      stopLoadingDialog.show()
      viewModel.controller()
    }

    pair.second.second.setOnClickListener {
      pair.first.dismiss()
      val tel = currentConfig.tel()
      val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel))
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      startActivity(intent)
    }
    return pair.first
  }

  /**
   * Confirming sets the controller status to STOP before sending the command, so the controller
   * result carries the stop flag for the timeout.
   */
  fun initStopDialog() {
    val pair = initIconDialog(
      R.mipmap.charging_stop,
      "确定要结束充电吗？",
      "再次使用需要重新下单",
      "继续充电",
      "确定结束",
      positiveColor = ContextCompat.getColor(context!!, R.color.colorAccent))

    stopDialog = pair.first

    pair.second.first.setOnClickListener {
      stopDialog.dismiss()
    }

    pair.second.second.setOnClickListener {
      viewModel.setControllerStatus(STOP)
      viewModel.controller()
      stopDialog.dismiss()
      stopLoadingDialog.show()
    }
  }

  /**
   * Only a retry is offered; the negative button is hidden.
   */
  fun initstopFailDialog() {
    val pair = initIconDialog(
      R.mipmap.charing_fail,
      "抱歉，设备停止失败",
      "我们已经记录此问题",
      "",
      "重试",
      positiveColor = ContextCompat.getColor(context!!, R.color.colorAccent))
    stopFailDialog = pair.first

    pair.second.first.visibility = View.GONE

    pair.second.second.setOnClickListener {
      stopFailDialog.dismiss()
      stopLoadingDialog.show()
      viewModel.controller()
    }
  }

  /**
   * Returns the dialog together with its (negative, positive) buttons, for the callers to wire.
   * The dialog cannot be cancelled by back or an outside touch, so a button must close it.
   */
  fun initIconDialog(
    icon: Int, title: String, message: String, negativeText: String,
    positiveText: String,
    negativeColor: Int = ContextCompat.getColor(context!!, R.color.text_content),
    positiveColor: Int = ContextCompat.getColor(context!!, R.color.text_content)
  ): Pair<MaterialDialog, Pair<MaterialButton, MaterialButton>> {
    return View.inflate(activity, R.layout.dialog_charging, null).let { layout ->

      layout.findViewById<ImageView>(R.id.icon).setImageResource(icon)
      layout.findViewById<TextView>(R.id.title).text = title
      layout.findViewById<TextView>(R.id.message).text = message

      val negativeButton = layout.findViewById<MaterialButton>(R.id.negativeButton)
      negativeButton.setTextColor(negativeColor)
      negativeButton.text = negativeText

      val positiveButton = layout.findViewById<MaterialButton>(R.id.positiveButton)
      positiveButton.text = positiveText
      positiveButton.setTextColor(positiveColor)

      val themeDialog = MaterialDialog(activity!!)
      themeDialog.setContentView(layout)

      themeDialog.cancelable(false)
      themeDialog.cancelOnTouchOutside(false)

      Pair(themeDialog, Pair(negativeButton, positiveButton))
    }
  }

  private fun initStartLoadingDialog() {
    startLoadingDialog = initLoadingDialog("设备将在60秒内启动\n请耐心等待…")
  }

  private fun initStopLoadingDialog() {
    stopLoadingDialog = initLoadingDialog("设备将在60秒内停止\n请耐心等待…")
  }

  /**
   * Non-cancelable, so it stays up until a status branch, a failure dialog or the 60-second
   * timeout dismisses it.
   */
  private fun initLoadingDialog(message: String): MaterialDialog {
    return View.inflate(activity, R.layout.dialog_loading, null).let { layout ->

      layout.findViewById<TextView>(R.id.message).text = message

      val themeDialog = MaterialDialog(activity!!)
      themeDialog.setContentView(layout)

      themeDialog.cancelable(false)
      themeDialog.cancelOnTouchOutside(false)

      themeDialog
    }
  }

  @SuppressLint("SetTextI18n")
  private fun timeFormat(time: Int): String {
    if (time < 10) return "0${time}"
    return time.toString()
  }

  /**
   * Left empty, because the asyncSubscribe callbacks update the views directly.
   */
  override fun invalidate() {}
}
