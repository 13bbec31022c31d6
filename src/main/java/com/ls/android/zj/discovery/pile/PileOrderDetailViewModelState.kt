/*
 * Holds the appointment record that detail() reads its ids from.
 */
package com.ls.android.zj.discovery.pile

import com.airbnb.mvrx.MvRxState
import com.ls.android.zj.vo.SGCCPilesResult

// 充电桩预约详情模型

data class PileOrderDetailViewModelState(
        val data: SGCCPilesResult.App
) : MvRxState {
    /**
     * MvRx uses this to build initial state from SGCCArgs.
     */
    constructor(args: SGCCArgs) : this(args.data)
}
