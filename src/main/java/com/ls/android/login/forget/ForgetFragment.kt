/*
 * Drives a password-recovery screen. The three text fields push mobile, SMS code and password into
 * the view model, and subscriptions on its state enable the submit button and show or hide the
 * clear icons. Requesting a code starts a 60-second countdown on the verify button, which is
 * re-enabled when the countdown ends. A submit shows a loading indicator that either result path
 * dismisses, and a reply with ret 200 pops the screen.
 */
package com.ls.android.login.forget

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.airbnb.mvrx.fragmentViewModel
import com.google.android.material.button.MaterialButton
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.base.util.toast
import com.ls.android.base.views.IconTextView
import com.ls.android.login.R
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.persistence.code.dismissLoading
import com.ls.android.persistence.code.showLoading
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.qmuiteam.qmui.widget.QMUITopBar

class ForgetFragment : BaseFragment() {

  companion object {
    fun newInstance() = ForgetFragment()
  }

  val viewModel: ForgetViewModel.ViewModel by fragmentViewModel(
      ForgetViewModel.ViewModel::class)

  /**
   * Countdown length in milliseconds. The timer reads it only once, at construction, so later
   * writes from onTick do not change its duration.
   */
  private var time: Long = 60000

  // Counts down on the verify button after a code has been requested
  private val timer = object : CountDownTimer(time, 1000) {
    // Integer division truncates, so a remaining 59400 ms is shown as 59.
    override fun onTick(millisUntilFinished: Long) {
      time = millisUntilFinished
      view!!.findViewById<TextView>(R.id.verifyButton).apply {
        text = getString(R.string.verification_time, "" + millisUntilFinished / 1000)
      }
    }

    // Re-enables the verify button and restores its label so that a new code can be requested.
    override fun onFinish() {
      view!!.findViewById<TextView>(R.id.verifyButton).apply {
        isEnabled = true
      }
      view!!.findViewById<TextView>(R.id.verifyButton).apply {
        text = getString(R.string.verification_get)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewModel.selectSubscribe(ForgetViewModelState::verifyCode,
        ForgetViewModelState::mobile,
        ForgetViewModelState::password) { code, mobile, password ->
      view!!.findViewById<MaterialButton>(R.id.submitButton).apply {
        // Needs at least 6 code characters, 11 mobile characters and 6 password characters. An
        // 11-digit mobile, a 6-digit code and a 6-character password enable the button, but a
        // 10-digit mobile does not.
        isEnabled = (code.length > 5 && mobile.length > 10 && password.length > 5)
      }
    }
    viewModel.selectSubscribe(ForgetViewModelState::mobileCloseEnabled) {
      view!!.findViewById<IconTextView>(R.id.mobileDelIcon).visibility =
          if (it) View.VISIBLE else View.GONE
    }
    viewModel.selectSubscribe(ForgetViewModelState::passwordCloseEnabled) {
      view!!.findViewById<IconTextView>(R.id.passwordDelIcon).visibility =
          if (it) View.VISIBLE else View.GONE
    }
    viewModel.selectSubscribe(ForgetViewModelState::verifyCodeCloseEnabled) {
      view!!.findViewById<IconTextView>(R.id.verifyDelIcon).visibility =
          if (it) View.VISIBLE else View.GONE
    }
    // uniqueOnly stops the same result from being handled twice, which would restart the timer or
    // repeat the toast. A failure re-enables the button so the user can retry.
    viewModel.asyncSubscribe(ForgetViewModelState::verifyCodeResult, uniqueOnly(), onFail = {
      view!!.findViewById<TextView>(R.id.verifyButton).isEnabled = true
      toast(ErrorEnvelope.fromThrowable(it).msg)
    }) {
      // The button stays disabled until the timer's onFinish.
      view!!.findViewById<TextView>(R.id.verifyButton).isEnabled = false
      timer.start()
      toast(it.msg)
    }
    // Both branches dismiss the loading shown by the submit click. Only ret 200 leaves the screen;
    // any other reply just shows its message.
    viewModel.asyncSubscribe(ForgetViewModelState::result, uniqueOnly(), onFail = {
      dismissLoading()
      toast(ErrorEnvelope.fromThrowable(it).msg)
    }) {
      dismissLoading()
      toast(it.msg)
      if (it.ret == 200) popBackStack()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?,
      container: ViewGroup?): View {
    return inflater.inflate(R.layout.fragment_forget, container, false)
  }

  /**
   * Does nothing, because all view updates come from the selectSubscribe and asyncSubscribe
   * callbacks.
   */
  override fun invalidate(): Unit = Unit
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.findViewById<QMUITopBar>(R.id.topBar).apply {
      setTitle("找回密码")
      addLeftBackImageButton().setOnClickListener { popBackStack() }
    }
    // Each change forwards the field's text to the view model, whose state drives the
    // subscriptions in onCreate.
    view.findViewById<EditText>(R.id.mobileEdit).setTextChangeListener {
      viewModel.mobile(it)
    }
    view.findViewById<EditText>(R.id.SMSEdit)
        .setTextChangeListener { viewModel.verifyCode(it) }
    view.findViewById<EditText>(R.id.passwordEdit)
        .setTextChangeListener { viewModel.password(it) }
    // The click itself leaves the button enabled; it is disabled only once the code request
    // succeeds.
    view.findViewById<TextView>(R.id.verifyButton).setOnClickListener { viewModel.getVerifyCode() }
    view.findViewById<MaterialButton>(R.id.submitButton).setOnClickListener {
      showLoading()
      viewModel.forget()
    }
    // Each clear icon is visible only while the matching CloseEnabled state is true.
    view.findViewById<IconTextView>(R.id.passwordDelIcon).setOnClickListener {
      view.findViewById<EditText>(R.id.passwordEdit).setText("")
    }
    view.findViewById<IconTextView>(R.id.verifyDelIcon).setOnClickListener {
      view.findViewById<EditText>(R.id.SMSEdit).setText("")
    }
    view.findViewById<IconTextView>(R.id.mobileDelIcon).setOnClickListener {
      view.findViewById<EditText>(R.id.mobileEdit).setText("")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Stops ticks so onTick and onFinish do not reach view!! once the fragment's view is gone.
    timer.cancel()
  }
}
