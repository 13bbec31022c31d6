/*
 * Keeps the state of a login form and signs the user in. Each input method stores its value, turns
 * on that field's clear button when the value is not empty, and works out again whether login is
 * allowed. login() reads the current state, sends the mobile number and the salted MD5 of the
 * password to the API client, and turns each async result into state. When the reply has ret 200,
 * the user and tokens are saved in environment.currentUser. The companion factory gets Environment
 * from the hosting activity through Koin.
 */
package com.ls.android.zj.routeguide

import android.content.ComponentCallbacks
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.User
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

interface RouteMyRouteViewModel {
    interface Inputs {
        fun login()
        fun mobile(it: String)
        fun password(it: String)
        fun verifyCode(it: String)
    }

    interface Outputs {
    }

    class ViewModel(initialState: LoginState, private val environment: Environment) :
        MvRxViewModel<LoginState>(initialState), Inputs,
        Outputs {

        private val client: ApiClientType = environment.apiClient
        val inputs: Inputs = this


        /**
         * && binds tighter than ||, so this rule is the same as in password() and verifyCode().
         * For example, an 11-character mobile with a 6-character password enables login, but a
         * 10-character mobile does not.
         */
        override fun mobile(it: String) = setState {
            copy(mobile = it,
                mobileCloseEnabled = it.isNotEmpty(),
                loginButtonIsEnabled = password.length > 5 && it.length > 10 || verifyCode.length > 5 && it.length > 10
            )
        }

        override fun password(it: String) = setState {
            copy(password = it,
                loginButtonIsEnabled = (it.length > 5 || verifyCode.length > 5) && mobile.length > 10,
                passwordCloseEnabled = it.isNotEmpty()
            )
        }

        override fun verifyCode(it: String) = setState {
            copy(
                verifyCode = it,
                loginButtonIsEnabled = (password.length > 5 || it.length > 5) && mobile.length > 10,
                verifyCodeCloseEnabled = it.isNotEmpty()
            )
        }

        /**
         * The password is hashed from the state snapshot taken when login() is called, so later
         * edits do not change a request already sent.
         */
        override fun login() = withState { state ->
            setState {
                copy(isLoadingShow = true)
            }
            val userResponse = client.login(
                "01",
                "01",
                state.mobile,
                MD5Utils.encodeSALTMD5(state.password)
            )
            // execute runs this block for each async stage (Loading, then Success or Fail). it()
            // gives a value only on success, so Loading and Fail go to the else branch.
            execute(userResponse) {
                val accessTokenEnvelope = it()
                val user = accessTokenEnvelope?.decrypt(environment.gson)
                // decrypt runs before ret is checked. A missing user or token becomes an empty
                // User or an empty string, so the login is still saved.
                if (accessTokenEnvelope != null && accessTokenEnvelope.ret == 200) {
                    environment.currentUser.login(
                        user ?: User(),
                        accessTokenEnvelope.token ?: "",
                        accessTokenEnvelope.refreshToken ?: "",
                        DateTime.now().millis
                    )
                    copy(isLoadingShow = false, isLogin = true, user = user ?: User())
                } else {
                    // The loading flag stays on only while the request is in flight. It is cleared
                    // on a failure or on a reply that is not 200.
                    copy(isLoadingShow = it is Loading)
                }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, LoginState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: LoginState): ViewModel {
                val activity = viewModelContext.activity as ComponentCallbacks
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }

    }

}
