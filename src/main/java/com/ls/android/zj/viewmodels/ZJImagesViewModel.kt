/*
 * MvRx view model that loads station images. setStationId stores the station number in state, and
 * images() passes that number and three values from the environment's dhConfig() to the client's
 * dhImages. The request's Async progress is written to result, so the station must be set before
 * images() is called.
 */
package com.ls.android.zj.viewmodels

import androidx.fragment.app.FragmentActivity
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.zj.othernetwork.OtherApiClinetType
import org.koin.android.ext.android.getKoin

interface ZJImagesViewModel {

    class ViewModel(initialState: ZJImagesViewModelState,
                    private val environment: Environment,
                    private val otherApiClientType: OtherApiClinetType) : MvRxViewModel<ZJImagesViewModelState>(initialState) {


        private val client = otherApiClientType

        fun images() {
            withState { state ->
                val ss = environment.currentConfig.dhConfig()
                execute(client.dhImages(ss[0], ss[1], ss[2], state.stationNo)) {
                    copy(result = it)
                }
            }
        }

        fun setStationId(it: String) {
            setState {
                copy(stationNo = it)
            }
        }


        companion object : MvRxViewModelFactory<ViewModel, ZJImagesViewModelState> {
            @JvmStatic
            override fun create(viewModelContext: ViewModelContext, state: ZJImagesViewModelState): ViewModel {
                // The constructor call reads both lazy values at once, so both Koin lookups happen
                // during create.
                val activity: FragmentActivity = viewModelContext.activity()
                val environment by lazy {
                    activity.getKoin().rootScope.get<Environment>()
                }

                val client by lazy {
                    activity.getKoin().rootScope.get<OtherApiClinetType>()
                }
                return ViewModel(state, environment, client)
            }
        }
    }
}
