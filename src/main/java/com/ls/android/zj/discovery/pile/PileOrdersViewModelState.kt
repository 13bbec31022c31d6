/*
 * Immutable MvRx screen state for a pile order form: applicant details, location fields, three
 * String fields each paired with an Int code, a session id, a pre-application number and three
 * Async request results. Every field has a default, so MvRx can build the initial state with no
 * arguments.
 */
package com.ls.android.zj.discovery.pile

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.zj.vo.SGCCPilesResult
import com.ls.android.zj.vo.SGCCResult
import com.ls.android.zj.vo.StreetsResult

/**
 * Changes must go through copy(). Each Async field stays Uninitialized until its request starts.
 */
data class PileOrdersViewModelState constructor(
        val isShowing: Boolean = false,
        val name: String = "",
        val ID: String = "",
        val mobile: String = "",

        val country: String = "",
        val city: String = "",
        val street: String = "",
        val address: String = "",

        val IDFront: String = "",
        val IDBack: String = "",
        val property: String = "",
        val sessionId: String = "",
        val IDFrontCode: Int = 19784225,
        val IDBackCode: Int = 19784226,
        val propertyCode: Int = 19784392,
        val preAppNo: String = "1501170104104219",
        val pilesResult: Async<SGCCPilesResult> = Uninitialized,
        val result: Async<SGCCResult> = Uninitialized,
        val streetsResult: Async<StreetsResult> = Uninitialized
) : MvRxState
