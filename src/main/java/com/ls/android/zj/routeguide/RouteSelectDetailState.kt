/*
 * Holds the immutable MvRx screen state: input texts, close-button, loading and login flags,
 * planned charge station data and the async token result.
 */
package com.ls.android.zj.routeguide

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.vo.AccessTokenEnvelope
import com.ls.android.persistence.vo.PlanChargeStationsInfoModel

data class RouteSelectDetailState(
    val mobile: String = "",
    val password: String = "",
    val verifyCode: String = "",
    val loginButtonIsEnabled: Boolean = false,
    val mobileCloseEnabled: Boolean = false,
    val passwordCloseEnabled: Boolean = false,
    val verifyCodeCloseEnabled: Boolean = false,
    val isLoadingShow: Boolean = false,
    val isLogin: Boolean = false,
    val planChargeStationsInfoModel: PlanChargeStationsInfoModel = PlanChargeStationsInfoModel(),
    val result: Async<AccessTokenEnvelope> = Uninitialized
): MvRxState
