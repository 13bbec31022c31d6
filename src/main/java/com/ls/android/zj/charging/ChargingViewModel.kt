/*
 * Drives a charging session's remote actions through an MvRx view model. The setter methods store
 * orderNo, status and lockId in ChargingViewModelState. Each action method reads those values from
 * a state snapshot, calls the API client, and records the async result in its own state field. The
 * companion factory gets Environment from the activity's Koin container when MvRx creates the view
 * model.
 */
package com.ls.android.zj.charging

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface ChargingViewModel {
    class ViewModel(
        initialState: ChargingViewModelState,
        private val environment: Environment
    ) : MvRxViewModel<ChargingViewModelState>(initialState) {
        /**
         * Read once at construction, so every request from this instance goes through the same
         * client.
         */
        private val client: ApiClientType = environment.apiClient

        fun controller() {
            withState {
                // Sends the orderNo and status from the current state snapshot, so order() and
                // setControllerStatus() must run first. execute stores Loading, then Success or
                // Fail, in controllerResult.
                client.chargeControls(it.orderNo, it.status, "", "").subscribeOn(Schedulers.io())
                    .execute { copy(controllerResult = it) }
            }
        }

        /**
         * Needs order() to have run first. The result lands in setbacksResult, subscribed on the
         * io scheduler.
         */
        fun setbacks() {
            withState {
                client.chargeSetbacks(it.orderNo).subscribeOn(Schedulers.io())
                    .execute { copy(setbacksResult = it) }
            }
        }

        fun lock() {
            withState {
                // Unlike controller() and setbacks(), this call adds no subscribeOn before
                // execute.
                client.chargeLock(it.orderNo).execute { copy(lockResult = it) }
            }
        }

        fun upLock() {
            withState {
                // Same call as downLock() except for the code argument. Both write
                // lockControlsResult, so the later response replaces the earlier one.
                client.chargeLockControls(it.orderNo, "04", it.lockId, "0.0", "0.0")
                    .execute {
                        copy(lockControlsResult = it)
                    }
            }
        }

        /**
         * Reads both orderNo and lockId, so order() and lockId() must be called before it.
         */
        fun downLock() {
            withState {
                client.chargeLockControls(it.orderNo, "03", it.lockId, "0.0", "0.0")
                    .execute {
                        copy(lockControlsResult = it)
                    }
            }
        }

        /**
         * The setters only update state and start no requests. A later action picks up whatever
         * value was set last.
         */
        fun setControllerStatus(it: String) {
            setState {
                copy(status = it)
            }
        }

        fun order(it: String) {
            setState {
                copy(orderNo = it)
            }
        }

        fun lockId(it: String) {
            setState {
                copy(lockId = it)
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, ChargingViewModelState> {
            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: ChargingViewModelState
            ): ViewModel {
                // The injection is lazy. Environment is resolved when it is passed to the
                // constructor on the next line.
                val environment: Environment by viewModelContext.activity.inject()
                return ViewModel(state, environment)
            }
        }
    }

}
