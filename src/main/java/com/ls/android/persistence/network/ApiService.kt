/*
 * Declares the app's HTTP endpoints as a Retrofit interface, with one abstract method per request.
 * The requests cover login and registration, cars, charging stations and guns, charge orders and
 * payment, coupons, wallet and withdrawals, messages and version checks. Retrofit builds the
 * implementation at runtime from the annotations: the relative path is joined to the base URL,
 * @Field and @FieldMap values form a form-encoded body, @Query and @QueryMap values go into the
 * URL, and @Part values go into a multipart body. Every method except refreshToken returns an
 * RxJava Observable, which sends its request when subscribed; refreshToken returns a plain Call.
 * Several paths are shared by overloads or by different HTTP methods on the same path.
 */
package com.ls.android.persistence.network

import com.ls.android.persistence.vo.AccessTokenEnvelope
import com.ls.android.persistence.vo.ActResult
import com.ls.android.persistence.vo.CarBrandsResult
import com.ls.android.persistence.vo.CardsResult
import com.ls.android.persistence.vo.CarsResult
import com.ls.android.persistence.vo.ChargingPlaceLockResult
import com.ls.android.persistence.vo.ChargingResult
import com.ls.android.persistence.vo.CitiesResult
import com.ls.android.persistence.vo.CodesResult
import com.ls.android.persistence.vo.CommonResult
import com.ls.android.persistence.vo.ConfigResult
import com.ls.android.persistence.vo.CouponsResult
import com.ls.android.persistence.vo.DiscountResult
import com.ls.android.persistence.vo.GunDetailResult
import com.ls.android.persistence.vo.InitResult
import com.ls.android.persistence.vo.LSPayResult
import com.ls.android.persistence.vo.LoveCarResult
import com.ls.android.persistence.vo.MessagesResult
import com.ls.android.persistence.vo.MessagesUnReadCountResult
import com.ls.android.persistence.vo.MyCarResult
import com.ls.android.persistence.vo.OperatorsResult
import com.ls.android.persistence.vo.OrderDetailResult
import com.ls.android.persistence.vo.OrderResult
import com.ls.android.persistence.vo.OrdersResult
import com.ls.android.persistence.vo.PlanChargeStationsInfoModel
import com.ls.android.persistence.vo.PrefResult
import com.ls.android.persistence.vo.RecommendStationsResult
import com.ls.android.persistence.vo.StationCommentsResult
import com.ls.android.persistence.vo.StationResult
import com.ls.android.persistence.vo.StationsResult
import com.ls.android.persistence.vo.SupEleHistoryResult
import com.ls.android.persistence.vo.SupEleOrderDetailResult
import com.ls.android.persistence.vo.SupEleRequestResult
import com.ls.android.persistence.vo.SupEleStationDetailResult
import com.ls.android.persistence.vo.TokenResult
import com.ls.android.persistence.vo.UpdateResult
import com.ls.android.persistence.vo.UserResult
import com.ls.android.persistence.vo.WalletResult
import com.ls.android.persistence.vo.WithdrawalLogResult
import com.ls.android.persistence.vo.WithdrawalResult

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    /**
     * 注册
     * @param mobile : 手机号；
     * @param accRegistChannel : 0: APP  1：微信
     * @param verifyCode : 手机短信验证码；
     * @param password :
     */
    @FormUrlEncoded
    @POST("cst/api/v0.1/register")
    fun register(@Field("accRegistChannel") accRegistChannel: String,
                 @Field("password") password: String,
                 @Field("mobile") mobile: String,
                 @Field("verifyCode") verifyCode: String): Observable<CommonResult>

    /**
     * 登录
     * @param mobile : 手机号；
     * @param password :
     * @param loginChannel : 登录渠道:0:APP;1:微信；
     * @param loginType : 登录类型 :密码方式传 '01' 短信验证码传：'02'
     */
    @FormUrlEncoded
    @POST("cst/api/v0.4/login")
    fun login(@Field("loginChannel") loginChannel: String,
              @Field("loginType") loginType: String,
              @Field("mobile") mobile: String,
              @Field("password") password: String): Observable<AccessTokenEnvelope>

    /**
     * Posts to the same path as login and decodes into the same AccessTokenEnvelope, but sends
     * ipAddress and verifyCode where login sends password. Retrofit writes form fields in
     * parameter order, so the body reads loginChannel, ipAddress, loginType, mobile, verifyCode.
     * Because the two methods share a path, the fields and the loginType value the caller passes
     * are the only difference between the two requests.
     */
    @FormUrlEncoded
    @POST("cst/api/v0.4/login")
    fun loginSMS(@Field("loginChannel") loginChannel: String,
                 @Field("ipAddress") ipAddress: String,
                 @Field("loginType") loginType: String,
                 @Field("mobile") mobile: String,
                 @Field("verifyCode") verifyCode: String): Observable<AccessTokenEnvelope>
    /**
     * 忘记密码
     * @param mobile : 手机号；
     * @param verifyCode : 手机短信验证码；
     * @param password :
     */
    @FormUrlEncoded
    @POST("cst/api/v0.1/rpassword")
    fun forget(@Field("verifyCode") verifyCode: String,
               @Field("password") password: String,
               @Field("mobile") mobile: String): Observable<CommonResult>

    /**
     * Returns retrofit2.Call instead of an Observable, so it needs no RxJava call adapter. It can
     * be run with execute() on the calling thread or with enqueue() and a callback. A Call can run
     * only once, so a retry needs clone(), and on Android execute() must stay off the main thread.
     * All three fields are nullable, and a null one is dropped from the form body rather than sent
     * empty. A null refreshToken therefore gives a request carrying only timestamp and sign.
     */
    @FormUrlEncoded
    @POST("cst/api/v0.2/tokens")
    fun refreshToken(@Field("timestamp") timestamp: String?,
                     @Field("sign") sign: String?,
                     @Field("refreshToken") refreshToken: String?): retrofit2.Call<TokenResult>

    /**
     * 获取Sms验证码
     * @param mobile : 手机号
     * @param timestamp : 三个参数用于获取sms验证码,//3个必传字段   时间戳毫秒值 需要验证
     * @param sign : 签名
     * @param verifyType : （01注册、02登录、03修改密码、04修改手机号码、05忘记密码、06解绑用车人、07添加用车人）
     */
    @FormUrlEncoded
    @POST("cst/api/v1/sms")
    fun verifyCode(@Field("mobile") mobile: String,
                   @Field("verifyType") verifyType: String,
                   @Field("timestamp") timestamp: String,
                   @Field("sign") sign: String): Observable<CommonResult>

    /**
     * 首页loading
     * @param province province
     * @param appVersion appVersion
     */
    @GET("pub/api/open/v0.1/home-msg-loading")
    fun homePageLoading(@Query("province") province: String,
                        @Query("appVersion") appVersion: String): Observable<InitResult>

    /**
     * 获取配置参数
     */
    @GET("pub/api/v0.1/paras")
    fun config(): Observable<ConfigResult>

    /**
     * 数据字典
     * @param codeType codeType
     */
    @GET("pub/api/v0.1/codes/{codeType}")
    fun codes(@Path("codeType") codeType: String): Observable<CodesResult>

    /**
     * 修改密码
     * @param oldPassword : 当前密码
     * @param newPassword : 新密码
     */
    @FormUrlEncoded
    @POST("cst/api/v0.1/password")
    fun modifyPassword(@Field("oldPassword") oldPassword: String,
                       @Field("newPassword") newPassword: String): Observable<CommonResult>

    /**
     * 获取有效订单
     */
    @GET("ord/api/v0.1/charge_order_dtl")
    fun order(@Query("orderNo") orderNo: String = ""): Observable<OrderDetailResult>

    /**
     * 电量换优惠券
     */
    @GET("def/api/open/v0.2/accounts/coupons")
    fun coupons(@Query("useStatus") useStatus: String = "01",
                @Query("pageNum") pageNum: Int,
                @Query("totalNum") totalNum: Int = 20): Observable<CouponsResult>

    /**
     * This coupons() overload adds stationId and amount. Kotlin picks the overload from argument
     * types and names, and a String stationId selects this one. For example, coupons(stationId =
     * "S1", pageNum = 2) sends ?useStatus=01&stationId=S1&pageNum=2&totalNum=20&amount=99999, with
     * the query keeping parameter order. By contrast, coupons(pageNum = 2) or coupons("01", 2)
     * match only the first overload, since neither passes a String stationId and the first
     * overload's second parameter is an Int.
     */
    @GET("def/api/open/v0.2/accounts/coupons")
    fun coupons(@Query("useStatus") useStatus: String = "01",
                @Query("stationId") stationId: String,
                @Query("pageNum") pageNum: Int,
                @Query("totalNum") totalNum: Int = 20,
                @Query("amount") amount: String = "99999"): Observable<CouponsResult>

    /**
     * In this third coupons() overload every value is a String and none has a default, so callers
     * must supply all six. The paging values go out exactly as the caller writes them rather than
     * through Int formatting. It is the only overload that sends orderNo, and the query lists
     * useStatus, stationId, amount, orderNo, pageNum, totalNum in that order. No parameter is
     * nullable, so a Kotlin caller cannot drop a key; an empty string still sends the key with no
     * value.
     */
    @GET("def/api/open/v0.2/accounts/coupons")
    fun coupons(@Query("useStatus") useStatus: String,
                @Query("stationId") stationId: String,
                @Query("amount") amount: String,
                @Query("orderNo") orderNo: String,
                @Query("pageNum") pageNum: String,
                @Query("totalNum") totalNum: String): Observable<CouponsResult>

    /**
     * 获取优惠券
     * @param cpnId cpnId
     * @param mobile 是否检测手机号
     * @param getChannel
     */
    @FormUrlEncoded
    @POST("bil/api/v0.1/coupons")
    fun coupon(@Field("cpnId") cpnId: String,
               @Field("mobile") mobile: String = "",
               @Field("getChannel") getChannel: String = "01"): Observable<CommonResult>

    /**
     * Uses the same relative path as coupon() just above, but with GET, so Retrofit tells the two
     * apart only by HTTP method. This call reads a page of coupons filtered by prodBusiType, while
     * the POST form sends a cpnId. Both page values are required Ints: couponsReceive("01", 1, 10)
     * sends ?prodBusiType=01&pageNum=1&totalNum=10. The reply decodes into CouponsResult, the same
     * type the accounts coupon lists return.
     */
    @GET("bil/api/v0.1/coupons")
    fun couponsReceive(@Query("prodBusiType") prodBusiType: String,
                       @Query("pageNum") pageNum: Int,
                       @Query("totalNum") totalNum: Int): Observable<CouponsResult>

    /**
     * 协议
     * @param code code
     */
    @GET("pub/api/v0.1/infos/{infoType}")
    fun agreement(@Path("infoType") code: String): Observable<ConfigResult>

    /**
     *  绑定用车人
     * @param licenseNo licenseNo
     * @param vin vin
     * @param modelId modelId
     * @param modelName modelName
     */
    @FormUrlEncoded
    @POST("cst/api/v0.2/pref")
    fun addLoveCarPref(@Field("licenseNo") licenseNo: String,
                       @Field("vin") vin: String ?= null,
                       @Field("modelId") modelId: String ?= null,
                       @Field("modelName") modelName: String ?=null): Observable<CommonResult>

    /**
     *  查询已经绑定的用车人
     */
    @GET("cst/api/v0.2/pref")
    fun queryLoveCarPref(): Observable<LoveCarResult>

    /**
     * 删除绑定的车辆
     * @param prefId
     * @return
     */
    @DELETE("cst/api/v0.2/pref")
    fun deleteLoveCarPref(@Query("prefId") prefId: String): Observable<CommonResult>

    /**
     * 设置车辆默认用车人
     * @param prefId
     * @return
     */
    @FormUrlEncoded
    @POST("cst/api/v0.2/pref")
    fun updateLoveCarPref(@Field("prefId") prefId: String): Observable<CommonResult>

    /**
     * 删除电桩预约
     * @param prefType
     * @param relaId
     * @return
     */
    @DELETE("cst/api/v0.1/pref")
    fun pref_delete(@Query("prefType") prefType: String,
                    @Query("relaId") relaId: String): Observable<CommonResult>

    /**
     * 电桩预约/取消
     * @param prefType
     * @param relaId
     * @param relaName
     * @return
     */
    @FormUrlEncoded
    @POST("cst/api/v0.1/pref")
    fun pref(@Field("prefType") prefType: String,
             @Field("relaId") relaId: String,
             @Field("relaName") relaName: String): Observable<CommonResult>

    /**
     * 查询电桩预约
     * @param prefType
     * @param relaId
     * @return
     */
    @GET("cst/api/v0.1/pref-querybyid")
    fun pref(@Query("prefType") prefType: String,
             @Query("relaId") relaId: String): Observable<PrefResult>

    /**
     * 查询电桩预约列表
     * @param prefType
     * @return
     */
    @GET("cst/api/v0.1/pref")
    fun pref(@Query("prefType") prefType: String): Observable<PrefResult>

    /**
     * @param licenseNo licenseNo
     * @param ownerName
     * @param brandModel
     * @param addr
     * @param issueDate
     * @param certApplyTime
     * @param engineNo
     * @param vin
     * @param useTypeName
     * @param carTypeName
     * @param file
     * @param colorCode
     * @return
     */
    @Multipart
    @POST("cst/api/v0.3/pref")
    fun addMyCar(@Part licenseNo: MultipartBody.Part,
                  @Part vin: MultipartBody.Part,
                  @Part issueDate: MultipartBody.Part,
                  @Part ownerName: MultipartBody.Part,
                  @Part brandModel: MultipartBody.Part,
                  @Part useTypeName: MultipartBody.Part,
                  @Part addr: MultipartBody.Part,
                  @Part certApplyTime: MultipartBody.Part,
                  @Part engineNo: MultipartBody.Part,
                  @Part carTypeName: MultipartBody.Part,
                  @Part file: MultipartBody.Part,
                  @Part colorCode: MultipartBody.Part): Observable<CommonResult>

    /**
     *  获取Ocr识别的图片信息
     * @param image image
     * @param type 身份证：idCard     其他：vehicle
     */
    @FormUrlEncoded
    @POST("pub/api/v0.1/ocr/cards")
    fun cards(@Field("imgStr") image: String,
              @Field("type") type: String = "vehicle"): Observable<CardsResult>

    /**
     *  我的车辆
     */
    @GET("cst/api/v0.3/pref")
    fun getMyCar(): Observable<MyCarResult>


    /**
     * 删除用车人
     * @param prefId
     * @return
     */
    @DELETE("cst/api/v0.3/pref")
    fun deleteMyCar(@Query("prefId") prefId: String): Observable<CommonResult>


    /**
     * 获取已绑定车辆(用车人)
     */
    @GET("cst/api/v0.2/pref")
    fun myCars(): Observable<CarsResult>

    /**
     * 获取运营商列表
     */
    @GET("ast/api/v0.1/opers")
    fun opers(): Observable<OperatorsResult>

    /**
     * 签到
     */
    @GET("def/api/v0.1/accounts/acts")
    fun discount(@Query("actType") actType: String,
                 @Query("actSubType") actSubType: String): Observable<DiscountResult>

    /**
     * 优惠
     * @param qrCode 非必选（若根据二维码扫描进入的详情则带，否则不带）
     * @param stationId 电站ID
     */
    @GET("def/api/open/v0.1/accounts/station-acts")
    fun stationAct(@Query("stationId") stationId: String,
                   @Query("qrCode") qrCode: String): Observable<ActResult>

    /**
     * 获取电站列表
     * @param operId 否	运营商ID
     * @param elecMode 否	充电方式
     * @param positionLat 否	维度
     * @param positionLon 否	经度
     * @param orderType
     * @param pageNum 否	页数
     * @param totalNum 否	每页条数 默认值 5
     * @param distance 否 范围(既搜索多大范围内的充电站，以中心点为准，单位为米，默认5000米(5公里)
     */
    @GET("ast/api/open/v0.4/charging-stations")
    fun stations(@Query("positionLat") positionLat: String = "",
                 @Query("positionLon") positionLon: String = "",
                 @Query("operId") operId: String = "",
                 @Query("elecMode") elecMode: String = "",
                 @Query("orderType") orderType: String = "",
                 @Query("pageNum") pageNum: String = "",
                 @Query("totalNum") totalNum: String = "",
                 @Query("distance") distance: String = ""): Observable<StationsResult>

    /**
     * 电站评论
     * @param page
     * @param total
     * @return
     */
    @GET("ord/api/v0.1/eva-dtl")
    fun comments(@Query("pageNum") page: Int,
                 @Query("totalNum") total: Int): Observable<StationCommentsResult>

    /**
     * 电站评论
     * @param id
     * @param page
     * @param total
     * @return
     */
    @GET("ord/api/v0.1/eva-dtl")
    fun stationComments(@QueryMap id: Map<String, String>,
                        @Query("pageNum") page: Int,
                        @Query("totalNum") total: Int): Observable<StationCommentsResult>

    /**
     * 获取电站枪列表和电站详情
     * @param stationId : 电编号
     * @param positionLon : 经度
     * @param positionLat : 维度
     */
    @GET("ast/api/open/v0.2/charging-station/guns")
    fun station(@Query("stationId") stationId: String,
                @Query("positionLon") positionLon: String,
                @Query("positionLat") positionLat: String): Observable<StationResult>

    /**
     * 获取电枪详情
     * @param qrCode G001-01-001
     */
    @GET("ast/api/v0.4/guns/qrcode")
    fun gunDetail(@Query("qrCode") qrCode: String): Observable<GunDetailResult>

    /**
     * 获取二维码预约详情
     * @param orderNo : 订单编号
     * @return
     */
    @GET("ord/api/v0.1/order-charge-ready")
    fun chargeLock(@Query("orderNo") orderNo: String): Observable<ChargingPlaceLockResult>

    /**
     * 设置二维码预约锁车开关
     * @param orderNo : 订单编号
     * @param positionLat
     * @param lockId : 锁车id
     * @param positionLon
     * @param controlType : 1锁车 0开锁
     */
    @FormUrlEncoded
    @POST("ord/api/v0.1/order-lock-controls")
    fun chargeLockControls(@Field("orderNo") orderNo: String,
                           @Field("controlType") controlType: String,
                           @Field("lockId") lockId: String,
                           @Field("positionLat") positionLat: String,
                           @Field("positionLon") positionLon: String): Observable<CommonResult>

    /**
     * 查询充电过程详情
     * @param orderNo :　订单号
     */
    @GET("ord/api/v0.1/order-charge-setbacks")
    fun chargeSetbacks(@Query("orderNo") orderNo: String): Observable<ChargingResult>

    /**
     * 开关枪冲电
     * @param orderNo : 订单号
     * @param controlType : 0：开－关枪  1：关－开枪
     * @param positionLon :
     * @param positionLat :
     */
    @FormUrlEncoded
    @POST("ord/api/v0.1/order-charge-controls")
    fun chargeControls(@Field("orderNo") orderNo: String,
                       @Field("controlType") controlType: String,
                       @Field("positionLon") positionLon: String,
                       @Field("positionLat") positionLat: String): Observable<ChargingResult>

    /**
     * 创建订单
     * @param planChargeAmt
     * @param ifForce
     * @param equipId
     * @param autoCpn
     * @param applyMode
     * @param licenseNo
     * @param tariffType
     * @param isUseCorporateAccPay
     * @return
     */
    @FormUrlEncoded
    @POST("ord/api/v0.1/charge-order")
    fun order(@Field("equipId") equipId: String,
              @Field("planChargeAmt") planChargeAmt: String,
              @Field("licenseNo") licenseNo: String,
              @Field("autoCpn") autoCpn: String,
              @Field("isUseCorporateAccPay") isUseCorporateAccPay: String,
              @Field("ifForce") ifForce: Boolean = false,
              @Field("applyMode") applyMode: String = "01",
              @Field("tariffType") tariffType: String = "03"): Observable<OrderResult>

    /**
     * 取消订单
     * @param orderNo : 订单号
     *
     */
    @GET("ord/api/v0.1/order/{orderNo}")
    fun cancelOrder(@Path("orderNo") orderNo: String = ""): Observable<CommonResult>

    /**
     * 订单评价
     */
    @FormUrlEncoded
    @POST("ord/api/v0.2/order-eva")
    fun evaluator(@Field("orderNo") orderNo: String,
                  @Field("evaUserType") evaUserType: String,
                  @Field("evaScore") evaScore: String,
                  @Field("evaRemark") evaRemark: String,
                  @FieldMap orderEvaItemList: Map<String, String>): Observable<CommonResult>

    /**
     * 支付
     * @param orderNo 订单号
     * @param payPwd 支付密码
     * @param reqType 类型
     * @return
     */
    @FormUrlEncoded
    @POST("ord/api/v0.1/order")
    fun pay(@Field("orderNo") orderNo: String,
            @FieldMap queryList: Map<String, String>,
            @Field("reqType") reqType: String = "01",
            @Field("payPwd") payPwd: String = ""): Observable<LSPayResult>

    /**
     * 获取订单列表
     * @param orderStatus : 1、已完成，2、待支付，3、未完成，4、已取消
     * @param pageNum :  分页参数，不传时默认是第一页
     * @param totalNum : 分页参数，不传时默认是每页是10条
     */
    @GET("ord/api/v0.1/order-charge-list")
    fun orders(@Query("orderStatus") orderStatus: String,
               @Query("pageNum") pageNum: Int,
               @Query("totalNum") totalNum: Int): Observable<OrdersResult>

    /**
     * 获取用户信息
     */
    @GET("cst/api/v0.2/custinfo")
    fun user(): Observable<UserResult>

    /**
     * 修改用户信息
     * @param map
     * @return
     */
    @POST("cst/api/v0.1/custinfo")
    @FormUrlEncoded
    fun user(@FieldMap map: Map<String, String>): Observable<CommonResult>


    @Multipart
    @POST("cst/api/v0.1/custhead")
    fun user(@Part file: MultipartBody.Part): Observable<UserResult>

    /**
     * 获取车牌
     */
    @GET("ast/api/v0.1/vehicle_info")
    fun carBrands(@Query("getLevel") getLevel: String,
                  @Query("brandId") brandId: String="",
                  @Query("pkModelId") pkModelId: String="",
                  @Query("fuelTyle") fuelTyle: String="01,03"): Observable<CarBrandsResult>


    /**
     * 发现
     */
    @GET("ast/api/open/v0.2/recommend_station")
    fun recommendStation(@Query("lon") lon: String,
                         @Query("lat") lat: String): Observable<RecommendStationsResult>

    /**
     * 钱包
     */
    @GET("def/api/v0.1/accounts")
    fun wallet(): Observable<WalletResult>

    /**
     * 交易记录
     * @param appType : 不传（全部），2(充值，消费，提现)
     * @param startTime
     * @param endTime
     * @param pageNum
     * @param totalNum
     * @return
     */
    @GET("def/api/v0.1/accounts/tradelog")
    fun records(@Query("appType") appType: String,
                @Query("startTime") startTime: String,
                @Query("endTime") endTime: String,
                @Query("pageNum") pageNum: Int,
                @Query("totalNum") totalNum: Int,
                           ): Observable<RecordsResult>

    /**
     * 充值
     * @param reqType : 车卡扫码方式：VCARD、NFC、OTHERS
     * @param transactionChannel : 支付方式：支付宝PAYALI、微信PAYWX、余额PAYLSBALANCE、公务卡PAYLSCORPORATE
     * @param appType : 充值类型 1:个人   2:商户
     * @param payAmount : 充值金额
     */
    @FormUrlEncoded
    @POST("def/api/v0.1/account/balance")
    fun recharge(@Field("reqType") reqType: String,
                 @Field("transactionChannel") transactionChannel: String,
                 @Field("appType") appType: String,
                 @Field("payAmount") payAmount: String,
                 @Field("orgCode") orgCode: String,
                 @Field("operNo") operNo: String): Observable<LSPayResult>

    /**
     * This recharge() overload targets the v0.4 balance path and sends no orgCode or operNo. Its
     * Kotlin parameter is named payChannel but is posted under the transactionChannel key, the
     * same field name the v0.1 overload uses. The body order here is reqType, payAmount, appType,
     * transactionChannel. Both overloads take only Strings, so a positional call with four
     * arguments selects this one and a call with six selects the other. A named call to this
     * overload must use payChannel, not transactionChannel.
     */
    @FormUrlEncoded
    @POST("def/api/v0.4/account/balance")
    fun recharge(@Field("reqType") reqType: String,
                 @Field("payAmount") payAmount: String,
                 @Field("appType") appType: String,
                 @Field("transactionChannel") payChannel: String): Observable<LSPayResult>

    /**
     * 下载
     *
     * @param url 完整的url地址 不支持baseUrl
     * @return
     */
    @Streaming
    @GET
    abstract fun download(@Url url: String): Observable<ResponseBody>

    /**
     * 二级报名费
     */
    @GET("ast/api/v0.1/sup_ele_station_detail")
    fun supEleStationDetail(): Observable<SupEleStationDetailResult>

    /**
     * 取消订单
     * @param orderNo : 订单号
     * @param positionLon : 经度
     *
     */
    @FormUrlEncoded
    @POST("ord/api/v0.1/order_cancel")
    fun supOrderCannel(@Field("orderNo") orderNo: String,
                       @Field("positionLon") positionLon: String,
                       @Field("positionLat") positionLat: String): Observable<CommonResult>

    /**
     * 预约二级报名单
     * @param chargeAddr : 充电地址
     * @param positionLon : 经度
     * @param positionLat : 维度
     */
    @FormUrlEncoded
    @POST("ord/api/v0.1/sup_ele_request")
    fun supEleRequest(@Field("chargeAddr") chargeAddr: String,
                      @Field("positionLon") positionLon: String,
                      @Field("positionLat") positionLat: String,
                      @Field("appointmentTime") appointmentTime: String,
                      @Field("contacts") contacts: String,
                      @Field("contactNumber") contactNumber: String,
                      @Field("licenseNo") licenseNo: String,
                      @Field("supEleMoney") supEleMoney: String,
                      @Field("prepayTBal") prepayTBal: String,
                      @Field("stationId") stationId: String,
                      @Field("tariffType") tariffType: String,
                      @Field("applyMode") applyMode: String): Observable<SupEleRequestResult>

    /**
     * 二级报名费支付
     * @param orderNo
     * @param payPwd
     * @param reqType
     * @return
     */
    @FormUrlEncoded
    @POST("ord/api/v0.1/sup_ele_pay")
    fun supElePay(@Field("orderNo") orderNo: String,
                  @Field("reqType") reqType: String,
                  @Field("payPwd") payPwd: String,
                  @FieldMap queryList: Map<String, String>): Observable<LSPayResult>

    /**
     * 二级报名费历史订单
     * @param pageNum : 页码
     * @param totalNum : 每页数量
     * @return
     */
    @GET("ord/api/v0.1/sup_ele_history")
    fun SupEleHistory(@Query("pageNum") pageNum: String,
                      @Query("totalNum") totalNum: String = "10"): Observable<SupEleHistoryResult>

    /**
     * Fetches one order's detail by orderNo, sending both values as query parameters. A Kotlin
     * caller that omits userType sends "01", so SupEleOrderDetail("A1") requests
     * ?orderNo=A1&userType=01. The SupEleHistory method before it pages through orders with String
     * page values. Its totalNum defaults to "10", so SupEleHistory("2") asks for
     * ?pageNum=2&totalNum=10.
     */
    @GET("ord/api/v0.1/sup_ele_order_detail")
    fun SupEleOrderDetail(@Query("orderNo") orderNo: String,
                          @Query("userType") userType: String = "01"): Observable<SupEleOrderDetailResult>


    /**
     * 路线规划充电站
     */
    @FormUrlEncoded
    @POST("ast/api/v0.2/route-plan")
    fun planChargeStations(@Field("firstLon") firstLon: String,
                           @Field("firstLat") firstLat: String,
                           @Field("lastLon") lastLon: String,
                           @Field("lastLat") lastLat: String,
                           @Field("mileage") mileage: String,
                           @Field("strategy") strategy: String,
                           @Field("viaList") viaList: String): Observable<PlanChargeStationsInfoModel>

    /**
     * 地址对象
     */
    @GET("pub/api/v0.1/citys")
    fun cities(@Query("cityName") cityName: String = ""): Observable<CitiesResult>

    /**
     * 提现
     */

    @FormUrlEncoded
    @POST("def/api/v0.1/account/form")
    fun withdrawals(@Field("appChannel") appChannel: String,
                    @Field("appType") appType: String,
                    @Field("appAmount") appAmount: String,
                    @Field("isApprove") isApprove: String,
                    @Field("payPwd") payPwd: String,
                    @Field("invoiceMedia") invoiceMedia: String,
                    @FieldMap bankInfoList: Map<String, String>): Observable<WithdrawalResult>

    /**
     * Reads one page of withdrawal records for the custNo the caller passes, with both page values
     * sent as Ints. For example, withdrawalLog("C9", 1, 20) gives
     * ?custNo=C9&pageNum=1&totalNum=20. The withdrawals() method above it posts fixed fields
     * followed by a FieldMap of bank details, and the map's entries are appended to the same form
     * body after invoiceMedia. The message methods below take province and msgType in the same way
     * for both the list and the unread count. updateVersion sends its versionCode argument under
     * the versionNo key.
     */
    @GET("def/api/v0.1/accounts/cashlog")
    fun withdrawalLog(@Query("custNo") custNo: String,
                      @Query("pageNum") pageNum: Int,
                      @Query("totalNum") totalNum: Int): Observable<WithdrawalLogResult>

    /**
     * 查询系统配置
     */

    @GET("gateway/api/v0.1/configs")
    fun configs(): Observable<CommonResult>


    //消息列表
    @GET("pub/api/v0.1/msg-center-list")
    fun messages(@Query("province") province: String,
                 @Query("msgType") msgType: String,
                 @Query("pageNum") pageNum: Int,
                 @Query("totalNum") totalNum: Int): Observable<MessagesResult>

     //已读消息
    @FormUrlEncoded
    @POST("pub/api/v0.1/msg-read")
    fun messageRead(@Field("noticeId") noticeId: String): Observable<CommonResult>

    //未读消息数量
    @GET("pub/api/v0.1/msg-unread-total")
    fun messagesCount(@Query("province") province: String,
                      @Query("msgType") msgType: String): Observable<MessagesUnReadCountResult>

    //获取最新版本信息
    @GET("pub/api/v0.1/version")
    fun updateVersion( @Query("versionNo") versionCode: String,@Query("appKey") appKey: String): Observable<UpdateResult>
}
