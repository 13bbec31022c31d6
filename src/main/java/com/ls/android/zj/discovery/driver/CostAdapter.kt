/*
 * Binds each station cost entry to one list row.
 */
package com.ls.android.zj.discovery.driver

import androidx.annotation.LayoutRes
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.persistence.vo.SupEleStationDetailResult
import com.ls.android.zj.R

class CostAdapter(@LayoutRes layoutResId: Int, data: MutableList<SupEleStationDetailResult.Cost>?)
    : QuickAdapter<SupEleStationDetailResult.Cost>(layoutResId, data) {
    /**
     * The layout passed in must contain prodNameTv and pricingSectNameTv, which receive the item's
     * prodName and pricingSectName.
     */
    override fun convert(helper: QuickHolder, item: SupEleStationDetailResult.Cost) {
        helper.setText(R.id.prodNameTv, item.prodName)
        helper.setText(R.id.pricingSectNameTv, item.pricingSectName)
    }
}
