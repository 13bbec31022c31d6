/*
 * Loads the car models of a brand from the API client and stores the request's progress and
 * outcome in the result field of the state. CarBrandsTypeFragment calls types() and watches
 * result. The companion factory takes the Environment from the dependency container through the
 * hosting activity and builds the view model with it.
 */
package com.ls.android.user.car

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface CarBrandsTypeViewModel {
    class ViewModel(initialState: CarBrandsTypeViewModelState, private val environment: Environment) :
        MvRxViewModel<CarBrandsTypeViewModelState>(initialState) {
        private val client = environment.apiClient  // api 接口

        /**
         * The request is subscribed on the io scheduler. execute writes each stage of it (loading,
         * success or failure) into result through copy, and the fragment's subscription reacts to
         * each stage.
         */
        fun types(brandId: String) {
            withState {
                client.carBrands(brandId)
                    .subscribeOn(Schedulers.io())
                    .also {
                        execute(it) {
                            copy(result = it)
                        }
                    }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, CarBrandsTypeViewModelState> {

            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: CarBrandsTypeViewModelState
            ): CarBrandsTypeViewModel.ViewModel {
                // The activity is cast so that its Koin inject delegate can supply the shared
                // Environment; the delegate is read when the constructor below receives it.
                val environment: Environment by (viewModelContext.activity as ComponentCallbacks).inject()
                return ViewModel(state, environment)
            }
        }
    }
}
