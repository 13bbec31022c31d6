/*
 * Holds the screen state for a route detail view: form input handlers recompute the login-enable
 * and clear-button flags, and a route request fills in charging-station plan data. Each input
 * method updates only its own field and recomputes the shared login flag from the stored values of
 * the other two fields. getRoute sends the coordinates, mileage, strategy and steps through the
 * API client and writes the reply into the state. The companion factory gets the Environment from
 * the activity's Koin container before building the view model.
 */
package com.ls.android.zj.routeguide

import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.persistence.vo.PlanChargeStationsInfoModel
import com.ls.android.persistence.vo.RouteLineNaviStepModel
import org.koin.android.ext.android.inject

interface RouteSelectDetailViewModel {
    interface Inputs {
        /** Call when the mobile input changes. */
        fun mobile(it: String)

        /** Call when the password input changes. */
        fun password(it: String)

        /** Call when the verification code input changes. */
        fun verifyCode(it: String)

        /**
         * Passes all arguments unchanged to the API client's planChargeStations call; the strings
         * are not checked or parsed here.
         */
        fun getRoute(
            firstLon: String,
            firstLat: String,
            lastLon: String,
            lastLat: String,
            mileage: String,
            strategy: String,
            stepsParams: List<RouteLineNaviStepModel>
        )
    }

    interface Outputs

    class ViewModel(
        initialState: RouteSelectDetailState,
        private val environment: Environment
    ) : MvRxViewModel<RouteSelectDetailState>(initialState), Inputs, Outputs {

        private val client: ApiClientType = environment.apiClient

        /**
         * The login flag needs more than 10 characters of mobile and more than 5 in either
         * password or verify code; for example, an 11-character mobile with a 6-character password
         * enables it, while a 10-character mobile does not.
         */
        override fun mobile(it: String) {
            setState {
                copy(
                    mobile = it,
                    loginButtonIsEnabled = (password.length > 5 || verifyCode.length > 5) && it.length > 10,
                    mobileCloseEnabled = it.isNotEmpty()
                )
            }
        }

        override fun password(it: String) {
            // Here canLogin follows the same rule as in mobile.
            setState {
                copy(
                    password = it,
                    loginButtonIsEnabled = (it.length > 5 || verifyCode.length > 5) && mobile.length > 10,
                    passwordCloseEnabled = it.isNotEmpty()
                )
            }
        }

        override fun verifyCode(it: String) {
            setState {
                copy(
                    verifyCode = it,
                    loginButtonIsEnabled = (password.length > 5 || it.length > 5) && mobile.length > 10,
                    verifyCodeCloseEnabled = it.isNotEmpty()
                )
            }
        }

        override fun getRoute(
            firstLon: String,
            firstLat: String,
            lastLon: String,
            lastLat: String,
            mileage: String,
            strategy: String,
            stepsParams: List<RouteLineNaviStepModel>
        ) {
            // The state read here is not used; the reducer below receives the current state as its
            // receiver.
            withState {
                // The reducer runs on each Async update of the request, so it also runs while the
                // request is loading, and then the else branch applies.
                execute(
                    client.planChargeStations(
                        firstLon,
                        firstLat,
                        lastLon,
                        lastLat,
                        mileage,
                        strategy, stepsParams
                    )
                ) {
                    // A missing value, as on loading or failure, becomes an empty model, so the
                    // ret check below fails and no null is stored.
                    val planChargeStationsInfoModel: PlanChargeStationsInfoModel =
                        it() ?: PlanChargeStationsInfoModel()
                    // The form fields are kept; the two flags after them and the result are updated
                    if (planChargeStationsInfoModel.ret == 200) {
                        // These are positional arguments, so they depend on the constructor order
                        // of RouteSelectDetailState; reordering its fields would write values into
                        // the wrong properties.
                        copy(
                            mobile,
                            password,
                            verifyCode,
                            loginButtonIsEnabled,
                            mobileCloseEnabled,
                            passwordCloseEnabled,
                            verifyCodeCloseEnabled,
                            false,
                            true,
                            planChargeStationsInfoModel
                        )
                    } else {
                        // Only the eighth field is set to false; the ninth field and the stored
                        // plan result keep their current values.
                        copy(
                            mobile,
                            password,
                            verifyCode,
                            loginButtonIsEnabled,
                            mobileCloseEnabled,
                            passwordCloseEnabled,
                            verifyCodeCloseEnabled,
                            false
                        )
                    }

                }

            }
        }

        /**
         * Exposes this same instance typed as Inputs, so callers see only the input methods.
         */
        val inputs: Inputs = this

        companion object : MvRxViewModelFactory<ViewModel, RouteSelectDetailState> {
            @JvmStatic
            override fun create(
                viewModelContext: ViewModelContext,
                state: RouteSelectDetailState
            ): ViewModel {
                // The inject delegate is lazy and resolves Environment from Koin when it is read
                // on the next line.
                val environment: Environment by viewModelContext.activity.inject()
                return ViewModel(state, environment)
            }
        }

    }
}
