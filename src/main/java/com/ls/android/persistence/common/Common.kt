/*
 * Holds compile-time constants in nested groups: service path prefixes, preference keys, agreement
 * and verification codes, injection names, HTTP endpoint paths and one result code. Endpoint paths
 * join a prefix with a version segment and a resource name. For example, ORD +
 * "v0.1/order-charge-list" becomes "ord/api/v0.1/order-charge-list". Kotlin folds joins of const
 * Strings at compile time, so those results stay const. Some paths hold the same string under
 * different names, so changing one name's value leaves the other unchanged.
 */
package com.ls.android.persistence.common

object Common {

    /**
     * Each prefix ends with a slash and has no leading slash, so paths built from them are
     * relative, such as PUB + "v0.1/version" giving "pub/api/v0.1/version".
     */
    const val PUB = "pub/api/"
    const val BLI = "bil/api/"
    const val DEF = "def/api/"
    const val CST = "cst/api/"
    const val AST = "ast/api/"
    const val ORD = "ord/api/"
    const val BUSI = "busi/api/"
    const val EVE = "everest/api/" // 积分

    const val APPLICATION_ID = "application_id"
    const val APP_URL_NAME = "app_url_name"

    //sharepreference的key
    const val SP_KEY = "com.longshine.android.sp"

    //0403 注册协议 0406 蓝牙使用说明
    object AGREEMENT_CODE {
        /**
         * These codes are kept as Strings so the leading zero survives; as Int values, 0403 would
         * become 403.
         */
        const val REGISTER = "0403"
        const val BD = "0406"
    }

    /**
     * Three of these keys share one dotted prefix, while CURR_CITY_KEY is the bare word "city".
     */
    object SP {

        //当日可用里程
        const val CURRENT_MILEAGE = "com.longshine.current_mileage"
        //当前最大里程
        const val MAX_MILEAGE = "com.longshine.max_mileage"
        //路线指引
        const val ROUTE_LINE_GUIDE = "com.longshine.route_line_guide"

        const val CURR_CITY_KEY = "city"
    }

    //我的充值界面⚠️
    object SP_CONSTANT {
        const val RE_CHARGE_AMOUNT = "re_charge_amount"
    }



    object NOTIFICATION {
        /**
         * The first value is an identifier and the second a display label. This is a plain val
         * because a Pair cannot be a compile-time constant.
         */
        val CHANNEL_DOWN = Pair("downId", "下载")
    }

    object DATE {
        /**
         * This is a SimpleDateFormat-style pattern with HH as the 24-hour field, so hour fourteen
         * is written as "14" with no am/pm marker.
         */
        const val DEF_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * Each value spells its property name in a different case style; for example, OK_HTTP_CLIENT
     * holds "OkHttpClient".
     */
    object DI {
        const val WX_APP_ID = "wxAppId"
        const val URL = "url"
        const val IS_LAUNCHER = "isLauncher"
        const val CONFIG = "config"
        const val CITIES = "cities"
        const val USER = "user"
        const val IS_LOGIN = "isLogin"
        const val ACCESS_TOKEN = "access_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val OK_HTTP_CLIENT = "OkHttpClient"
    }

    /**
     * Unlike most entries, these are plain vals rather than const. They are read through the
     * object at runtime and cannot be used where a compile-time constant is required, such as
     * annotation arguments.
     */
    object VERIFY_CODE {
        val REGISTER = "01"
        val PASSWORD = "03"
        val LOGIN = "05"
    }

    /**
     * The nested ZJ and OPEN objects can use the outer prefixes without qualification because
     * those prefixes are members of the enclosing Common object.
     */
    object HTTP {

        //Mock

        const val MOCK = "http://203.0.113.10:9000/mock/5cdccee2f0bf9a13ca228d76/"

        //Oper

        const val OPERS = AST + "v0.1/opers"
        const val APP_IMAGE = PUB + "v0.1/app-img"

        //Depot

        const val COMMENTS = ORD + "v0.1/eva-dtl"

        const val CAR_BRANDS = AST + "v0.1/vehicle_info"

        /**
         * GET_COUPON and HAVE_COUPONS both resolve to "bil/api/v0.1/coupons".
         */
        const val GET_COUPON =BLI+"v0.1/coupons"

        const val HAVE_COUPONS =BLI+"v0.1/coupons"

        const val IMAGE = PUB + "v0.1/images-upload"

        const val CARDS = PUB + "v0.1/ocr/cards"
        //Account
        const val WALLET = DEF + "v0.1/accounts"

        //网络配置
        const val CONFIGS = "gateway/api/" + "v0.1/configs"

        const val WITHDRAWAL = DEF + "v0.1/account/form"
        const val WITHDRAWAL_LOG = DEF + "v0.1/accounts/cashlog"
        //充值
        const val RECHARGE = DEF + "v0.1/account/balance"
        //农行充值
        const val RECHARGE_NONGHANG = DEF + "v0.4/account/balance"
        /**
         * The {infoType} segment is a placeholder left in the string, and the caller must supply
         * its value. ORDER_CANCEL's {orderNo} works the same way.
         */
        const val PARA = PUB + "v0.1/infos/{infoType}"

        const val RECORDS = DEF + "v0.1/accounts/tradelog"
        const val ORDER_CANCEL = ORD + "v0.1/order/{orderNo}"

        // 地图找桩接口
        const val GUN_DETAIL = AST + "v0.4/guns/qrcode"

        // 金额换算天数接口
        const val ORDER_COST = DEF +"v0.1/account/enable-payList"

        const val WKST_ADD = AST + "v0.1/wkst-add"
        // 故障
        const val FAULT_CODES =  AST + "v0.1/faultcode-list"
        // 订单详情
        const val ORDER_DETAIL =  ORD + "v0.1/charge_order_dtl"
        // 先补缴后充电接口 补缴
        const val SUP_ELE_PAY =  ORD + "v0.1/sup_ele_pay"

        // 先补缴后充电接口 请求
        const val SUP_ELE_REQUEST =  ORD + "v0.1/sup_ele_request"
        // 先补缴后充电接口 查询电站详情信息
        const val SUP_ELE_STATON_DETAIL =  AST + "v0.1/sup_ele_station_detail"

        // 先补缴后充电接口 补电历史
        const val SUP_ELE_HISTORY = ORD + "v0.1/sup_ele_history"

        // 先补缴后充电接口 补电详情
        const val SUP_ELE_ORDER_DETAIL = ORD + "v0.1/sup_ele_order_detail"

        // 充电中
        const val ORDERS = ORD + "v0.1/order-charge-list"

        const val ORDER = ORD + "v0.1/charge-order"

        //补电取消订单
        const val SUP_ORDER_CANNEL = ORD +"v0.1/order_cancel"

        //创建订单
        const val ORDER_PAY = ORD +"v0.1/order"

        // 开始充电
        const val CHARGE_CONTROLS = ORD +"v0.1/order-charge-controls"
        const val CHARGE_LOCK_CONTROLS = ORD +"v0.1/order-lock-controls"
        const val CHARGE_LOCK = ORD +"v0.1/order-charge-ready"

        //添加备注
        const val ORDER_COMMENT = ORD+ "v0.2/order-eva"
        //订单充电异常
        const val CHARGE_SETBACKS = ORD +"v0.1/order-charge-setbacks"

        //开票历史
        const val INVOICES_HISTORY = DEF +"v0.1/accounts/invoice-log"
        //开票
        const val INVOICE = DEF +"v0.1/account/invoice"

        // 预开票
        const val ORDERS_INVOICE = DEF +"v0.1/invoices"
        /**
         * Only ENERGY_RAIDERS has the "open/" segment after its prefix; the other two are plain
         * versioned paths.
         */
        object ZJ {
            // 获取当前电量信息
            const val ENERGY_CHARGE = CST + "v0.1/energy-charge"
            // 获取收益榜
            const val ENERGY_INCOME = CST + "v0.1/energy-income"
            // 获取绿色出行人数
            const val ENERGY_RAIDERS = CST + "open/v0.1/energy-raiders"
        }

        /**
         * This group holds only two of the "open/" paths. STATION_ACT, STATIONS, STATION and
         * COUPONS also contain "open/" but sit directly in HTTP.
         */
        object OPEN{

            // 初始化结果
            const val INIT_RESULT = PUB+"open/v0.1/home-msg-loading"

            // 智能充电
            const val AI_STATIONS = AST+"open/v0.2/recommend_station"
        }
        const val STATION_ACT = DEF +"open/v0.1/accounts/station-acts"

        // 获取cas  token
        const val TOKENS = CST +"v0.2/tokens"

        const val PAY_ACTS = DEF +"v0.1/accounts/acts"
        //Customer

        const val USER_V2 = CST + "v0.2/custinfo"
        const val USER = CST + "v0.1/custinfo"

        //Sms
        const val SMS = CST + "v1/sms"

        //App
        const val REGISTER = CST + "v0.1/register"

        const val LOGIN = CST +  "v0.4/login"

        const val MODIFY_PASSWORD = CST + "v0.1/password"

        const val RESET_PASSWORD = CST + "v0.1/rpassword"

        const val UPDATE_APP = PUB + "v0.1/version"

        const val MESSAGES = PUB + "v0.1/msg-center-list"

        const val MESSAGE_READ = PUB + "v0.1/msg-read"

        const val MESSAGE_READ_TOTAL = PUB + "v0.1/msg-unread-total"
        //已绑定用户 我的车
        const val MY_CAR = CST + "v0.3/pref"
        //固定列表 我的车
        const val MY_CARS = CST + "v0.2/pref"
        //路径规划
        const val ROUTE_ROUTE_PLAN = AST + "v0.2/route-plan"
        //收藏
        const val LOVE_CAR_PREF = CST + "v0.2/pref"

        /**
         * STATIONS and STATION name different resources at different versions, v0.4 and v0.2, and
         * differ by only one letter, so check which one is meant before changing it.
         */
        const val STATIONS = AST + "open/v0.4/charging-stations"
        const val STATION = AST + "open/v0.2/charging-station/guns"

        const val PILES = AST + "v0.1/station-pilelist"

        const val CODES = PUB + "v0.1/codes"

        const val PARAS = PUB + "v0.1/paras"

        const val FAQ_TYPE = CST+"v0.1/faq-type"

        const val FAQ = CST+"v0.1/faq-list"

        const val STREETS = PUB + "v0.1/streets"

        const val SGCC_PILES = CST + "v0.1/pileList"
        //添加FAQ
        const val FAQ_PUB = CST + "v0.1/pub-faq"
        const val FAQ_PUB_UPDATE = CST + "v0.1/pub-faq-reply"
        //更新FAQ
        const val FAQ_UPDATE = CST + "v0.1/faq-reply-off"
        /**
         * FAQ_DETAIL and FAQ_UPDATE share the "faq-reply" stem; FAQ_UPDATE adds "-off".
         * FAQ_PUB_UPDATE uses "pub-faq-reply".
         */
        const val FAQ_DETAIL = CST + "v0.1/faq-reply"
        //头像
        const val HEADER_IMAGE = CST + "v0.1/custhead"
        //收藏列表
        const val COLLECTION = CST + "v0.1/pref"
        //收藏按id查询
        const val COLLECTION_ID = CST + "v0.1/pref-querybyid"

        const val CITIES = PUB + "v0.1/citys"

        const val SGCC_PILE = CST + "v0.1/pile"
        //优惠券
        const val COUPONS = DEF + "open/v0.2/accounts/coupons"
        //等级奖章
        const val MEDAL = ORD + "v0.1/order-cust-operstat"

    }

    object SGCC {
        const val SEND_PILES_KEY = "6d596c5f653f5e9c4150505e947528"
    }

    object RESULT_CODE {
        /**
         * This Int shares its name with SP.CURR_CITY_KEY, which is a String. Qualify references
         * with the enclosing object to pick the right one.
         */
        const val CURR_CITY_KEY = 592
    }
}
