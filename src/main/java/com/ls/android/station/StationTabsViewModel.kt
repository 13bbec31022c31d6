/*
 * Holds the tab screen's single showing flag as MvRx state and exposes one input that changes it.
 */
package com.ls.android.station

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.inject

interface StationTabsViewModel {

    interface Inputs {
        fun setShowing(it: Boolean)
    }


    /**
     * This is built through the companion factory, which pulls Environment from the host
     * activity's Koin container. The environment is kept but not used here.
     */
    class ViewModel(initialState: StationTabsState,  private val environment: Environment) : MvRxViewModel<StationTabsState>(initialState), Inputs {

        /**
         * Callers reach setShowing through the Inputs interface.
         */
        val inputs: Inputs = this

        override fun setShowing(it: Boolean) {

            // setState queues this reducer, so the new flag appears in state later, not on return.
            setState { copy(isShowing = it) }
        }

        companion object : MvRxViewModelFactory<ViewModel, StationTabsState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: StationTabsState): ViewModel {

                // The delegate resolves this lazily, on first access in the return line.
                val environment: Environment by viewModelContext.activity.inject()

                return StationTabsViewModel.ViewModel(state, environment)
            }
        }
    }
}
