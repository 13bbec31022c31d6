/*
 * Provides an MvRx view model for the station tabs screen that holds StationDetailTabsState and an
 * Environment but defines no actions of its own. MvRx calls the companion factory, which pulls
 * Environment from the activity's Koin scope.
 */
package com.ls.android.station

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment

import org.koin.android.ext.android.inject

interface StationDetailTabsViewModel {
    class ViewModel(initialState: StationDetailTabsState,
                    private val environment: Environment) :
        MvRxViewModel<StationDetailTabsState>(initialState) {

        companion object : MvRxViewModelFactory<ViewModel, StationDetailTabsState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: StationDetailTabsState): ViewModel {
                val activity = viewModelContext.activity
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }

    }
}
