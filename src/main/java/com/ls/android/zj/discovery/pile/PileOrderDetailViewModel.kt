/*
 * Requests the detail of one charging-pile appointment through an MvRx view model. detail() reads
 * the current state, builds a JSON string from the account id and pre-application number, and
 * passes it through BlowfishECBUtil.BlowfishUtil with a fixed key. It hashes that output with
 * MD5Utils and sends both values to otherClient.gw_pileDetailInfo via execute. The companion
 * factory resolves Environment and OtherApiClinetType from the hosting activity through Koin and
 * hands them, with the initial state, to the constructor.
 */
package com.ls.android.zj.discovery.pile

import android.content.ComponentCallbacks
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.ls.android.base.util.MD5Utils
import com.ls.android.persistence.code.MvRxViewModel
import com.ls.android.persistence.libs.Environment
import com.ls.android.persistence.network.ApiClientType
import com.ls.android.zj.othernetwork.OtherApiClinetType
import org.koin.android.ext.android.inject

interface PileOrderDetailViewModel {
    class ViewModel(
            initialState: PileOrderDetailViewModelState,
            private val environment: Environment,
            otherApiClinetType: OtherApiClinetType
    ) : MvRxViewModel<PileOrderDetailViewModelState>(initialState) {

        private val client: ApiClientType = environment.apiClient

        private val otherClient: OtherApiClinetType = otherApiClinetType

        /**
         * 详情
         */
        fun detail() {
            withState {
                val key = "BLOWFISH_KEY_PLACEHOLDER"
                // The JSON is built by string templates; for example, accInfoId 12 and preAppNo A7
                // give {"userId":"12","preAppNo":"A7"}.
                val value = "{\"userId\":\"${it.data.accInfoId}\",\"preAppNo\":\"${it.data.preAppNo}\"}"
                val avalue = BlowfishECBUtil.BlowfishUtil(key, value)
                // The digest is taken over the Blowfish output rather than the plain JSON, and
                // both are sent together.
                val bvalue = MD5Utils.encodeMD5(avalue)
                execute(
                        otherClient.gw_pileDetailInfo(avalue, bvalue, "zja")
                ) {
                    copy()
                }
            }
        }

        companion object : MvRxViewModelFactory<ViewModel, PileOrderDetailViewModelState> {

            @JvmStatic
            override fun create(
                    viewModelContext: ViewModelContext,
                    state: PileOrderDetailViewModelState
            ): PileOrderDetailViewModel.ViewModel {
                val otherApiClinetType: OtherApiClinetType by (viewModelContext.activity as ComponentCallbacks)
                        .inject()
                val environment: Environment by (viewModelContext.activity as ComponentCallbacks)
                        .inject()
                return ViewModel(state, environment, otherApiClinetType)
            }
        }
    }
}
