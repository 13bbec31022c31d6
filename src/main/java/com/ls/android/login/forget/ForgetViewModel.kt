/*
 * Holds the password-reset form state and runs its two network calls. The text setters copy each
 * input into ForgetViewModelState and set the matching CloseEnabled flag. getVerifyCode requests a
 * code for the stored mobile. forget submits the code, the salted-MD5 password and the mobile.
 * Both calls turn failures into an error CommonResult that is stored in state.
 */
package com.ls.android.login.forget

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.common.Common
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.CommonResult
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface ForgetViewModel {
    class ViewModel(initialState: ForgetViewModelState, private val environment: Environment) : MvRxViewModel<ForgetViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        /**
         * MvRx builds the ViewModel here, and Koin resolves the Environment from the hosting
         * activity.
         */
        companion object : MvRxViewModelFactory<ViewModel, ForgetViewModelState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: ForgetViewModelState): ViewModel {

                val activity = viewModelContext.activity as ComponentCallbacks
                val environment: Environment by activity.inject()
                return ForgetViewModel.ViewModel(state, environment)
            }

        }

        /**
         * mobile("") stores an empty string with mobileCloseEnabled false, while mobile("1") sets
         * it true. The other two setters follow the same rule.
         */
        fun mobile(it: String) = setState { copy(mobile = it, mobileCloseEnabled = it.isNotEmpty()) }
        fun password(it: String) = setState { copy(password = it, passwordCloseEnabled = it.isNotEmpty()) }
        fun verifyCode(it: String) = setState { copy(verifyCode = it, verifyCodeCloseEnabled = it.isNotEmpty()) }


        /**
         * withState reads the mobile number as it stands when the call is made.
         */
        fun getVerifyCode() = withState { state ->
            setState { copy(isLoadingShow = true) }
            val observable = client.verifyCode(state.mobile, Common.VERIFY_CODE.PASSWORD)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn {
                        val e = ErrorEnvelope.fromThrowable(it)
                        CommonResult.error(e)
                    }

            execute(observable) {
                copy(isLoadingShow = false, verifyCodeResult = it)
            }
        }

        fun forget() = withState { state ->

            val encodePassword = MD5Utils.encodeSALTMD5(state.password)
            val observable = client.forget(state.verifyCode, encodePassword, state.mobile)
                    .subscribeOn(Schedulers.io())
                    .onErrorReturn {
                        val e = ErrorEnvelope.fromThrowable(it)
                        CommonResult.error(e)
                    }

            // Unlike getVerifyCode, this call leaves isLoadingShow untouched.
            execute(observable) {
                copy(result = it)
            }
        }
    }
}
