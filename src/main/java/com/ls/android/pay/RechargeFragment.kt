/*
 * Lets the user enter or pick a recharge amount and a payment method, shows any promotion that
 * applies to the amount, and starts the payment. onCreate subscribes to two view models. Discount
 * results fill the promotion header and seed the amount field. Recharge results show an error,
 * open a web page for a jump URL, or pass the order to PayManager. onCreateView builds the top bar
 * and three lists, and onViewCreated wires clicks, a keyboard listener and a text watcher that
 * recomputes the bonus and total on every edit. The recharge button validates the amount, then
 * calls viewModel.money before viewModel.recharge.
 */
package com.ls.android.pay

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.button.MaterialButton
import com.ls.android.base.util.StringUtils
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.pay.adapter.MoneyAdapter
import com.ls.android.pay.adapter.MoneyData
import com.ls.android.pay.adapter.PayAdapter
import com.ls.android.pay.adapter.PaymentData
import com.ls.android.pay.viewmodel.DiscountViewModel
import com.ls.android.pay.viewmodel.DiscountViewModelState
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.DiscountResult
import com.ls.android.persistence.web.WebViewActivity
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber

@Route(path = "/pay/recharge")
class RechargeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and filled by the text watcher's "0702" branch, so it must not be
     * touched before the view is created.
     */
    private lateinit var mCouponAdapter:QuickAdapter<DiscountResult.Act.Section.CPNBean>

    /**
     * Holds the first activity from the discount response. It stays null until discounts arrive,
     * and while it is null the text watcher skips all promotion logic and the bonus stays 0.
     */
    private var mDiscountBean: DiscountResult.Act?=null

    companion object {
        fun newInstance(): RechargeFragment = RechargeFragment()
    }

    val wxAppId: String by inject(named("wxAppId"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)

        // The result is a pair: first selects the PayManager instance, second is the server
        // response. On failure the loading dialog is dismissed and the ErrorEnvelope message is
        // shown as a toast.
        asyncSubscribe(viewModel, RechargeViewModelState::result, uniqueOnly(), {
            this.dismissLoading()
            val errorEnvelope = ErrorEnvelope.fromThrowable(it)
            val msg = errorEnvelope.msg
            Toast.makeText(requireActivity(), msg, Toast.LENGTH_SHORT).show()
        }) {
            this.dismissLoading()
            // Any ret other than 200 counts as a failure; the server message is shown and no
            // payment is started.
            if (it.second.ret != 200) {
                Toast.makeText(requireActivity(), it.second.msg, Toast.LENGTH_SHORT).show()
                return@asyncSubscribe
            }

            // A jump URL takes priority: payment continues in WebViewActivity, passed as the "url"
            // extra, and PayManager is not used.
            if(it.second.payJumpUrl != null) {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("url", it.second.payJumpUrl)
                startActivity(intent)
                return@asyncSubscribe
            }
            // Success shows a toast and finishes the host activity; failure only shows a toast, so
            // the user stays on this screen.
            PayManager.getInstance(it.first).createPay().pay(
                activity!!,
                it.second,
                object : OnPayCallback {
                    override fun onAliPaySuccess() {
                        Toast.makeText(requireActivity(), "充值成功", Toast.LENGTH_SHORT).show()
                        activity?.finish()
                    }

                    override fun onAliPayFailed() {
                        Toast.makeText(requireActivity(), "充值失败", Toast.LENGTH_SHORT).show()
                    }
                }
            )

        }

        /**
         * 获取优惠劵
         */
        asyncSubscribe(discountViewModel,DiscountViewModelState::result, uniqueOnly(),{

        },{
            discount(it)
        })

        // Starts the discount request; its result comes back through the subscription above and is
        // handled by discount().
        discountViewModel.discounts()
    }

    /**
     * Lowered in discount() to the smallest refCeil over all sections, with a missing or
     * unparsable refCeil counted as 0. For example, sections with refCeil "100" and "50" leave 50.
     */
    private var minDiscountPrice = Float.MAX_VALUE

    /**
     * Reads only the first activity when ret is 200 and the list is non-empty. The amount field is
     * rewritten whatever the ret. If the watcher from onViewCreated is already attached, that
     * setText makes it recompute the bonus against the newly stored activity.
     */
    private fun discount(discountResult: DiscountResult) {
        if (discountResult.ret == 200) {
            if(discountResult.actList != null && discountResult.actList!!.size>0) {
                mDiscountBean =discountResult.actList!![0]
                requireView().findViewById<LinearLayout>(R.id.topLayout).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.nameTv).text = mDiscountBean!!.actName
                mDiscountBean!!.sectionList?.forEach {
                    if(minDiscountPrice > (it.refCeil?.toFloatOrNull() ?: 0f)){
                        minDiscountPrice = it.refCeil?.toFloatOrNull() ?: 0f
                    }
                }
                requireView().findViewById<TextView>(R.id.noticeTv).text =
                    "充值金额未达到优惠条件"

            }
        }
        // An empty field defaults to 50. A non-empty value is written back unchanged, and the
        // cursor moves to its end.
        var recharge = requireView().findViewById<EditText>(R.id.moneyEditText).text.toString()
        if(recharge.isEmpty()){
            recharge = "50"
        }
        requireView().findViewById<EditText>(R.id.moneyEditText).setText(recharge)
        requireView().findViewById<EditText>(R.id.moneyEditText).setSelection(recharge.length)
    }

    /**
     * Both view models are scoped to this fragment through MvRx.
     */
    val viewModel: RechargeViewModel.ViewModel by fragmentViewModel()
    val discountViewModel: DiscountViewModel.ViewModel by fragmentViewModel()

    /**
     * Both are placeholders; onCreateView replaces them with adapters over PaymentData.data() and
     * MoneyData.data().
     */
    var payAdapter = PayAdapter(ArrayList())
    var moneyAdapter = MoneyAdapter(ArrayList())

    protected override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        // The back button finishes the whole activity. The coupon list scrolls horizontally and
        // starts with no data. Payment methods are a vertical list, and preset amounts form a
        // two-column grid.
        val view = inflater.inflate(R.layout.fragment_pay_recharge, container, false)
        // 初始化topBar
        view.findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("充值")
        view.findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            activity?.finish()
        }
        view.findViewById<RecyclerView>(R.id.couponRecycleView).layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        mCouponAdapter = couponAdapter(null)
        view.findViewById<RecyclerView>(R.id.couponRecycleView).adapter = mCouponAdapter
        payAdapter = PayAdapter(PaymentData.data())
        view.findViewById<RecyclerView>(R.id.paymentRecyclerView).layoutManager =
            LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.paymentRecyclerView).adapter = payAdapter
        moneyAdapter = MoneyAdapter(MoneyData.data())
        view.findViewById<RecyclerView>(R.id.moneyRecyclerView).layoutManager =
            GridLayoutManager(activity, 2)
        view.findViewById<RecyclerView>(R.id.moneyRecyclerView).adapter = moneyAdapter
        return view
    }

    /**
     * Left empty because the UI is driven by the asyncSubscribe callbacks in onCreate, not by MvRx
     * state rendering.
     */
    override fun invalidate() {
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The watcher is attached further down, so this first preset value does not yet compute
        // the bonus or total fields.
        requireView().findViewById<EditText>(R.id.moneyEditText).setText(MoneyData.data()[0].first)
        // Selects the first payment method by default, so a payment method is always set before
        // recharge() can be called.
        viewModel.payment(payAdapter.data[0])
        // Tapping either the radio button or the row body checks that method and passes it to the
        // view model.
        payAdapter.setOnItemChildClickListener { _, childView, position ->
            when(childView.id){
                R.id.radioButton,R.id.body ->{
                    payAdapter.setPaymentCheck(position)
                    viewModel.payment(payAdapter.data[position])
                }
            }
        }

        // Tapping a preset copies its amount into the field, which fires the watcher, moves the
        // cursor to the end and marks the preset as checked.
        moneyAdapter.setOnItemChildClickListener { _, childView, position ->
            when(childView.id){
                R.id.money -> {
                    requireView().findViewById<EditText>(R.id.moneyEditText)
                        .setText(moneyAdapter.data[position].first)
                    requireView().findViewById<EditText>(R.id.moneyEditText)
                        .setSelection(requireView().findViewById<EditText>(R.id.moneyEditText).text.length)
                    moneyAdapter.setPaymentCheck(position)
                }
            }
        }
        QMUIKeyboardHelper.setVisibilityEventListener(
            activity
        ) { isVisible, keyboardHeight ->
            if (isVisible) {
                // When the keyboard opens, the preset selection is cleared because the user is
                // typing a custom amount.
                moneyAdapter.cleanCheck(true)
            }
            true
        }

        requireView().findViewById<EditText>(R.id.moneyEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(money: CharSequence?,start: Int, before: Int, count: Int) {
                Timber.d("当前输入金额 = $money")

                // Empty input is treated as "0" so that the parsing and the displayed totals
                // always have a value.
                var rechargeMoney = if (money.toString().isEmpty()) {
                    "0"
                } else {
                    money.toString().trim()
                }
                val rechargeInt = rechargeMoney.toDoubleOrNull() ?: 0.0
                // Over 99999 the text is cut to its first five characters, e.g. "123456" becomes
                // "12345". The setText call re-enters this watcher with the shorter text, which
                // passes the check.
                if (rechargeInt > 99999) {
                    rechargeMoney = rechargeMoney.trim().substring(0, 5)
                    requireView().findViewById<EditText>(R.id.moneyEditText).setText(rechargeMoney)
                    requireView().findViewById<EditText>(R.id.moneyEditText)
                        .setSelection(rechargeMoney.length)
                    Toast.makeText(requireActivity(), "一次充值最高99999元", Toast.LENGTH_SHORT).show()
                }
               requireView().findViewById<TextView>(R.id.inputNumTv).setText(rechargeMoney)
                var freeMoney = 0
                if (rechargeMoney.isNotBlank()) {
                    val value = rechargeMoney.toDoubleOrNull() ?: 0.0
                    // Only the integer part is used for matching, e.g. "120.8" becomes 120.
                    val inputNumber = value.toInt()
                    mDiscountBean?.run {
                        // The notice is hidden first; the "0702" branch shows it again only when
                        // no section matches.
                        requireView().findViewById<LinearLayout>(R.id.noticeLayout).visibility = View.GONE
                        when(actSubType){
                            //优惠券
                            "0702" ->{
                                requireView().findViewById<LinearLayout>(R.id.discountLayout).visibility = View.GONE
                                requireView().findViewById<LinearLayout>(R.id.couponLayout).visibility = View.GONE
                                var is_show = true
                                for (section in sectionList ?: emptyList()) {
                                    // A section matches when refCeil <= amount < refFloor, and a
                                    // missing bound counts as 0. For example, refCeil "100",
                                    // refFloor "500" and amount 120 match, so the first matching
                                    // section's coupons are shown.
                                    if((section.refCeil?.toDoubleOrNull() ?: 0.0) <= inputNumber && inputNumber < (section.refFloor?.toDoubleOrNull() ?: 0.0)){
                                        mCouponAdapter.setNewData(section.cpnList)
                                        is_show = false
                                        requireView().findViewById<LinearLayout>(R.id.couponLayout).visibility = View.VISIBLE
                                        requireView().findViewById<LinearLayout>(R.id.noticeLayout).visibility = View.GONE
                                        break
                                    }
                                }
                                if(is_show){
                                    requireView().findViewById<LinearLayout>(R.id.noticeLayout).visibility = View.VISIBLE
                                }
                            }
                            //折扣金额
                            "0701" ->{
                                requireView().findViewById<LinearLayout>(R.id.discountLayout).visibility = View.VISIBLE
                                requireView().findViewById<LinearLayout>(R.id.couponLayout).visibility = View.GONE
                                (sectionList?:emptyList()).forEach {
                                    // Uses the same range test. return@forEach ends only the
                                    // current iteration, so when several sections match, the last
                                    // one's baseValue is kept.
                                    if((it.refCeil?.toDoubleOrNull() ?: 0.0) <= inputNumber && inputNumber < (it.refFloor?.toDoubleOrNull() ?: 0.0)){
                                        freeMoney = (it.baseValue?.toIntOrNull() ?: 0)
                                        return@forEach
                                    }
                                }
                            }
                        }

                    }
                }
                // The total is the bonus plus the integer part of the amount, e.g. "120.8" with a
                // bonus of 20 shows 20 and 140. In the "0702" branch the bonus stays 0.
                requireView().findViewById<TextView>(R.id.freeNumTv).text = "$freeMoney"
                requireView().findViewById<TextView>(R.id.allNumTv).text = "${freeMoney + (rechargeMoney.toDoubleOrNull() ?: 0.0).toInt()}"
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Empty input only prompts the user. An integer part of 0, as with "0.5" or text that does
        // not parse, resets the field to "0". Otherwise the loading dialog is shown, which the
        // recharge subscription dismisses. The amount is set before recharge() is requested.
        requireView().findViewById<MaterialButton>(R.id.rechargeButton).setOnClickListener {
            val recharge = requireView().findViewById<EditText>(R.id.moneyEditText).text.toString().trim()
            if (TextUtils.isEmpty(recharge)) {
                Toast.makeText(requireActivity(), "请输入充值金额", Toast.LENGTH_SHORT).show()
            } else {
                val rechargeInt = recharge.toDoubleOrNull() ?: 0.0
                val rechargeInt0 = rechargeInt.toInt()
                if (rechargeInt0 == 0) {
                    Toast.makeText(requireActivity(), "充值金额需大于0", Toast.LENGTH_SHORT).show()
                    requireView().findViewById<EditText>(R.id.moneyEditText).setText("0")
                }else{
                    showLoading()
                    viewModel.money(rechargeInt0.toString())
                    viewModel.recharge()
                }
            }
        }
    }

    /**
     * Binds each coupon's amount, its marks and its validity range; nullStrToEmpty turns null
     * marks and dates into empty text.
     */
    private fun couponAdapter(list: List<DiscountResult.Act.Section.CPNBean>?):QuickAdapter<DiscountResult.Act.Section.CPNBean> {
        return object : QuickAdapter<DiscountResult.Act.Section.CPNBean>(
            R.layout.rv_item_recharge_coupon,
            list
        ) {
            @SuppressLint("SetTextI18n")
            override fun convert(helper: QuickHolder, item: DiscountResult.Act.Section.CPNBean) {

                helper.setText(R.id.baseValueTv, item.cpnAmt)
                helper.setText(R.id.useLevelTv,StringUtils.nullStrToEmpty(item.cpnMarks))
                helper.setText(R.id.useTimerTv,StringUtils.nullStrToEmpty(item.eftDate) + "至" + StringUtils.nullStrToEmpty(item.expDate))

            }
        }
    }


}
