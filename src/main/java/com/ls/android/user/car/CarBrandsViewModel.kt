/*
 * Fetches car brands through the environment's API client on an io scheduler and stores them in
 * MvRx state. Creating the view model starts the first fetch, and execute records loading, success
 * or failure in result.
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
import java.util.Collections

interface CarBrandsViewModel {
    class ViewModel(initialState: CarBrandsViewModelState,
                    private val environment: Environment) : MvRxViewModel<CarBrandsViewModelState>(initialState) {


        private val client: ApiClientType = environment.apiClient

        init {
            // Because the fetch starts here, each new view model begins loading before any view
            // asks.
            brands()
        }

        fun brands() {
            withState { state ->

                val observable = client.carBrands()
                        .subscribeOn(Schedulers.io())
                execute(observable) {

                    // it() yields a value only on success, so cars is empty while loading or after
                    // a failure.
                    val result = it()?.brandList ?: emptyList()
                    // Sorts brands by their own natural ordering before they are put into state.
                    Collections.sort(result)
                    copy(result = it, cars = result)
                }
            }
        }

        fun type() {
            withState { state ->

                val observable = client.carBrands()
                        .subscribeOn(Schedulers.io())
                execute(observable) {

                    // Only result is updated here, so cars keeps its earlier list.
                    copy(result = it)
                }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, CarBrandsViewModelState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: CarBrandsViewModelState): ViewModel {
                val activity = viewModelContext.activity

                // The cast to ComponentCallbacks fails unless the activity implements it, and
                // Environment comes from the Koin root scope.
                val environment: Environment by lazy {
                    (activity as ComponentCallbacks).getKoin().rootScope.get<Environment>()
                }

                return ViewModel(state, environment)
            }
        }
    }
}
