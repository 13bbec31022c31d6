/*
 * Collects the route paths that screens register through ARouter's @Route annotation and that
 * callers pass when navigating; they are const val so they can be used as annotation arguments, as
 * CitiesFragment does with CITIES.
 */
package com.ls.android.persistence

/**
 *    desc   :路由地址
 */

object ARouterPath {
    /**
     * Every path starts with a slash and has at least two segments, and ARouter treats the first
     * segment as the route group, so SCAN_CODE and SCAN share the group scan and differ only in
     * their second segment.
     */
    const val LOGIN = "/login/0"                 //登陆
    const val STATION_TABS = "/station/0"        //站点详情
    const val MAIN = "/main/0"                   //主界面
    const val WEB = "/web/0"                     //H5
    const val SCAN_CODE = "/scan/1"              //二维码充电
    const val STATIONS_SEARCH = "/stations/search" //搜索充电站
    const val STATIONS_TABS = "/stations/0"      //充电站Tab
    const val USER = "/user/0"                   //我的
    const val USER_CARS = "/user/cars"           //车辆管理
    const val USER_CARS_ADD = "/user/cars/add"       //添加车辆
    const val USER_CARS_BRANDS = "/user/cars/brands" //车辆品牌
    const val USER_CARS_BRAND_TYPE = "/user/cars/brand/type" //所属品牌子类

    const val SCAN = "/scan/0"                   //扫码充电 、桩扫码和二维码
    const val CITIES = "/cities/0"               //城市列表
    const val ORDER_PREVIEW = "/order/preview"      //支付页面
    const val CHARGING_LIST = "/order/charging/list"      //充电中列表
    const val ORDER_DETAIL = "/order/detail"        //充电中

    const val SETTING = "/setting/0"             //设置
    const val PAY_WALLET = "/pay/wallet"         //钱包
    const val PAY_WALLET_WITHDRAWAL = "/pay/wallet/withdrawal"         //提现
    const val PAY_WALLET_RECORDS = "/pay/wallet/records"         //交易明细
    const val PAY_WALLET_INVOICE = "/pay/wallet/invoice"         //申请
    const val PAY_WALLET_INVOICE_LIST = "/pay/wallet/invoice_list"         //发票列表
    const val PAY_WALLET_INVOICE_HISTORY = "/pay/wallet/invoice_history"         //发票历史
    const val PAY_RECHARGE = "/pay/recharge"         //充值
    /**
     * These three share the prefix /pay/getCoupon but end differently, so each maps to its own
     * target.
     */
    const val PAY_COUPONS = "/pay/getCoupon/coupons"         //充值中心
    const val PAY_COUPON_TABS = "/pay/getCoupon/coupon_tabs"         //充值中心
    const val PAY_COUPON_SHOP = "/pay/getCoupon/shop"         //充值中心

    /**
     * Unlike the PAY_WALLET routes, this path sits in the group wallet rather than pay.
     */
    const val WALLET_INFO = "/wallet/wallet_info"         //钱包余额

    const val ROUTE_MY_ROUTE = "/route/route_my_route"         //路线导航
    const val ROUTE_ROUTE_GUIDE = "/route/route_guide"         //引导
    const val ROUTE_SEARCH_POI = "/route/search_poi"         //搜索目的地
    const val ROUTE_SELECT_DETAIL = "/route/route_select_detail"         //选择目的地和途径点的详情设置
}
