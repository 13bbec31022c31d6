/*
 * Lets the user change their password. The button's click handler checks the three text fields in
 * order and stops at the first failure with a toast. When all checks pass, it passes the values to
 * the view model, shows a loading indicator and calls modify(). The result subscription set up in
 * onCreate hides the indicator and shows the returned message. It leaves the screen only when ret
 * is 200.
 */
package com.ls.android.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.mvrx.fragmentViewModel
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import kotlinx.android.synthetic.main.fragment_modify_password.*
import java.util.regex.Pattern

class ModifyPasswordFragment : BaseFragment() {

    val viewModel: ModifyPasswordViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // uniqueOnly() keeps an already handled result from being delivered again when the
        // subscription restarts, which would repeat the toast and the pop.
        asyncSubscribe(viewModel, ModifyPasswordViewModelState::result, deliveryMode = uniqueOnly(), onFail = {
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }, onSuccess = {
            dismissLoading()
            toast(it.msg)
            if (it.ret == 200) {
                popBackStack()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View =
        inflater.inflate(R.layout.fragment_modify_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.setTitle("修改密码")
        topBar.addLeftBackImageButton().setOnClickListener { popBackStack() }

        modifyButton.setOnClickListener {
            if (oldPasswordEdit.text.isNullOrEmpty()) {
                toast("请输入旧密码")
                return@setOnClickListener
            }
            if (newPasswordEdit.text.isNullOrEmpty()) {
                toast("请输入新密码")
                return@setOnClickListener
            }
            if (confirmPasswordEdit.text.isNullOrEmpty()) {
                toast("请输入确认密码")
                return@setOnClickListener
            }
            //密码应为8~16位英文字母，数字组合
            val specialDigitRegex = Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$");
            // The two lookaheads reject input made only of digits or only of letters. For example,
            // "abc12345" passes, while "12345678" and "abcdefgh" fail.
            if (!specialDigitRegex.matcher(newPasswordEdit.text.toString()).matches()) {
                toast("密码应为8~16位英文字母，数字组合")
                return@setOnClickListener
            }
            // This runs after the format check, so a mismatch is reported only once the new
            // password itself is valid.
            if (confirmPasswordEdit.text.toString() != newPasswordEdit.text.toString()) {
                toast("确认密码输入错误")
                return@setOnClickListener
            }
            viewModel.oldPassword(oldPasswordEdit.text.toString())
            viewModel.newPassword(newPasswordEdit.text.toString())
            viewModel.confirmPassword(confirmPasswordEdit.text.toString())
            // Every showLoading() here is matched by dismissLoading() in both the success and
            // failure callbacks.
            showLoading()
            viewModel.modify()
        }
    }

    /**
     * Left empty, so no view is redrawn from state changes.
     */
    override fun invalidate() {

    }

    companion object {
        fun newInstance(): ModifyPasswordFragment = ModifyPasswordFragment()
    }
}
