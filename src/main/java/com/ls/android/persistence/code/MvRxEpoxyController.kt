/*
 * Ties Epoxy controllers to MvRx state: a controller just runs its callback, and each
 * simpleController wraps the caller's builder in such a callback that reads the current state of
 * one, two or three view models. Every form returns early while the fragment has no view or is
 * being removed, so no models are built for a view that is gone.
 */
package com.ls.android.persistence.code

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState

/**
 * An Epoxy controller whose models come from a callback, built off the main thread.
 */
open class MvRxEpoxyController(
    val buildModelsCallback: EpoxyController.() -> Unit = {}
) : AsyncEpoxyController() {

    // Invokes the callback with this controller as receiver, so builders add models to it
    // directly.
    override fun buildModels() {
        buildModelsCallback()
    }
}

/**
 * A controller that builds models from the fragment's view model state. Nothing is built while
 * the fragment has no view or is being removed.
 */
@JvmName("simpleControllerFor")
fun <S : MvRxState, A : BaseMvRxViewModel<S>> simpleController(
    fragment: BaseEpoxyFragment,
    viewModel: A,
    buildModels: (controller: EpoxyController, state: S) -> Unit
) = MvRxEpoxyController {
    if (fragment.view == null || fragment.isRemoving) return@MvRxEpoxyController
    // withState reads the view model's state synchronously, so each build uses the state current
    // at that moment.
    withState(viewModel) { state -> buildModels(this, state) }
}

/**
 * Lets builders use the controller as receiver by adapting to the two-argument form above.
 */
fun <S : MvRxState, A : BaseMvRxViewModel<S>> BaseEpoxyFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(state: S) -> Unit
) = simpleController(this, viewModel) { controller, state -> controller.buildModels(state) }

fun <A : BaseMvRxViewModel<B>, B : MvRxState, C : BaseMvRxViewModel<D>, D : MvRxState> BaseEpoxyFragment.simpleController(
    viewModel1: A,
    viewModel2: C,
    buildModels: EpoxyController.(state1: B, state2: D) -> Unit
) = MvRxEpoxyController {
    if (view == null || isRemoving) return@MvRxEpoxyController
    withState(viewModel1, viewModel2) { state1, state2 -> buildModels(state1, state2) }
}

fun <A : BaseMvRxViewModel<B>, B : MvRxState, C : BaseMvRxViewModel<D>, D : MvRxState, E : BaseMvRxViewModel<F>, F : MvRxState> BaseEpoxyFragment.simpleController(
    viewModel1: A,
    viewModel2: C,
    viewModel3: E,
    buildModels: EpoxyController.(state1: B, state2: D, state3: F) -> Unit
) = MvRxEpoxyController {
    if (view == null || isRemoving) return@MvRxEpoxyController
    withState(viewModel1, viewModel2, viewModel3) { state1, state2, state3 -> buildModels(state1, state2, state3) }
}
