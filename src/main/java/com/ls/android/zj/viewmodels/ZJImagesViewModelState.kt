/*
 * Screen state: stationNo starts empty, and result stays Uninitialized until images() runs
 * execute.
 */
package com.ls.android.zj.viewmodels

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.zj.vo.DHImagesResult

data class ZJImagesViewModelState(
    val stationNo: String = "",
    val result: Async<List<DHImagesResult>> = Uninitialized
) : MvRxState
