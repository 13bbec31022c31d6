/*
 * Binds each route line model to a list row by showing its selection description.
 */
package com.ls.android.zj.routeguide

import com.ls.android.base.util.StringUtils
import com.ls.android.base.views.QuickAdapter
import com.ls.android.base.views.QuickHolder
import com.ls.android.zj.R

internal class RouteSelectDetailAdapter(orders: List<*>?, resource: Int, data: List<RouteSelectRouteLineModel>?) : QuickAdapter<RouteSelectRouteLineModel>(resource, data) {
    override fun convert(helper: QuickHolder, item: RouteSelectRouteLineModel) {
        // The description goes through nullStrToEmpty before it is set, so a null value never
        // reaches the text view directly.
        helper.setText(R.id.wayPointStationInfoTv, StringUtils.nullStrToEmpty(item.selectDescInfo))
    }
}
