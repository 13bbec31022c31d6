/*
 * Collects a license number and car model for the add-car screen and submits them through the API
 * client. The two setters replace fields in the state with setState. add() reads the state as it
 * is at that moment, calls addLoveCarPref on the IO scheduler, and writes each Async stage into
 * result. The companion factory builds the view model by fetching Environment from the activity's
 * Koin root scope.
 */
package com.ls.android.user.car

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.getKoin

interface AddCarViewModel {

    class ViewModel(
        initialState: AddCarViewModelState,
        private val environment: Environment
    ) :
        MvRxViewModel<AddCarViewModelState>(initialState) {
        private val client: ApiClientType = environment.apiClient

        /**
         * The request carries whatever the state holds when add() is called, so calling it before
         * setLicenseNo sends an empty license number. execute first records Loading, then Success
         * or Fail.
         */
        fun add()=withState { state ->
            // The second parameter keeps its default value
            client.addLoveCarPref(
                state.licenseNo,
                modelId = state.modelId,
                modelName = state.modelName
            )
                .subscribeOn(Schedulers.io())
                .execute { copy(result = it) }

        }
        fun setLicenseNo(it: String) {
            setState {
                copy(
                    licenseNo = it
                )
            }
        }
        fun setModel(modelId: String?, modelName: String?) {
            setState {
                copy(
                    modelId = modelId,
                    modelName = modelName
                )
            }
        }
        companion object : MvRxViewModelFactory<ViewModel, AddCarViewModelState> {
            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: AddCarViewModelState
            ): ViewModel {
                // The cast throws if the hosting activity is not a ComponentCallbacks, because
                // getKoin is only reachable through it.
                val activity =
                    viewModelContext.activity as ComponentCallbacks
                val environment = activity.getKoin().rootScope.get<Environment>()
                return ViewModel(
                    state,
                    environment = environment
                )
            }
        }
    }
}
