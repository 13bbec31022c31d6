/*
 * Pairs a delete result with the counter value it was stored under.
 */
package com.ls.android.user.car

import com.ls.android.persistence.vo.CommonResult

data class CommonData (
        val common: CommonResult = CommonResult(),
        val id: Int = 0
)
