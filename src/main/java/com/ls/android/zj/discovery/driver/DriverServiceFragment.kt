/*
 * Shows a form for requesting a top-up charging service and submits it through an MvRx view model.
 * onCreate subscribes to three state slices: station detail fills the cost list and the preset
 * address, the request result starts payment, and the agreement feeds the agreement link. The view
 * callbacks push each field into the view model through its setters. An address picked elsewhere
 * arrives as a DriverEvent over EventBus. The submit button checks the fields in a fixed order
 * before calling submit().
 */
package com.ls.android.zj.discovery.driver

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.base.views.IconButton
import com.ls.android.base.views.QuickAdapter
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.event.DriverEvent
import com.ls.android.persistence.libs.CurrentConfigType
import com.ls.android.persistence.libs.CurrentUserType
import com.ls.android.persistence.libs.location.AMapManager
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.view.LsQmuiTopBarLayout
import com.ls.android.persistence.vo.SupEleStationDetailResult
import com.ls.android.persistence.web.WebViewActivity
import com.ls.android.zj.R
import com.parkingwang.keyboard.OnInputChangedListener
import com.parkingwang.keyboard.PopupKeyboard
import com.parkingwang.keyboard.view.InputView
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onCheckedChange
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Fields that must outlive single callbacks live here. That is because subscriptions, view
 * listeners and EventBus events all read and write the same address, detail and agreement state.
 */
class DriverServiceFragment : BaseFragment() {
    /**
     * Fragment-scoped MvRx view model. Every field value is pushed in through its setters before
     * submit() is called.
     */
    val viewModel: DriverServiceViewModel.ViewModel by fragmentViewModel()
    val currentConfig: CurrentConfigType by inject()
    val currentUserType: CurrentUserType by inject()
    val mAmapManager: AMapManager by inject()
    /**
     * Assigned in onViewCreated. onStop dismisses the keyboard, so it must be set before the
     * fragment first stops.
     */
    private lateinit var mPopupKeyboard: PopupKeyboard
    private lateinit var mTimePickerView: TimePickerView

    /**
     * Created in onCreateView. The station detail success handler calls setNewData on it, so that
     * handler needs the view to exist.
     */
    private lateinit var mAdapter: QuickAdapter<SupEleStationDetailResult.Cost>
    /**
     * Captured once in onCreate and may be null. It preselects the charge address only when its
     * adCode is among the station's area codes.
     */
    private var mCurrentLocation: AMapLocation? = null
    /**
     * Set only when a detail response has ret 200. Its area code goes to the map screen, and its
     * otherCostList is added to the prepaid total.
     */
    var supEleStationDetail: SupEleStationDetailResult? = null
    //判断地址是不是点击事件设置的
    private var eventPosition: String? = null
    private var item: PoiItem? = null
    /**
     * first is only tested for emptiness and second is opened as the url. The initial empty pair
     * makes the link show a "not yet loaded" toast.
     */
    private var agreementPair: Pair<String, String> = Pair("", "");
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("onCreate")
        // Registration spans onCreate to onDestroy, not the view's life. This lets an address
        // event posted while another screen is on top still reach this fragment.
        EventBus.getDefault().register(this)

        // lastLocation is read right after the refresh request. It therefore holds whatever
        // location the manager already had at that moment.
        mAmapManager.refreshLocateClient()
        mCurrentLocation = mAmapManager.lastLocation
        viewModel.asyncSubscribe(DriverServiceState::stationDetail, onFail = { error ->
            Toast.makeText(requireActivity(), ErrorEnvelope.fromThrowable(error).msg, Toast.LENGTH_SHORT).show()
        }, onSuccess = {
            if (it.ret == 200) {
                supEleStationDetail = it
                requireView().findViewById<TextView>(R.id.supElePAreaNameTv).text = "服务范围：" + it.supElePAreaName
                // Basic costs come first, then other costs, in one list for the adapter.
                val list: MutableList<SupEleStationDetailResult.Cost> = mutableListOf()
                it.basicCostList?.forEach {
                    list.add(it)
                }
                it.otherCostList?.forEach {
                    list.add(it)
                }
                mAdapter.setNewData(list);
                // Example: area codes "330102,330103" with location adCode "330103" match, so the
                // location's poiName is filled in. A null location gives a null adCode, which
                // equals no code and shows the dialog instead. A null area code string does
                // neither.
                if (TextUtils.isEmpty(eventPosition)) {
                    it.supElePAreaCode?.let { areaCode ->
                        if (areaCode.split(",").any { Code ->
                                Code == mCurrentLocation?.adCode
                            }) {
                            requireView().findViewById<TextView>(R.id.chargeAddrTv).text = mCurrentLocation?.poiName.toString()
                            // A match proves mCurrentLocation was non-null, so the !! calls here
                            // hold.
                            viewModel.setAddr(mCurrentLocation!!.poiName, mCurrentLocation!!.latitude.toString(), mCurrentLocation!!.longitude.toString())
                        } else {
                            QMUIDialog.MessageDialogBuilder(requireActivity())
                                .setTitle("提示")
                                .setMessage("您当前不在服务范围，请选择补电位置")
                                .addAction("我知道了", QMUIDialogAction.ActionListener { dialog, _ ->
                                    dialog.dismiss()
                                })
                                .create().show()
                        }
                    }
                } else {
                    // The view model already received this address in getDriverEvent. Only the
                    // label is set here.
                    requireView().findViewById<TextView>(R.id.chargeAddrTv).text = eventPosition
                }
                // Checking the 50 button fires the RadioGroup listener. That sets the amount text
                // to "50", and the text listener then recomputes the prepaid total.
                requireView().findViewById<RadioGroup>(R.id.defaultMoneyLayout).check(R.id.p50RB)
            }
        })
        // uniqueOnly keeps a repeated value from starting the payment a second time.
        viewModel.asyncSubscribe(DriverServiceState::eleRequest, uniqueOnly(), onFail = { error ->
            dismissLoading()
            Toast.makeText(requireActivity(), ErrorEnvelope.fromThrowable(error).msg, Toast.LENGTH_SHORT).show()
        }, onSuccess = PayResultHandler(this))

        // The pair is cached for the agreement link's click handler.
        viewModel.selectSubscribe(DriverServiceState::agreement) { info ->
            agreementPair = info
        }
    }

    /**
     * Builds the top bar actions and the cost list. The time picker used by the appointment row is
     * built right after, in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_driver, container, false)
        Timber.d("onCreateView")
        rootView.findViewById<LsQmuiTopBarLayout>(R.id.topBarLayout).setTitle("请求车主服务")
        rootView.findViewById<LsQmuiTopBarLayout>(R.id.topBarLayout).addLeftBackImageButton().setOnClickListener {
            popBackStack()
        }
        rootView.findViewById<LsQmuiTopBarLayout>(R.id.topBarLayout).addRightTextButton("历史记录", R.id.right_text).setOnClickListener {
            rootView.findNavController().navigate(DriverServiceFragmentDirections.actionDriverServiceFragmentToDriverHistoryFragment())
        }
        rootView.findViewById<IconButton>(R.id.chargeAddrIB).setOnClickListener {
            // Passes "" when the station detail has not loaded yet.
            rootView.findNavController().navigate(DriverServiceFragmentDirections.actionDriverServiceFragmentToDriverMapFragment(supEleStationDetail?.supElePAreaCode ?: ""))
        }
        rootView.findViewById<RelativeLayout>(R.id.appointmentTimeLayout).setOnClickListener {
            mTimePickerView.show()
        }

        rootView.findViewById<RecyclerView>(R.id.costRecyclerView).layoutManager = LinearLayoutManager(requireActivity())
        mAdapter = adapter()
        rootView.findViewById<RecyclerView>(R.id.costRecyclerView).adapter = mAdapter
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated")
        val now1 = Calendar.getInstance()
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()

        val supEleAppointmentDuration = currentConfig.supEleAppointmentDuration()
        val maxEleAppointmentDuration = currentConfig.maxEleAppointmentDuration()
        // Start is now plus supEleAppointmentDuration hours, and end is now plus
        // maxEleAppointmentDuration hours. Calendar is lenient, so with a start duration of 3,
        // 22:30 becomes 01:30 the next day. Seconds keep their current value because set() leaves
        // them alone.
        startCalendar.set(now1.get(Calendar.YEAR), now1.get(Calendar.MONTH),
            now1.get(Calendar.DAY_OF_MONTH), now1.get(Calendar.HOUR_OF_DAY) + supEleAppointmentDuration, now1.get(Calendar.MINUTE))
        endCalendar.set(now1.get(Calendar.YEAR), now1.get(Calendar.MONTH),
            now1.get(Calendar.DAY_OF_MONTH), now1.get(Calendar.HOUR_OF_DAY) + maxEleAppointmentDuration, now1.get(Calendar.MINUTE))

        // The picker has a range, but the selection is checked again against both bounds. Example:
        // with a start duration of 2 at 10:15, picking 12:00 is before 12:15 and only shows a
        // toast.
        mTimePickerView = TimePickerBuilder(requireActivity(), OnTimeSelectListener { date, _ ->
            if (startCalendar.time.time > date.time) {
                Toast.makeText(requireActivity(), "最少出发时间需大于${supEleAppointmentDuration}小时", Toast.LENGTH_SHORT).show()
                return@OnTimeSelectListener
            } else if (date.time > endCalendar.time.time) {
                Toast.makeText(requireActivity(), "最大出发时间需小于${maxEleAppointmentDuration}小时", Toast.LENGTH_SHORT).show()
                return@OnTimeSelectListener
            }
            //选中回调
            val appointmentTime = SimpleDateFormat("yyyy-MM-dd HH:mm").format(date)
            // Submit checks the label text, not the view model, to decide whether a time was
            // chosen.
            viewModel.setAppointmentTime(appointmentTime)
            requireView().findViewById<TextView>(R.id.appointmentTimeTv).text = appointmentTime
        }).setType(booleanArrayOf(false, true, true, true, true, false))
            .setRangDate(startCalendar, endCalendar)
            .build()
        // Only the hint shows the masked number. The full mobile goes into the field's tag in
        // onStart, and submit validates the tag.
        requireView().findViewById<EditText>(R.id.contactNumberEt).hint = currentUserType.user?.let {
            // Masks characters 3 to 6, e.g. "12345678901" becomes "123****8901". A mobile shorter
            // than 7 characters is shown as it is.
            it.mobile?.let { mobile -> if (mobile.length < 7) mobile else mobile.replaceRange(3, 7, "****") }
        }
        requireView().findViewById<EditText>(R.id.contactsEt).setTextChangeListener {
            viewModel.contacts(it)
        }
        requireView().findViewById<EditText>(R.id.contactNumberEt).setTextChangeListener {
            // The tag mirrors the typed text because submit reads the tag. onStart seeds it, so a
            // field left untouched still holds the user's mobile.
            requireView().findViewById<EditText>(R.id.contactNumberEt).tag = it
            viewModel.contactNumber(it)
        }

        //车牌的输入
        requireView().findViewById<InputView>(R.id.mInputView)
            .addOnFieldViewSelectedListener(object : InputView.OnFieldViewSelectedListener {
                // Hides the phone field's system keyboard when a plate cell is selected. This
                // leaves only the popup plate keyboard visible.
                override fun onSelectedAt(index: Int) {
                    QMUIKeyboardHelper.hideKeyboard(requireView().findViewById<EditText>(R.id.contactNumberEt))
                }
            })
        mPopupKeyboard = PopupKeyboard(activity)
        mPopupKeyboard.attach(requireView().findViewById<InputView>(R.id.mInputView), activity)
        mPopupKeyboard.getController()
            .setDebugEnabled(false)
            .setMessageHandler(KeyboardMessageHandler())
            .addOnInputChangedListener(object : OnInputChangedListener {
                override fun onCompleted(number: String?, isAutoCompleted: Boolean) {                             //键盘点击回调，仅当最后一位数字输入完成时才会被调用
                    // A plate is stored unless it is exactly 7 characters and auto-completed. A
                    // 7-character plate typed to the end, or any 8-character plate, is stored. It
                    // is saved in the view model and in the view tag that submit checks.
                    if (number!!.length != 7 || !isAutoCompleted) {
                        viewModel.setLicenseNo(number)
                        requireView().findViewById<InputView>(R.id.mInputView).tag = number
                        mPopupKeyboard.dismiss(requireActivity())
                    }
                }

                override fun onChanged(number: String?, isCompleted: Boolean) {
                    if (isCompleted) {
                        // Once input is complete, the eighth plate cell is made visible.
                        requireView().findViewById<InputView>(R.id.mInputView).set8thVisibility(true)
                    }
                }
            })
            .updateNumberLockType("", false)
        // The popup keyboard starts hidden until a plate cell is touched.
        mPopupKeyboard.dismiss(requireActivity())
        requireView().findViewById<EditText>(R.id.supEleMoneyEt).filters = arrayOf(PriceInputFilter)
        requireView().findViewById<EditText>(R.id.supEleMoneyEt).setTextChangeListener {
            // Total is the typed amount cut to 2 decimals plus each other cost's pricingSectValue.
            // Basic costs are not added. Example: "50.129" with other costs "5" and "3.5" gives
            // 50.12 + 5 + 3.5 = 58.62. Before the detail loads, the total is just the amount.
            var prepayTBal = BigDecimal.ZERO
            if (TextUtils.isEmpty(it)) {
                prepayTBal = BigDecimal.ZERO;
            } else {
                prepayTBal = BigDecimal(it).setScale(2, BigDecimal.ROUND_DOWN)
            }

            supEleStationDetail?.otherCostList?.forEach {
                prepayTBal = prepayTBal.add(BigDecimal(it.pricingSectValue!!))
            }
            requireView().findViewById<TextView>(R.id.prepayTBalTv).text = prepayTBal.toString() + "元"
            requireView().findViewById<TextView>(R.id.prepayTBalTv).tag = prepayTBal.toString();
            // The raw text, not the truncated value, is sent as the amount.
            viewModel.setSupEleMoney(it)
            viewModel.setPrepayTBal(prepayTBal.toString())
        }
        // Only the three preset buttons change the text. The cursor is then moved to the end so
        // further typing appends.
        requireView().findViewById<RadioGroup>(R.id.defaultMoneyLayout).onCheckedChange { group, checkedId ->
            when (checkedId) {
                R.id.p50RB -> requireView().findViewById<EditText>(R.id.supEleMoneyEt).setText("50")
                R.id.p100RB -> requireView().findViewById<EditText>(R.id.supEleMoneyEt).setText("100")
                R.id.p200RB -> requireView().findViewById<EditText>(R.id.supEleMoneyEt).setText("200")
            }
            requireView().findViewById<EditText>(R.id.supEleMoneyEt).setSelection(requireView().findViewById<EditText>(R.id.supEleMoneyEt).text.length)
        }
        requireView().findViewById<QMUISpanTouchFixTextView>(R.id.spanTv).paint.setFlags(Paint.UNDERLINE_TEXT_FLAG) //下划线
        requireView().findViewById<QMUISpanTouchFixTextView>(R.id.spanTv).paint.setAntiAlias(true)//抗锯齿
        requireView().findViewById<QMUISpanTouchFixTextView>(R.id.spanTv).setOnClickListener {
            // Emptiness is tested on first, but second is what gets opened.
            if (!TextUtils.isEmpty(agreementPair.first)) {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("url", agreementPair.second)
                startActivity(intent)
            } else {
                Toast.makeText(requireActivity(), "暂未获取到协议信息", Toast.LENGTH_SHORT).show()
            }
        }
        // Checks run in order, and only the first failing one shows a toast. The phone is checked
        // through the field's tag for exactly 11 characters, and the plate through the input
        // view's tag. Loading shown here is dismissed by the request's fail handler.
        requireView().findViewById<TextView>(R.id.submitTv).setOnClickListener {
            Timber.e("tag:" + requireView().findViewById<EditText>(R.id.contactNumberEt).tag?.toString())
            if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.chargeAddrTv).text.toString())) {
                Toast.makeText(requireActivity(), "请选择补电位置", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(requireView().findViewById<TextView>(R.id.appointmentTimeTv).text.toString())) {
                Toast.makeText(requireActivity(), "请选择预约时间", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.contactsEt).text.toString())) {
                Toast.makeText(requireActivity(), "联系人不能为空", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.contactNumberEt).tag?.toString())) {
                Toast.makeText(requireActivity(), "联系人电话不能为空", Toast.LENGTH_SHORT).show()
            } else if (requireView().findViewById<EditText>(R.id.contactNumberEt).tag?.toString()?.length != 11) {
                Toast.makeText(requireActivity(), "联系人电话格式不正确", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(requireView().findViewById<InputView>(R.id.mInputView).tag?.toString())) {
                Toast.makeText(requireActivity(), "车牌号不能为空", Toast.LENGTH_SHORT).show()
            } else if (TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.supEleMoneyEt).text.toString())) {
                Toast.makeText(requireActivity(), "补电金额不能为空", Toast.LENGTH_SHORT).show()
            } else if (!requireView().findViewById<CheckBox>(R.id.agreeCB).isChecked) {
                Toast.makeText(requireActivity(), "请仔细阅读协议内容", Toast.LENGTH_SHORT).show()
            } else {
                showLoading()
                viewModel.submit()
            }
        }
    }

    /**
     * Runs on every start. It resets the contact name to the user's name, which also fires the
     * text listener. It also re-seeds the phone tag with the full mobile.
     */
    override fun onStart() {
        super.onStart()
        Timber.d("onStart")
        requireView().findViewById<EditText>(R.id.contactsEt).setText(currentUserType.user?.userName ?: "")
        viewModel.contacts(currentUserType.user?.userName ?: "")
        viewModel.contactNumber(currentUserType.user?.mobile ?: "")
        requireView().findViewById<EditText>(R.id.contactNumberEt).tag = currentUserType.user?.mobile ?: ""
    }

    /**
     * Hides the plate keyboard whenever the fragment leaves the screen.
     */
    override fun onStop() {
        super.onStop()
        mPopupKeyboard.dismiss(requireActivity())
    }

    /**
     * UI updates come from the subscriptions in onCreate, so this only logs.
     */
    override fun invalidate() {
        Timber.d("invalidate")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only ADDRESS events are handled, and obj1 must be a PoiItem or the cast throws. The address
     * label is not updated here; it shows eventPosition the next time the station detail success
     * handler runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getDriverEvent(event: DriverEvent) {
        if (event.type == DriverEvent.ADDRESS) {
            val data = event.obj1 as PoiItem
            data.let {
                item = it
                eventPosition = it.title
                viewModel.setAddr(it.title, it.latLonPoint.latitude.toString(), it.latLonPoint.longitude.toString())
            }
        }
    }

    /**
     * Each call builds a new adapter with an empty list. Data arrives later through setNewData.
     */
    fun adapter(): QuickAdapter<SupEleStationDetailResult.Cost> = CostAdapter(R.layout.item_driver_cost_layout, mutableListOf())

    /**
     * Arguments are set to an empty Bundle.
     */
    companion object {
        fun newInstance(): DriverServiceFragment = DriverServiceFragment().apply { arguments = Bundle() }
    }
}
