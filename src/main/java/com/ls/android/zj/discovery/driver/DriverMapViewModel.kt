/*
 * Sets up a view model whose state holds only a loading flag and which keeps the API client from
 * the Environment. Its companion factory lets MvRx build it by looking up the Environment in the
 * Koin root scope of the hosting activity.
 */
package com.ls.android.zj.discovery.driver

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import kotlin.jvm.JvmStatic
import org.koin.android.ext.android.getKoin

interface DriverMapViewModel {
    interface Input

    class ViewModel(
        initialState: DriverMapState,
        private val environment: Environment
    ) : MvRxViewModel<DriverMapState>(initialState), Input {

        /**
         * Assigned once in init from the injected Environment.
         */
        private val client: ApiClientType

        init {
            client = environment.apiClient
        }

        companion object : MvRxViewModelFactory<ViewModel, DriverMapState> {

            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: DriverMapState): ViewModel {
                // The activity is cast to ComponentCallbacks because Koin's Android getKoin
                // extension is defined on that type.
                val activity = viewModelContext.activity as ComponentCallbacks
                val environment: Environment by lazy { activity.getKoin().rootScope.get<Environment>() }
                return ViewModel(state, environment)
            }
        }

    }
}
