/*
 * Holds the login form as immutable MvRx state and signs the user in. Each input setter copies the
 * state with the new text, its clear-button flag and a recomputed login-button flag. login() reads
 * a snapshot of the state, shows loading, calls the API client and maps the async result back into
 * state. On a 200 reply it also records the user and tokens in the environment's current user. The
 * companion factory gets the Environment from Koin through the hosting activity.
 */
package com.ls.android.zj.routeguide

import android.content.ComponentCallbacks
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.vo.User
import org.joda.time.DateTime
import org.koin.android.ext.android.getKoin

interface RouteLineGuideViewModel {

  interface Inputs {
    fun mobile(it: String)
    fun password(it: String)
    fun verifyCode(it: String)
    fun login()
  }

  interface Outputs

  class ViewModel(initialState: LoginState, private val environment: Environment)
    : MvRxViewModel<LoginState>(initialState), RouteLineGuideViewModel.Inputs, RouteLineGuideViewModel.Outputs {

    private val client = environment.apiClient

    val inputs: Inputs = this


    /**
     * The login button needs a mobile longer than 10 characters and a password or verify code
     * longer than 5. For example, an 11-digit mobile with a 6-character password enables it, but a
     * 10-digit mobile does not.
     */
    override fun mobile(it: String) {
      setState {
        copy(
            mobile = it,
            mobileCloseEnabled = it.isNotEmpty(),
            // Login needs a password or verify code and a full mobile number
            loginButtonIsEnabled = (password.length > 5 || verifyCode.length > 5) && it.length > 10
        )
      }
    }

    /**
     * Each setter pairs its own new value with the other fields of the current state, so the
     * button flag is right whatever order the fields are typed in.
     */
    override fun password(it: String) {
      setState {
        copy(
            password = it,
            passwordCloseEnabled = it.isNotEmpty(),
            loginButtonIsEnabled = (it.length > 5 || verifyCode.length > 5) && mobile.length > 10
        )
      }
    }

    override fun verifyCode(it: String) {
      setState {
        copy(
            verifyCode = it,
            verifyCodeCloseEnabled = it.isNotEmpty(),
            loginButtonIsEnabled = (password.length > 5 || it.length > 5) && mobile.length > 10
        )
      }
    }

    /**
     * Only the mobile and the salted MD5 hash of the password are sent; the verify code is never
     * used here.
     */
    override fun login() {
      withState { state ->
        setState { copy(isLoadingShow = true) }
        client.login(
            "01",
            "01",
            state.mobile,
            MD5Utils.encodeSALTMD5(state.password)
        ).execute {
          // While the request is pending the spinner stays on; any other result falls through to
          // the checks below.
          if (it is Loading) return@execute copy(isLoadingShow = true)
          var safeUser: User? = null
          // it() gives null until a value arrives or on failure, and that case ends at the final
          // copy.
          it()?.let { envelope ->
            safeUser = envelope.decrypt(environment.gson)
            // Only ret 200 logs in; a null or any other ret just hides the spinner and leaves
            // isLogin unchanged.
            envelope.ret?.let { goodRet ->
              if (goodRet == 200) {
                // A null decrypted user becomes an empty User and missing tokens become empty
                // strings; the login time is stored in epoch milliseconds.
                environment.currentUser.login(
                    safeUser ?: User(),
                    envelope.token ?: "",
                    envelope.refreshToken ?: "",
                    DateTime.now().millis
                )
                return@execute copy(
                    isLoadingShow = false,
                    isLogin = true,
                    user = safeUser ?: User())
              }
            }
          }
          copy(isLoadingShow = false)
        }
      }
    }

    companion object : MvRxViewModelFactory<ViewModel, LoginState> {

      @JvmStatic
      override fun create(viewModelContext: ViewModelContext, state: LoginState): ViewModel {

        // The cast lets Koin's getKoin() extension be called on the activity.
        val activity = viewModelContext.activity as ComponentCallbacks

        // Although lazy, this is read at once when the ViewModel is built below.
        val environment by lazy {
          activity.getKoin().rootScope.get<Environment>()
        }

        return ViewModel(state, environment)
      }
    }
  }
}
