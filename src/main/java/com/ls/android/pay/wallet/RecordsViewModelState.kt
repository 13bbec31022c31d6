/*
 * Paging state for the records list: the next page number, with separate async results for
 * refreshing and for loading more.
 */
package com.ls.android.pay.wallet

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ls.android.persistence.network.RecordsResult

data class RecordsViewModelState(
        val page: Int = 1,
        val refreshResult: Async<RecordsResult> = Uninitialized,
        val loaderResult: Async<RecordsResult> = Uninitialized
) : MvRxState
