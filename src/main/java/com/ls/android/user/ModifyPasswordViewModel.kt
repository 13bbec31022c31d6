/*
 * Holds the password-change form in MvRx state and submits it through the environment's API
 * client. Each setter copies one typed field into state. modify() reads the latest state, hashes
 * the old and confirm fields with MD5Utils.encodeSALTMD5, and runs the request on the IO
 * scheduler. The request's progress is mirrored into result. The companion factory pulls
 * Environment from the activity's Koin container so MvRx can build the view model.
 */
package com.ls.android.user

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface ModifyPasswordViewModel {

    class ViewModel(
        initialState: ModifyPasswordViewModelState,
        private val environment: Environment
    ) : MvRxViewModel<ModifyPasswordViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        fun modify() {
            withState {
                // withState reads one state snapshot, so the hashed values are those set before
                // this call. execute turns the stream into Loading, then Success or Fail, in
                // result.
                client.modifyPassword(MD5Utils.encodeSALTMD5(it.oldPassword), MD5Utils.encodeSALTMD5(it.confirmPassword))
                    .subscribeOn(Schedulers.io())
                    .execute { copy(result = it) }
            }
        }

        fun oldPassword(it: String) {
            setState { copy(oldPassword = it) }
        }

        fun newPassword(it: String) {
            setState { copy(newPassword = it) }
        }

        fun confirmPassword(it: String) {
            setState { copy(confirmPassword = it) }
        }

        companion object : MvRxViewModelFactory<ViewModel, ModifyPasswordViewModelState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: ModifyPasswordViewModelState): ViewModel {
                // The Koin delegate resolves Environment from the activity on its first read, in
                // the next line.
                val environment: Environment by viewModelContext.activity.inject()
                return ViewModel(state, environment)
            }
        }
    }
}
