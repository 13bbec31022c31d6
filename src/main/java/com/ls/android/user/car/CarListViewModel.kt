/*
 * Loads the user's car list when created, and deletes or updates the car chosen with carId(). Each
 * call runs on the io scheduler, and its Async progress is copied into the state. delete() and
 * update() read carId from the current state, so carId() must be called first.
 */
package com.ls.android.user.car

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.CommonResult
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.getKoin

interface CarListViewModel {

    class ViewModel(
        initialState: CarListViewModelState,
        private val environment: Environment
    ) : MvRxViewModel<CarListViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        companion object : MvRxViewModelFactory<CarListViewModel.ViewModel, CarListViewModelState> {
            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: CarListViewModelState
            ): CarListViewModel.ViewModel {
                // The cast throws unless the activity implements ComponentCallbacks. Koin's root
                // scope then supplies the Environment, resolved lazily when first read below.
                val activity = viewModelContext.activity as ComponentCallbacks
                val environment by lazy { activity.getKoin().rootScope.get<Environment>() }

                return CarListViewModel.ViewModel(
                    state,
                    environment
                )
            }
        }

        init {
            //执行网络请求
            cars()
        }

        //爱车列表
        fun cars() = withState {
            // Each Async step of the request (Loading, then Success or Fail) replaces result.
            client.myCars()
                .subscribeOn(Schedulers.io())
                .execute { copy(result = it) }
        }

        //选择一个车牌Id
        fun carId(it: String) {
            setState { copy(carId = it) }
        }


        //删除用户爱车
        fun delete() = withState { state ->
            client.deleteLoveCarPref(state.carId)
                .subscribeOn(Schedulers.io())
                .execute {
                    // state was captured when delete() was called, so every emission writes the
                    // same counter: a resultId of 0 becomes 1 for Loading and for Success alike.
                    // Before Success, invoke() is null and an empty CommonResult is stored.
                    copy(
                        resultId = state.resultId + 1,
                        commonResult = it,
                        common = CommonData(
                            it.invoke() ?: CommonResult(),
                            state.resultId + 1
                        )
                    )
                }
        }

        //更新爱车
        fun update() = withState {
            // Shares commonResult with delete() but leaves resultId and common unchanged.
            client.updateLoveCarPref(it.carId)
                .subscribeOn(Schedulers.io())
                .execute { copy(commonResult = it) }
        }
    }
}
