/*
 * Builds a bank-withdrawal form screen. onCreate subscribes to a wallet view model that fills the
 * balance and withdrawable rows, and to a withdrawal view model whose result either finishes the
 * activity or shows the error. onCreateView inflates the layout, sets each row's title, hint and
 * input type, and wires the submit button. The submit button validates the fields in order, then
 * passes them to the view model before calling withdrawals(). A checkable bank dialog stores the
 * chosen index in checkedIndex and in the view model.
 */
package com.ls.android.pay.wallet

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.core.content.ContextCompat

import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.base.util.toast
import com.ls.android.pay.R
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showError
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.viewmodel.WalletState
import com.ls.android.persistence.viewmodel.WalletViewModel
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import kotlinx.android.synthetic.main.fragment_pay_withdrawal.view.*

@Route(path = "/pay/wallet/withdrawal")
class WithdrawalFragment : BaseFragment() {
    // Set by blankDialog() during onCreateView and null until then, which is why the bank row's
    // click uses a safe call.
    var blankDialog: QMUIDialog? = null
    // Starts at 0 to match the first bank name shown on the bank row, and is passed to
    // setCheckedIndex whenever the dialog is built.
    var checkedIndex = 0

    // Both view models come from MvRx's fragmentViewModel delegate, so they are scoped to this
    // fragment.
    val viewModel: WithdrawalViewModel.ViewModel by fragmentViewModel()
    val walletViewModel: WalletViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // The success block dereferences view!!, so it needs the wallet value to arrive after
        // onCreateView has returned a view. accFreeAmt goes to the balance row and accGetAmt to
        // the withdrawable row, each prefixed with "¥ ".
        walletViewModel.asyncSubscribe(
            WalletState::wallet,
            onFail = {
                toast(ErrorEnvelope.fromThrowable(it).msg)
            }
        ) {
            view!!.balanceItemView.setDesc("¥ " + it.accFreeAmt)
            view!!.withdrawalItemView.setDesc("¥ " + it.accGetAmt)
        }
        // uniqueOnly delivery keeps an already seen result from being delivered again, so the
        // toast and finish do not repeat when the lifecycle restarts.
        viewModel.asyncSubscribe(
            WithdrawalViewModelState::result,
            deliveryMode = uniqueOnly(),
            onFail = {
                dismissLoading();showError(it)
            },
            onSuccess = {
                dismissLoading()
                toast(it.msg)
                requireActivity().finish()
            }
        )
    }

    // Every UI update comes from the subscriptions in onCreate, so MvRx state changes need no
    // redraw here.
    override fun invalidate() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        val v = inflater.inflate(R.layout.fragment_pay_withdrawal, container, false)
        v.topBar.setTitle("余额提现")
        v.topBar.addLeftBackImageButton().setOnClickListener {
            activity?.finish()
        }
        v.topBar.addRightTextButton("提现记录", R.id.pay_withdrawal_toolbar_right).setOnClickListener {
        }
        blankDialog()

        //余额
        v.balanceItemView.setTitle("余额")
        // TYPE_NULL keeps the soft keyboard away, making this row display-only for the amount
        // written by the wallet subscription.
        v.balanceItemView.desc().inputType = EditorInfo.TYPE_NULL
        v.balanceItemView.desc().setTextColor(ContextCompat.getColor(v.context,R.color.colorAccent))
        //可提现
        v.withdrawalItemView.setTitle("可提现")
        v.withdrawalItemView.desc().inputType = EditorInfo.TYPE_NULL
        v.withdrawalItemView.desc().setTextColor(ContextCompat.getColor(v.context,R.color.colorAccent))

        //姓名
        v.nameItemView.setTitle("姓名")
        v.nameItemView.desc().hint = "请输入真实姓名"
        //银行
        v.blankItemView.setTitle("银行")
        // Shows the first entry of the dialog's list, matching checkedIndex 0.
        v.blankItemView.setDesc("工商银行")
        v.blankItemView.desc().inputType = EditorInfo.TYPE_NULL
        v.blankItemView.desc().setOnClickListener {
            blankDialog?.show()
        }
        //开户行
        v.myBlankItemView.setTitle("开户行")
        v.myBlankItemView.desc().hint = "请输入开户行"
        //银行卡号
        v.blankCardItemView.setTitle("卡号")
        v.blankCardItemView.desc().hint = "请输入银行卡号"
        v.blankCardItemView.desc().inputType = EditorInfo.TYPE_CLASS_NUMBER

        //手机号
        v.mobileItemView.setTitle("与银行绑定的手机号")
        v.mobileItemView.desc().hint = "请输入手机号"
        v.mobileItemView.desc().inputType = EditorInfo.TYPE_CLASS_PHONE
        //提现金额
        v.withdrawalMoneyItemView.setTitle("提现金额(人民币)")
        v.withdrawalMoneyItemView.desc().hint = "请输入金额"
        v.withdrawalMoneyItemView.desc().inputType = EditorInfo.TYPE_CLASS_NUMBER
        // Caps the amount at 8 characters, so 99999999 is the longest entry accepted.
        v.withdrawalMoneyItemView.desc().filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(8) {
        })
        //提现按钮
        v.submitBtn.setOnClickListener {
            //可提现金额
            val allValue = v.withdrawalItemView.desc().text.toString().replace("¥","").trim()
            // The "¥" prefix from the wallet subscription is stripped first. An empty row, as
            // before the wallet loads, or exactly "0" stops here. "0.00" passes this check but is
            // then rejected by the comparison below for any positive amount.
            if(allValue.isNullOrEmpty() || allValue == "0"){
                toast("没有可提现金额")
                return@setOnClickListener
            }
            val nameValue = v.nameItemView.desc().text.toString()
            val blankValue = v.myBlankItemView.desc().text.toString()
            val blankCardValue = v.blankCardItemView.desc().text.toString()
            val phoneValue = v.mobileItemView.desc().text.toString()
            val moneyValue = v.withdrawalMoneyItemView.desc().text.toString()

            // Checks run in form order and stop at the first empty field, so each tap shows at
            // most one toast. Values are not trimmed, so a single space counts as filled.
            if (nameValue.isEmpty()) {
                toast("请输入真实姓名")
                return@setOnClickListener
            }
            if (blankValue.isEmpty()) {
                toast("请输入开户行")
                return@setOnClickListener
            }
            if (blankCardValue.isEmpty()) {
                toast("请输入银行卡号")
                return@setOnClickListener
            }
            if (phoneValue.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (moneyValue.isEmpty()) {
                toast("请输入提现金额")
                return@setOnClickListener
            }

            // Compared as numbers, so a withdrawable amount with cents such as "80.5" works. With 100
            // available, 150 is rejected and 100 is accepted, since equal amounts pass.
            if(allValue.toDouble()<moneyValue.toDouble()){
                toast("提现金额不能大于可提现金额")
                return@setOnClickListener
            }

            // Parameters are stored before withdrawals() runs. The loading indicator shown here is
            // dismissed by both result callbacks registered in onCreate.
            viewModel.setWithdrawalsParams(nameValue,blankValue,blankCardValue,phoneValue,moneyValue)
            showLoading()
            viewModel.withdrawals()
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // Picking an item updates checkedIndex, the view model's bank index and the bank row's text;
    // picking index 2, for example, shows the third name. The view!! holds because the dialog is
    // only shown from the bank row's click.
    private fun blankDialog(){
        val blankArray = arrayOf("工商银行", "建设银行", "农业银行", "中国银行")
        blankDialog = QMUIDialog.CheckableDialogBuilder(activity)
            .setCheckedIndex(checkedIndex)
            .addItems(blankArray) { _, which ->
                checkedIndex = which
                viewModel.setBlank(checkedIndex)
                view!!.blankItemView.setDesc(blankArray[which])
            }.create()
    }

    companion object {
        /**
         * Creates the fragment with no arguments; the route annotation on the class also reaches
         * it.
         */
        fun newInstance() =
            WithdrawalFragment()
    }
}
