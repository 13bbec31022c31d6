/*
 * Holds the state logic for a registration screen built on MvRx. Input handlers store the mobile
 * number, password and verification code in RegisterViewModelState. Network calls through the
 * environment's ApiClientType fill in the agreement, the verification-code result and the
 * registration result. Each request runs on the io scheduler, and execute maps its outcome back
 * into state. The agreement is fetched once, at creation; getVerifyCode and register read the
 * values the input handlers have already stored, so those handlers must run first.
 */
package com.ls.android.login.register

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
import org.koin.android.ext.android.getKoin

interface RegisterViewModel {

    class ViewModel(
            initialState: RegisterViewModelState,
            private val environment: Environment
    ) : MvRxViewModel<RegisterViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        init {
            agreement()
        }

        fun agreement() {
            withState {
                client.agreement("0403")
                        .subscribeOn(Schedulers.io())
                        .execute {
                            // The agreement pair changes only when ret is 200 and infoList has at
                            // least one entry; it takes the first entry's digest and contentUrl,
                            // with empty strings for missing values; otherwise the state stays
                            // unchanged.
                            if (it()?.ret == 200 && !it()?.infoList.isNullOrEmpty()) {
                                copy(agreement = Pair(
                                        it()?.infoList?.get(0)?.digest ?: "",
                                        it()?.infoList?.get(0)?.contentUrl ?: ""
                                ))
                            } else copy()
                        }
            }
        }

        fun mobile(mobile: String) {
            // The close flag follows the field's emptiness: "1" gives true, "" gives false.
            setState { copy(mobile = mobile, mobileCloseEnabled = mobile.isNotEmpty()) }
        }

        fun password(password: String) {
            setState { copy(password = password, passwordCloseEnabled = password.isNotEmpty()) }
        }

        fun verifyCode(verifyCode: String) {
            setState { copy(verifyCode = verifyCode, verifyCodeCloseEnabled = verifyCode.isNotEmpty()) }
        }

        fun getVerifyCode() {
            withState {
                setState { copy(isLoadingShow = true) }
                // Sends the mobile number stored in state, so mobile() must have run first.
                client.verifyCode(it.mobile, Common.VERIFY_CODE.REGISTER)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn { CommonResult.error(ErrorEnvelope.fromThrowable(it)) }
                        .execute {
                            copy(isLoadingShow = false, verifyCodeResult = it)
                        }
            }
        }

        fun register() {
            withState {
                // The password is sent as a salted MD5 hash; the plain text stays only in state.
                val pwd = MD5Utils.encodeSALTMD5(it.password)
                client.register(pwd, it.mobile, it.verifyCode)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn { CommonResult.error(ErrorEnvelope.fromThrowable(it)) }
                        .execute {
                            copy(result = it)
                        }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, RegisterViewModelState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: RegisterViewModelState): ViewModel {
                val activity = viewModelContext.activity

                // Resolves Environment from the activity's Koin root scope; the lazy value is read
                // on the next line, so resolution happens during create.
                val environment by lazy { activity.getKoin().rootScope.get<Environment>() }

                return ViewModel(state, environment)
            }
        }
    }
}
