package com.ls.android.persistence.code

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Every subclass runs with the debug flag fixed to false.
 */
abstract class MvRxViewModel<S : MvRxState>(initialState: S) :
    BaseMvRxViewModel<S>(initialState, false) {

    /**
     * [execute] in the form that names the observable first: each Async state of it is reduced into
     * the state.
     */
    @JvmName("executeObservable")
    protected fun <T> execute(observable: Observable<T>, stateReducer: S.(Async<T>) -> S): Disposable =
        observable.execute(stateReducer)
}
