/*
 * Keeps the state of an order evaluation screen and sends it through the API client. The setters
 * copy single rating or text fields into the immutable state. submit and orderComment each read
 * the current state, run a client request on the io scheduler, and store its async result back in
 * the state. Call order before either request, because both read the order number and send an
 * empty string when it is null.
 */
package com.ls.android.persistence.viewmodel

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.network.EvaluateParams
import com.ls.android.persistence.vo.OrderDetailResult
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

interface EvaluationViewModel {

    class ViewModel(initialState: EvaluationViewModelState,
                    private val environment: Environment) : MvRxViewModel<EvaluationViewModelState>(initialState) {
        /**
         * The client is read from environment once, when the ViewModel is built.
         */
        private val client: ApiClientType = environment.apiClient

        fun setAllScore(score: Float) = setState { copy(allScore = score) }

        fun setNoScore(score: Float) = setState { copy(noScore = score) }

        fun setSpeedScore(score: Float) = setState { copy(speedScore = score) }

        fun setCarScore(score: Float) = setState { copy(carScore = score) }

        fun setDesc(desc: String) = setState { copy(desc = desc) }

        fun submit() {
            withState { state ->
                val params = EvaluateParams("02", state.allScore, state.carScore, state.noScore, state.speedScore).list()
                // The overall score is sent doubled as text, so 4.5 becomes "9.0".
                client.evaluator(state.order.orderNo ?: "", "02", (state.allScore * 2).toString(), state.desc, params)
                        .subscribeOn(Schedulers.io())
                        .execute { copy(submitResult = it) }
            }

        }

        fun orderComment() {
            withState {
                // Comments are filtered by this order's number, and the reply is kept in
                // orderResult.
                client.stationComments(mapOf("order" to (it.order.orderNo ?: "")), 1, 1)
                        .subscribeOn(Schedulers.io())
                        .execute { copy(orderResult = it) }
            }
        }

        fun order(order: OrderDetailResult) {
            setState { copy(order = order) }
        }

        companion object : MvRxViewModelFactory<ViewModel, EvaluationViewModelState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: EvaluationViewModelState): ViewModel {
                val activity = viewModelContext.activity
                // Koin resolves Environment lazily from the activity, reading it only when the
                // next line passes it in.
                val environment: Environment by activity.inject()
                return ViewModel(state, environment)
            }
        }
    }
}
