/*
 * The SMS login screen sends typed phone numbers and codes to LoginViewModel. It also subscribes
 * to LoginState in onCreate, so state changes enable buttons, show or hide clear icons, show
 * toasts and close the activity once logged in. Asking for a code starts a 60-second countdown
 * that keeps the verify button disabled until it ends. invalidate shows or hides the loading
 * dialog to match the state's loading flag.
 */
package com.ls.android.login.sms

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.base.util.toast
import com.ls.android.login.LoginState
import com.ls.android.login.LoginViewModel
import com.ls.android.login.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.mmkv
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.libs.ext.boolMMKV
import com.ls.android.persistence.libs.ext.setBackgroundDividerEnabled
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlinx.android.synthetic.main.login_sms.*

class SMSLoginFragment(): BaseFragment() {

    companion object {
        fun newInstance(): BaseFragment {
            return SMSLoginFragment()
        }
    }

    val viewModel: LoginViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each time the fragment is created, the stored "isLogin" flag is reset to false.
        mmkv().boolMMKV("isLogin").set(false)
        // Login is enabled only when the code has at least 6 characters and the mobile number at
        // least 11. For example, an 11-digit number with a 5-character code stays disabled, and a
        // sixth character enables login.
        viewModel.selectSubscribe(LoginState::verifyCode, LoginState::mobile) { it,phone->
            loginButton.isEnabled = it.length>5&&phone.length > 10
        }

        // uniqueOnly delivers each request outcome once. On failure the verify button is
        // re-enabled so the user can retry. On success it stays disabled until the timer's
        // onFinish turns it back on.
        viewModel.asyncSubscribe(LoginState::verifyCodeResult,
            uniqueOnly(),
            onFail = {
                verifyButton.isEnabled = true
                toast(ErrorEnvelope.fromThrowable(it).msg)
            },
            onSuccess = {
                verifyButton.isEnabled = false
                timer.start()
                toast(it.msg)
            })
        viewModel.selectSubscribe(LoginState::mobileCloseEnabled) {
            mobileDelIcon.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.selectSubscribe(LoginState::passwordCloseEnabled) {
            passwordDelIcon.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Closing the screen depends only on isLogin turning true, not on the login result below.
        viewModel.selectSubscribe(LoginState::isLogin) {
            if (it) {
                requireActivity().finish()
            }
        }
        // The SMS login outcome only produces a toast here; leaving the screen is handled by the
        // isLogin subscription.
        viewModel.asyncSubscribe(LoginState::result,
            uniqueOnly(),
            onFail = {
                toast(ErrorEnvelope.fromThrowable(it).msg)
            },
            onSuccess = {
                toast(it.msg)
            })

    }


    override fun onCreateView(
        inflater: LayoutInflater, savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.login_sms, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        topBar.addLeftBackImageButton().setOnClickListener { requireActivity().finish() }

        loginTypeButton.setText(R.string.account_login)
        topBar.setBackgroundDividerEnabled(false)
        loginTypeButton.setOnClickListener {
            findNavController().navigate(R.id.action_SMSLoginFragment_to_accountLoginFragment)
        }


        mobileEdit.setTextChangeListener {
            viewModel.mobile(it)
        }


        SMSEdit.setTextChangeListener {
            viewModel.verifyCode(it)
        }


        // The icon tied to passwordCloseEnabled clears the SMS code field.
        passwordDelIcon.setOnClickListener {
            SMSEdit.setText("")
        }

        mobileDelIcon.setOnClickListener {
            mobileEdit.setText("")
        }


        verifyButton.setOnClickListener {
            viewModel.getVerifyCode()
        }
        loginButton.setOnClickListener {
            // The loading dialog appears at once. invalidate later shows or dismisses it according
            // to isLoadingShow.
            showLoading()
            viewModel.SMSlogin()

        }





    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops onTick and onFinish from writing to verifyButton after its view is
        // gone.
        timer.cancel()
        QMUIKeyboardHelper.hideKeyboard(passwordEdit)
        QMUIKeyboardHelper.hideKeyboard(mobileEdit)
    }

    // The countdown starts from 60,000 ms. onTick overwrites this field with the time remaining,
    // but the timer took the starting value when it was built.
    private var time: Long = 60 * 1000
    private val timer = object : CountDownTimer(this.time, 1000) {
        //实现父类的抽象方法
        override fun onTick(millisUntilFinished: Long) {
            time = millisUntilFinished
            // Integer division drops the fraction, so 42,500 ms remaining shows as 42.
            verifyButton.text = getString(R.string.verification_time,(millisUntilFinished / 1000).toString())

        }

        //实现父类的抽象方法
        override fun onFinish() {
            verifyButton.isEnabled = true
            verifyButton.text = getString(R.string.verification_get)
        }
    }

    // Runs on state changes and keeps the loading dialog in step with isLoadingShow.
    override fun invalidate() = withState(viewModel){
        if (it.isLoadingShow){
            showLoading()
        }else{
            dismissLoading()
        }

    }

}
