/*
 * Drives a green-energy screen with MvRx. Each public method reads state through withState, builds
 * an RxJava call on the injected client, subscribes it on the io scheduler and passes it to
 * execute, which stores Loading, Success or Fail in one Async field of the state. energy and
 * checkIn do nothing unless the current user is logged in, while energyRaiders and addEnergy
 * always send a request. The companion factory pulls Environment and the client from the
 * activity's Koin container.
 */
package com.ls.android.zj.mine

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.zj.othernetwork.OtherApiClinetType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface GreenEnergyViewModel {
    class ViewModel(
            initialState: GreenEnergyViewModelState,
            private val environment: Environment,
            private val otherApiClinetType: OtherApiClinetType
    ): MvRxViewModel<GreenEnergyViewModelState>(initialState) {
        private val client = environment.apiClient
        private val otherClient = otherApiClinetType
        /**
         * When the user is logged out no request is made and energyResult keeps its previous
         * value, so the screen gets no Loading or Fail update from this call.
         */
        fun energy() = withState {
            if (environment.currentUser.isLogin()) {
                val observable = otherClient.energyIncome().subscribeOn(Schedulers.io())
                execute(observable) { copy(energyResult = it) }
            }
        }

        fun energyRaiders() = withState {
            val observable = otherClient.energyRaiders().subscribeOn(Schedulers.io()).subscribeOn(
                Schedulers.io())
            execute(observable) { copy(energyRaidersResult = it) }
        }
        fun addEnergy(id: String) = withState {
            // This calls the same client method as energy, but with an id argument, and its
            // outcome goes to addResult rather than energyResult.
            val observable = otherClient.energyIncome(id).subscribeOn(Schedulers.io())
            execute(observable) {copy(addResult = it) }
        }

        fun checkIn() = withState {
            if (environment.currentUser.isLogin()) {
                // The check-in rule "4" through the ruleId form (POST energy-income); the reducer
                // returns an unchanged copy, so no state field records the outcome.
                val observable = otherClient.energyIncome(ruleId = "4").subscribeOn(Schedulers.io())
                execute(observable) { copy() }
            }
        }

        companion object: MvRxViewModelFactory<ViewModel, GreenEnergyViewModelState> {
            @JvmStatic
            override fun create(
                    viewModelContext: ViewModelContext,
                    state: GreenEnergyViewModelState
            ): ViewModel {
                // Both values are lazy delegates, so Koin resolves them only when they are read in
                // the constructor call below.
                val environment: Environment by viewModelContext.activity.inject()
                val otherApiClinetType: OtherApiClinetType by viewModelContext.activity.inject()
                return ViewModel(state, environment , otherApiClinetType)
            }
        }
    }
}
