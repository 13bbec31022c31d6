/*
 * Loads and deletes the user's cars through an API client and writes each request's progress and
 * outcome into MyCardListState. Each public method builds an RxJava stream on the io scheduler and
 * hands it to execute, which reduces Loading, Success and Fail into one state field. The car list
 * is joined with color codes so each car carries a display color. The companion factory pulls the
 * Environment from Koin through the hosting activity.
 */
package com.ls.android.zj.mine.car

import android.content.ComponentCallbacks

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType

import io.reactivex.schedulers.Schedulers

import org.koin.android.ext.android.inject

interface MyCardListViewModel{
    class ViewModel(initialState: MyCardListState,private val environment: Environment) : MvRxViewModel<MyCardListState>(initialState) {

        /**
         * Taken once from the environment at construction; every request goes through this client.
         */
        internal val client:ApiClientType
        init {client = environment.apiClient}


        fun codes(){
            withState {
                val observable = client.carColorCodes().subscribeOn(Schedulers.io())
                execute(observable,{ copy(codesResult = it)})
            }
        }


        /**
         * Color codes are fetched first, then the car list, so the lookup table exists before cars
         * are mapped.
         */
        fun getMyCar(){
            withState {
                val observable = client.carColorCodes()
                        .flatMap { cc ->

                            return@flatMap client.getMyCar().map {
                                // Nested scan per car: a car whose colorCode equals a code's value
                                // gets that code's preAttr1. For example, colorCode "3" with codes
                                // [{value "3", preAttr1 "Red"}] gives color "Red". A null list on
                                // either side skips the loop, and the last matching code wins.
                                it.carList?.forEach {cr ->
                                    cc.list?.forEach {cr2->
                                        if(cr2.value == cr.colorCode){
                                            cr.color = cr2.preAttr1
                                        }
                                    }
                                }
                                return@map it
                            }
                        }
                        .subscribeOn(Schedulers.io())
                // The whole chain, including the first carColorCodes call, runs on io because
                // subscribeOn applies upstream.
                execute(observable, {copy(myCarListResult = it)})
                // Built but never subscribed, so it has no effect.
                client.getMyCar().map { cars ->
                    client.carColorCodes().subscribe { result ->
                        if (result.ret == 200) {
                            cars.carList?.forEach { }
                            result.list?.forEach { }
                        }
                    }
                }
            }
        }


        fun delete(prefId:String){
            withState {
                val observable = client.deleteMyCar(prefId).subscribeOn(Schedulers.io())
                // Only deleteCarResult changes here; the car list is not reloaded.
                execute(observable,{copy(deleteCarResult = it)})
            }
        }

        companion object : MvRxViewModelFactory<MyCardListViewModel.ViewModel, MyCardListState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: MyCardListState): MyCardListViewModel.ViewModel {
                // The Koin lookup is lazy and resolves when the next line reads environment.
                val environment: Environment by (viewModelContext.activity as ComponentCallbacks).inject()
                return ViewModel(state,environment)
            }
        }
    }
}
