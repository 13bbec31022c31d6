/*
 * Account-and-password login screen driven by an MvRx view model. Text edits push the mobile
 * number and password into the view model, and subscriptions registered in onCreate map LoginState
 * back onto the view. From that state they enable the login button, show or hide the clear icons,
 * close the host activity once logged in, and toast each login result. invalidate mirrors the
 * loading flag onto a loading dialog. Navigation actions lead to SMS login, password reset and
 * registration.
 */
package com.ls.android.login.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.button.MaterialButton
import com.ls.android.base.util.setTextChangeListener
import com.ls.android.base.util.toast
import com.ls.android.base.views.IconTextView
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
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class AccountLoginFragment : BaseFragment() {
    val viewModel: LoginViewModel.ViewModel by fragmentViewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resets the stored "isLogin" flag to false every time this fragment is created, before
        // any subscription is registered.
        mmkv().boolMMKV("isLogin").set(false)



        // Login is enabled only when the password is longer than 5 characters and the mobile
        // number longer than 10. For example, an 11-digit number with a 5-character password keeps
        // the button disabled. requireView throws if this runs while no view is attached.
        viewModel.selectSubscribe(
            LoginState::password,
            LoginState::mobile
        ) { password, mobile ->
            requireView().findViewById<MaterialButton>(R.id.loginButton).isEnabled = password.length > 5 && mobile.length > 10
        }
        viewModel.selectSubscribe(LoginState::mobileCloseEnabled){ mobileCloseEnabled->
            requireView().findViewById<IconTextView>(R.id.mobileDelIcon).visibility = if(mobileCloseEnabled) View.VISIBLE else View.GONE
        }
        viewModel.selectSubscribe(LoginState::passwordCloseEnabled){ passwordCloseEnabled->
            requireView().findViewById<IconTextView>(R.id.passwordDelIcon).visibility = if(passwordCloseEnabled) View.VISIBLE else View.GONE
        }
        // A successful login finishes the whole host activity, not just this fragment.
        viewModel.selectSubscribe(LoginState::isLogin) {
            if (it) {
                requireActivity().finish()
            }
        }
        // uniqueOnly keeps the same result value from being toasted again. A failure's message is
        // read through ErrorEnvelope built from the thrown error, and a success shows the result's
        // own msg.
        viewModel.asyncSubscribe(
            LoginState::result,
            uniqueOnly(),
            onFail = {
                toast(ErrorEnvelope.fromThrowable(it).msg)
            },
            onSuccess = {
                toast(it.msg)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.login_account, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.loginTypeButton).setText(R.string.sms_login)
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setBackgroundDividerEnabled(false)
        requireView().findViewById<TextView>(R.id.loginTypeButton).setOnClickListener {
            findNavController().navigate(R.id.action_accountLoginFragment_to_SMSLoginFragment)
        }
        // Each text change sends the full current text to the view model. The state it updates
        // feeds the button and clear-icon subscriptions in onCreate.
        requireView().findViewById<EditText>(R.id.mobileEdit).setTextChangeListener {
            viewModel.mobile(it)
        }
        requireView().findViewById<EditText>(R.id.passwordEdit).setTextChangeListener {
            viewModel.password(it)
        }
        requireView().findViewById<IconTextView>(R.id.mobileDelIcon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.mobileEdit).setText("")
        }
        requireView().findViewById<IconTextView>(R.id.passwordDelIcon).setOnClickListener {
            requireView().findViewById<EditText>(R.id.passwordEdit).setText("")
        }

        requireView().findViewById<MaterialButton>(R.id.loginButton).setOnClickListener {
            // The click only triggers the view model's login. The inputs have already reached the
            // view model through the text listeners.
            viewModel.inputs.login()
        }

        requireView().findViewById<TextView>(R.id.forgetTextView).setOnClickListener {
            findNavController().navigate(R.id.action_accountLoginFragment_to_forgetFragment)
        }

        requireView().findViewById<LinearLayout>(R.id.registerLL).setOnClickListener {
            findNavController().navigate(R.id.action_accountLoginFragment_to_registerFragment)
        }
    }


    override fun onStop() {
        super.onStop()
        // Hides the soft keyboard when the fragment stops, so it does not stay open over the next
        // screen or activity.
        QMUIKeyboardHelper.hideKeyboard(view);
    }

    /**
     * Called on state changes. It shows the loading dialog while isLoadingShow is true and
     * dismisses it otherwise.
     */
    override fun invalidate() = withState(viewModel) {
        if (it.isLoadingShow) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    companion object {
        /**
         * Returns the fragment typed as BaseFragment, so callers do not depend on this concrete
         * class.
         */
        fun newInstance(): BaseFragment {
            return AccountLoginFragment()
        }
    }
}
