/*
 * Holds the ARouter path strings for the zj screens; PILE_ORDER_DETAIL is a path prefix of both
 * PILE_ORDER_ADD and PILE_ORDERS.
 */
package com.ls.android.zj.router

object ZJRouterPath {

    /**
     * 订单预览
     */
    const val ORDER_PREVIEW = "/zj/order/preview"

    /**
     * 站点详情
     */
    const val STATION_TABS = "/zj/station/0"

    const val STATIONS_TABS = "/zj/stations/0"

    /**
     * 订单详情
     */
    const val ORDER_DETAIL = "/zj/order/detail"

    const val CHARGING = "/zj/charging/0"

    const val PILE_ORDER_ADD = "/zj/pile/order/add"

    const val PILE_ORDER_DETAIL = "/zj/pile/order"

    const val PILE_ORDERS = "/zj/pile/orders"
}
