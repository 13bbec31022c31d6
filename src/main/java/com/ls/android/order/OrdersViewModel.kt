package com.ls.android.order

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface OrdersViewModel {

    interface Inputs {
        fun setShowing(it: Boolean)
    }

    class ViewModel(initialState: OrdersState, private val environment: Environment) : MvRxViewModel<OrdersState>(initialState), Inputs {

        companion object : MvRxViewModelFactory<ViewModel, OrdersState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: OrdersState): ViewModel {
                // Koin resolves Environment from this activity, which must be a
                // ComponentCallbacks.
                val activity = viewModelContext.activity as ComponentCallbacks
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }

        private val client: ApiClientType = environment.apiClient

        val inputs: Inputs = this

        override fun setShowing(it: Boolean) {
            setState { copy(isShowing = it) }
        }

        /**
         * With no logged-in user nothing is fetched and state, including showing, stays unchanged.
         */
        fun orders() = withState { state ->
            if (environment.currentUser.isLogin()) {
                client.orders(status(state.position), 1, 20)
                        .subscribeOn(Schedulers.io())
                        .execute {
                            // A fresh query restarts paging at page 1 with 20 per page, as
                            // loadMore expects; a page that arrives becomes the orders shown.
                            copy(isShowing = false, page = 1, result = it, orders = it()?.orderChargeList ?: orders)
                        }
            }
        }

        fun ordersing() = withState {
            if (environment.currentUser.isLogin()) {
                client.orders("03,04")
                        .subscribeOn(Schedulers.io())
                        .execute {
                            copy(isShowing = false, ordersingResult = it)
                        }
            }
        }

        fun loadMore() = withState { state ->
            if (environment.currentUser.isLogin()) {
                // page comes from the snapshot taken at call time; a successful page sets it to that
                // value plus one without compounding, and a failed one leaves it for the retry. The
                // page's orders replace orders, which the list appends.
                client.orders(status(state.position), state.page + 1, 20)
                        .subscribeOn(Schedulers.io())
                        .execute {
                            copy(page = if (it is Success) state.page + 1 else page, loadMoreResult = it, orders = it()?.orderChargeList ?: orders)
                        }
            }
        }

        // Maps the selected tab position to the order status codes to query
        private fun status(position: Int) = when (position) {
            // Position 0 and unmapped positions send an empty status.
            0 -> ""
            1 -> "01,02,03,04,05"
            2 -> "06,07"
            3 -> "09"
            else -> ""
        }
    }
}
