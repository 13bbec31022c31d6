/*
 * Drives a phone-number registration screen whose inputs and outputs pass through an MvRx view
 * model. Each text field pushes its text into the view model, and subscriptions in onCreate read
 * the resulting state back to enable the register button, show clear icons and react to request
 * results. A successful verification-code request disables the code button and starts a countdown
 * that re-enables it. The countdown is cancelled in onPause and restarted in onResume while
 * counting is set. A register result with ret 200 closes the screen by popping the back stack.
 */
package com.ls.android.login.register

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.airbnb.mvrx.lifecycleAwareLazy
import com.google.android.material.button.MaterialButton
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.base.util.toast
import com.ls.android.base.views.IconTextView
import com.ls.android.login.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.web.WebViewActivity
import com.qmuiteam.qmui.widget.QMUITopBar
import java.util.regex.Pattern

class RegisterFragment : BaseFragment() {
    companion object {
        fun newInstance() = RegisterFragment()
    }


    /**
     * Resolves the view model lazily and subscribes this fragment to it, so each state change
     * calls postInvalidate; invalidate is empty, so the UI is updated only by the selectSubscribe
     * and asyncSubscribe callbacks in onCreate.
     */
    private val viewModelDelegate = lifecycleAwareLazy(this) {
        (MvRxViewModelProvider.get(
            RegisterViewModel.ViewModel::class.java,
            RegisterViewModelState::class.java,
            FragmentViewModelContext(requireActivity(), this._fragmentArgsProvider(), this),
            RegisterViewModel.ViewModel::class.java.name
        )).apply { subscribe(this@RegisterFragment) { postInvalidate() } }
    }
    val viewModel: RegisterViewModel.ViewModel by viewModelDelegate

    /**
     * Sixty seconds, read once when the timer below is built; later writes in onTick do not change
     * the length of any later start.
     */
    private var time = 60 * 1000L

    /**
     * Set when a code request succeeds and cleared in onFinish; onResume reads it to decide
     * whether to restart the countdown.
     */
    private var counting = false

    /**
     * Ticks once per second over the full length captured from time at construction.
     */
    private val timer = object : CountDownTimer(time, 1000) {
        override fun onFinish() {
            counting = false
            requireView().findViewById<TextView>(R.id.verifyButton).isEnabled = true
            requireView().findViewById<TextView>(R.id.verifyButton).setText(getString(R.string.verification_get))
        }

        override fun onTick(millisUntilFinished: Long) {

            time = millisUntilFinished

            // Shows the remaining whole seconds, for example 59400 ms becomes 59.
            requireView().findViewById<TextView>(R.id.verifyButton).setText(getString(R.string.verification_time, "" + (millisUntilFinished / 1000).toString()))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The register button is enabled only when the code has at least 6 characters, the mobile
        // at least 11 and the password at least 6. For example, an 11-digit mobile, a 6-digit code
        // and the password "abc123" enable it, but that password is then rejected by the pattern
        // check on click.
        viewModel.selectSubscribe(RegisterViewModelState::verifyCode, RegisterViewModelState::mobile, RegisterViewModelState::password) { code, mobile, password ->
            requireView().findViewById<MaterialButton>(R.id.registerButton).isEnabled = code.length > 5 && mobile.length > 10 && password.length > 5
        }
        viewModel.selectSubscribe(RegisterViewModelState::mobileCloseEnabled) { enabled ->
            requireView().findViewById<IconTextView>(R.id.mobileDelIcon).visibility = when (enabled) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.selectSubscribe(RegisterViewModelState::passwordCloseEnabled) { enabled ->
            requireView().findViewById<IconTextView>(R.id.passwordDelIcon).visibility = when (enabled) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.selectSubscribe(RegisterViewModelState::verifyCodeCloseEnabled) { enabled ->
            requireView().findViewById<IconTextView>(R.id.verifyDelIcon).visibility = when (enabled) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        // uniqueOnly keeps a result that was already delivered from being handled again. On
        // failure the code button is enabled again so the user can retry.
        viewModel.asyncSubscribe(RegisterViewModelState::verifyCodeResult, uniqueOnly(), {
            requireView().findViewById<TextView>(R.id.verifyButton).isEnabled = true
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            // Keeps the button disabled until onFinish, so a new code cannot be requested during
            // the countdown.
            requireView().findViewById<TextView>(R.id.verifyButton).isEnabled = false
            counting = true
            timer.start()
            toast(it.msg)
        }
        // The loading dialog opened by the register click is dismissed on both failure and
        // success.
        viewModel.asyncSubscribe(RegisterViewModelState::result, uniqueOnly(), {
            dismissLoading()
            toast(ErrorEnvelope.fromThrowable(it).msg)
        }) {
            dismissLoading()
            toast(it.msg)
            // Any other ret keeps the user on the screen with the server message shown as a toast.
            if (it.ret == 200) popBackStack()
        }
        viewModel.selectSubscribe(RegisterViewModelState::agreement) { it: Pair<String, String> ->
            agreementPair = it
        }
    }

    /**
     * Starts as two empty strings, so tapping the agreement before the view model supplies a pair
     * shows a toast instead of opening a page.
     */
    private var agreementPair = Pair("", "")


    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<QMUITopBar>(R.id.topBar).setTitle("注册")
        requireView().findViewById<QMUITopBar>(R.id.topBar).addLeftBackImageButton().setOnClickListener { popBackStack() }

        requireView().findViewById<EditText>(R.id.mobileEdit).setTextChangeListener {
            viewModel.mobile(it)
        }
        requireView().findViewById<EditText>(R.id.SMSEdit).setTextChangeListener {
            viewModel.verifyCode(it)
        }
        requireView().findViewById<EditText>(R.id.passwordEdit).setTextChangeListener {
            viewModel.password(it)
        }
        // Disabled at once to block repeated taps; the verifyCodeResult handlers decide whether it
        // is re-enabled.
        requireView().findViewById<TextView>(R.id.verifyButton).setOnClickListener {
            requireView().findViewById<TextView>(R.id.verifyButton).isEnabled = false
            viewModel.getVerifyCode()
        }

        requireView().findViewById<MaterialButton>(R.id.registerButton).setOnClickListener {
            // 8 to 16 letters and digits, not all digits and not all letters
            val pattern = Pattern.compile("^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{8,16}\$")
            // "abc12345" passes, while "12345678" fails the no-all-digits lookahead and "abcdefgh"
            // fails the no-all-letters lookahead; on a mismatch the view model is not called.
            if (!pattern.matcher(requireView().findViewById<EditText>(R.id.passwordEdit).text.toString()).matches()) {
                toast("密码应为8~16位英文字母，数字组合")
                return@setOnClickListener
            }
            showLoading()
            viewModel.register()
        }


        requireView().findViewById<IconTextView>(R.id.passwordDelIcon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.passwordEdit).setText("")
        }
        requireView().findViewById<IconTextView>(R.id.verifyDelIcon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.SMSEdit).setText("")
        }
        requireView().findViewById<IconTextView>(R.id.mobileDelIcon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.mobileEdit).setText("")
        }
        requireView().findViewById<LinearLayout>(R.id.agreementLL).setOnClickListener {
            // The pair's first value is checked for emptiness, while its second value is passed to
            // the web view as the url extra.
            if (!TextUtils.isEmpty(agreementPair.first)) {
                startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                    putExtra("url", agreementPair.second)
                })

            } else toast("暂未获取到协议信息")

        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops onTick and onFinish from calling requireView after the view may be
        // gone. onFinish does not run after cancel, so onResume starts the countdown again.
        timer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // CountDownTimer.start counts from its full original length, so the countdown begins again
        // at 60 seconds rather than resuming.
        if (counting) timer.start()
    }

    override fun invalidate() {

    }
}
