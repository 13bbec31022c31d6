/*
 * Drives the login screen's MvRx state. Text inputs update LoginState fields and switch their
 * clear-button flags. Password login, SMS login and verification-code requests read a state
 * snapshot, set the loading flag and call the API client on the io scheduler. execute maps each
 * Async emission back into a state copy. On a ret of 200 the response is decrypted into a user,
 * which is saved with its tokens and the current time in the environment's current user. The
 * companion factory gets Environment from Koin through the activity.
 */
package com.ls.android.login

import android.content.ComponentCallbacks
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.common.Common
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import org.koin.android.ext.android.inject

interface LoginViewModel {

    interface Inputs {
        fun mobile(it: String)
        fun password(it: String)
        fun verifyCode(it: String)
        fun login()
    }

    interface Outputs {
    }

    /**
     * environment supplies the API client, the Gson instance used for decryption and the
     * current-user store that login results are written to.
     */
    class ViewModel(initialState: LoginState, private val environment: Environment) :
            MvRxViewModel<LoginState>(initialState),
            Inputs,
            Outputs {

        val inputs: Inputs = this
        private val client: ApiClientType = environment.apiClient

        override fun mobile(it: String) {
            setState {
                copy(mobile = it, mobileCloseEnabled = it.isNotEmpty())
            }
        }

        override fun password(it: String) {
            setState {
                copy(password = it, passwordCloseEnabled = it.isNotEmpty())
            }
        }

        override fun verifyCode(it: String) {
            setState {
                copy(verifyCode = it, verifyCodeCloseEnabled = it.isNotEmpty())
            }
        }

        override fun login() {
            // The request uses mobile and password as they stood in this snapshot, not any later
            // input.
            withState { state ->
                setState {
                    copy(isLoadingShow = true)
                }
                // The password is hashed with encodeSALTMD5 before it is sent.
                client.login("01", "01", state.mobile, MD5Utils.encodeSALTMD5(state.password))
                        .subscribeOn(Schedulers.io())
                        .execute {
                            // invoke() gives null while Loading or on failure, so those cases take
                            // the else branch.
                            val loginAsync = it.invoke()
                            if (loginAsync?.ret == 200) {
                                val user = loginAsync.decrypt(environment.gson)
                                // A missing token or refresh token is stored as an empty string.
                                environment.currentUser.login(user, loginAsync.token ?: "", loginAsync.refreshToken ?: "", DateTime.now().millis)
                                this.copy(isLoadingShow = false, isLogin = true, user = user, result = it)
                            } else {
                                // isLoadingShow stays true only for the Loading emission; a Fail
                                // or a non-200 success clears it.
                                this.copy(isLoadingShow = it is Loading, result = it)
                            }
                        }
            }
        }

        /**
         * Same flow as login, but sends the verification code and does no hashing.
         */
        fun SMSlogin() {
            withState { state ->
                setState {
                    copy(isLoadingShow = true)
                }
                client.loginSMS(state.mobile, state.verifyCode)
                        .subscribeOn(Schedulers.io())
                        .execute {
                            val loginAsync = it.invoke()
                            if (loginAsync?.ret == 200) {
                                val user = loginAsync.decrypt(environment.gson)
                                environment.currentUser.login(user, loginAsync.token ?: "", loginAsync.refreshToken ?: "", DateTime.now().millis)
                                this.copy(isLoadingShow = false, isLogin = true, user = user, result = it)
                            } else {
                                this.copy(isLoadingShow = it is Loading, result = it)
                            }
                        }
            }
        }

        fun getVerifyCode() {
            withState { state ->
                setState {
                    copy(isLoadingShow = true)
                }
                client.verifyCode(state.mobile, Common.VERIFY_CODE.LOGIN)
                        .subscribeOn(Schedulers.io())
                        .execute {
                            // The count comes from the snapshot taken before the call, so each
                            // emission writes the same value. With a count of 2, Loading sets 3
                            // and Success sets 3 again, not 4.
                            this.copy(
                                    verifyCodeCount = state.verifyCodeCount + 1,
                                    isLoadingShow = it is Loading,
                                    verifyCodeResult = it)
                        }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, LoginState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: LoginState): ViewModel {
                val activity: ComponentCallbacks = viewModelContext.activity

                // The delegate resolves Environment lazily, on its first use in the next line.
                val environment by activity.inject<Environment>()

                return ViewModel(state, environment)
            }
        }
    }

}
