/*
 * Declares the calls the app can make to its backend, each taking plain arguments and returning an
 * RxJava Observable of one typed result object for callers to subscribe to. Many parameters carry
 * defaults, and several names are overloaded (coupons, user, pref, carBrands, order, orders), so
 * the variant that runs depends on the number, types and names of the arguments given. Kotlin
 * keeps these defaults on the interface, and implementations cannot declare their own. Only
 * refreshToken returns a Retrofit Call instead of an Observable.
 */
package com.ls.android.persistence.network

import com.ls.android.persistence.data.PayType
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
import com.ls.android.persistence.vo.RouteLineNaviStepModel
import com.ls.android.persistence.vo.StationCommentsResult
import com.ls.android.persistence.vo.StationResult
import com.ls.android.persistence.vo.StationsResult
import com.ls.android.persistence.vo.SupEleHistoryResult
import com.ls.android.persistence.vo.SupEleOrderDetailResult
import com.ls.android.persistence.vo.SupEleStationDetailResult
import com.ls.android.persistence.vo.TokenResult
import com.ls.android.persistence.vo.UpdateResult
import com.ls.android.persistence.vo.UserResult
import com.ls.android.persistence.vo.WalletResult
import com.ls.android.persistence.vo.WithdrawalLogResult
import com.ls.android.persistence.vo.WithdrawalResult
import com.ls.android.persistence.vo.WithdrawalsParams
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap

/**
 * Defines the methods that we can use to query the API.
 */
interface ApiClientType {

    fun homePageLoading(province: String,
                        appVersion: String): Observable<InitResult>

    fun updateVersion(versionCode: String,
                      appKey: String): Observable<UpdateResult>

    //参数配置
    fun configs(): Observable<CommonResult>

    // 用户接口

    fun coupons(pageNum: Int,
                totalNum: Int = 20): Observable<CouponsResult>

    /**
     * A call that names only pageNum matches both this overload and the one above; Kotlin picks
     * the candidate that leaves fewer defaults unfilled, so coupons(pageNum = 1) goes to the one
     * above with totalNum 20.
     */
    fun coupons(useStatus: String = "01",
                pageNum: Int,
                totalNum: Int = 20): Observable<CouponsResult>

    /**
     * Positional calls choose between this and the all-String variant below: coupons("a", "b", 1)
     * binds here because the third argument is an Int, while four Strings bind below.
     */
    fun coupons(useStatus: String = "01",
                stationId:String,
                pageNum: Int,
                totalNum: Int = 20,
                amount: String = "99999"): Observable<CouponsResult>

    /**
     * Page number and page size are Strings here, and pageNum comes first rather than last, so
     * three positional Strings are read as pageNum, useStatus, stationId.
     */
    fun coupons(pageNum: String,
                useStatus: String,
                stationId:String,
                amount: String = "",
                orderNo:String = "",
                totalNum: String = "20"): Observable<CouponsResult>

    fun discounts(): Observable<DiscountResult>

    /**
     * login and loginSMS both yield an AccessTokenEnvelope; the SMS form takes only the mobile
     * number and a verification code.
     */
    fun login(loginChannel: String,
              loginType: String,
              mobile: String,
              password: String): Observable<AccessTokenEnvelope>

    fun loginSMS(mobile: String,
              verifyCode: String): Observable<AccessTokenEnvelope>

    fun modifyPassword(oldPassword: String,
                       newPassword: String): Observable<CommonResult>

    fun register(password: String,
                 mobile: String,
                 verifyCode: String): Observable<CommonResult>

    /**
     * register and forget take the same three strings in different orders, so positional calls
     * must follow each signature or use named arguments.
     */
    fun forget(verifyCode: String,
               password: String,
               mobile: String): Observable<CommonResult>

    /**
     * The three user overloads are told apart by their argument: a string map returns
     * CommonResult, no argument returns UserResult, and a multipart file returns UserResult.
     */
    fun user(@FieldMap map: Map<String, String>): Observable<CommonResult>

    fun user(): Observable<UserResult>

    fun verifyCode(mobile: String,
                   verifyType: String): Observable<CommonResult>

    fun wallet(): Observable<WalletResult>

    fun user(file: MultipartBody.Part): Observable<UserResult>

    //用户偏好
    fun pref(prefType: String,
             relaId: String,
             relaName: String,
             stauts: Boolean): Observable<CommonResult>

    /**
     * The two-argument form returns PrefResult, while the four-argument form above, which adds a
     * name and a Boolean status, returns CommonResult.
     */
    fun pref(prefType: String,
             relaId: String): Observable<PrefResult>

    fun collections(prefType: String): Observable<PrefResult>

    //我的爱车
    fun getMyCar(): Observable<MyCarResult>

    /**
     * Every field, text or image, is a separate MultipartBody.Part built by the caller, and none
     * has a default, so all twelve must be supplied.
     */
    fun addMyCar(licenseNo: MultipartBody.Part,
                 vin: MultipartBody.Part,
                 issueDate: MultipartBody.Part,
                 ownerName: MultipartBody.Part,
                 brandModel: MultipartBody.Part,
                 useTypeName: MultipartBody.Part,
                 addr: MultipartBody.Part,
                 certApplyTime: MultipartBody.Part,
                 engineNo: MultipartBody.Part,
                 carTypeName: MultipartBody.Part,
                 file: MultipartBody.Part,
                 colorCode: MultipartBody.Part): Observable<CommonResult>

    fun deleteMyCar(prefId: String): Observable<CommonResult>

    fun opers(): Observable<OperatorsResult>

    /**
     * The amount is a String, and the bank details come as a list of WithdrawalsParams entries
     * rather than as separate fields.
     */
    fun withdrawals(appAmount: String,
                    bankInfoList: List<WithdrawalsParams.Entry>): Observable<WithdrawalResult>

    fun withdrawalLog(custNo: String,
                      pageNum: Int): Observable<WithdrawalLogResult>

    fun carBrands(): Observable<CarBrandsResult>

    /**
     * Has the same return type as the no-argument form; passing a brandId selects this overload.
     */
    fun carBrands(brandId: String): Observable<CarBrandsResult>

    fun carColorCodes(): Observable<CodesResult>

    fun cities(cityName: String = ""): Observable<CitiesResult>

    /**
     * pageNum is an Int here, but SupEleHistory takes it as a String.
     */
    fun messages(province: String,
                 msgType: String,
                 pageNum: Int): Observable<MessagesResult>

    fun messagesCount(province: String,
                      msgType: String): Observable<MessagesUnReadCountResult>

    /**
     * The parameters after licenseNo are nullable with an empty-string default, so leaving one out
     * and passing null explicitly reach the implementation as different values.
     */
    fun addLoveCarPref(licenseNo: String,
                       vin: String? = "",
                       modelId: String? = "",
                       modelName: String? = ""): Observable<CommonResult>

    fun updateLoveCarPref(prefId: String): Observable<CommonResult>

    fun queryLoveCarPref(): Observable<LoveCarResult>

    fun deleteLoveCarPref(prefId: String): Observable<CommonResult>

    fun cancelOrder(orderNo: String): Observable<CommonResult>

    fun cards(image: String): Observable<CardsResult>

    fun agreement(code: String): Observable<ConfigResult>

    /**
     * 公共接口
     */

    fun supEleRequest(chargeAddr: String,
                      positionLon: String,
                      positionLat: String,
                      appointmentTime: String,
                      contacts: String,
                      contactNumber: String,
                      licenseNo: String,
                      supEleMoney: String,
                      prepayTBal: String,
                      stationId: String): Observable<Pair<LSPayResult, String>>

    fun supEleStationDetail(): Observable<SupEleStationDetailResult>

    fun supOrderCannel(orderNo: String,
                       positionLon: String,
                       positionLat: String): Observable<CommonResult>

    /**
     * Returns LSPayResult on its own, whereas supEleRequest pairs it with a String and recharge
     * pairs it with the PayType used.
     */
    fun supElePay(orderNo: String,
                  reqType: String,
                  payPwd: String,
                  queryList: Map<String, String>): Observable<LSPayResult>

    fun SupEleHistory(pageNum: String): Observable<SupEleHistoryResult>

    fun SupEleOrderDetail(orderNo: String): Observable<SupEleOrderDetailResult>

    fun gunDetail(qrCode: String): Observable<GunDetailResult>

    fun messageRead(noticeId: String): Observable<CommonResult>

    /**
     * Every parameter has a default, so stations() with no arguments is valid; pageNum is an Int
     * defaulting to 1, while totalNum and distance are Strings.
     */
    fun stations(positionLat: String = "",
                 positionLon: String = "",
                 operId: String = "",
                 elecMode: String = "",
                 orderType: String = "",
                 pageNum: Int = 1,
                 totalNum: String = "",
                 distance: String = ""): Observable<StationsResult>

    fun station(stationId: String,
                positionLon: String = "",
                positionLat: String = ""): Observable<StationResult>

    /**
     * Returns PlanChargeStationsInfoModel rather than a result type; the route is given by its two
     * end points, a mileage, a strategy and the list of navigation steps.
     */
    fun planChargeStations(firstLon: String,
                           firstLat: String,
                           lastLon: String,
                           lastLat: String,
                           mileage: String,
                           strategy: String,
                           stepsParams: List<RouteLineNaviStepModel>): Observable<PlanChargeStationsInfoModel>

    // 站点推荐
    fun recommendStation(lon: String,
                         lat: String): Observable<RecommendStationsResult>

    fun stationAct(stationId: String,
                   qrCode: String = ""): Observable<ActResult>

    /**
     * With no arguments, order() resolves here and yields OrderDetailResult; the six-parameter
     * order further down yields OrderResult and needs gunId, money, autoCpn, isUseCorporateAccPay
     * and ifForce.
     */
    fun order(orderNo: String = ""): Observable<OrderDetailResult>

    /**评价*/
    fun evaluator(orderNo: String,
                  evaUserType: String,
                  evaScore: String,
                  evaRemark: String,
                  orderEvaItemList: List<EvaluateParams.EvaEntry>): Observable<CommonResult>

    fun chargeControls(@Field("orderNo") orderNo: String,
                       @Field("controlType") controlType: String,
                       @Field("positionLon") positionLon: String,
                       @Field("positionLat") positionLat: String): Observable<ChargingResult>

    // 充电枪锁区查询
    fun chargeLock(orderNo: String): Observable<ChargingPlaceLockResult>

    // 充电枪锁/解锁
    fun chargeLockControls(orderNo: String,
                       controlType: String,
                       lockId: String,
                       positionLat: String,
                       positionLon: String): Observable<CommonResult>

    /**
     * Returns the same ChargingResult type as chargeControls, so both responses can be handled
     * alike.
     */
    fun chargeSetbacks(orderNo: String): Observable<ChargingResult>

    /**
     * payType has a default but the parameters after it do not, so a caller that skips payType
     * must pass the rest by name, e.g. order(gunId = g, money = m, autoCpn = a,
     * isUseCorporateAccPay = c, ifForce = false).
     */
    fun order(gunId: String,
              money: String,
              payType: String = "0101",
              autoCpn: String,
              isUseCorporateAccPay: String,
              ifForce: Boolean): Observable<OrderResult>

    // 站点评论
    fun stationComments(id: Map<String, String>,
                        page: Int,
                        total: Int): Observable<StationCommentsResult>

    fun orders(orderStatus: String): Observable<OrdersResult>

    /**
     * This overload has no defaults, so a paged request needs both pageNum and totalNum; the
     * one-argument form above takes no paging values.
     */
    fun orders(orderStatus: String,
               pageNum: Int,
               totalNum: Int): Observable<OrdersResult>

    fun pay(orderNo: String,
            map: Map<String, String>): Observable<LSPayResult>


    /**
     * Yields the same StationCommentsResult as stationComments, but takes no id map, only paging.
     */
    fun comments(page: Int,
                 total: Int): Observable<StationCommentsResult>

    fun myCars(): Observable<CarsResult>

    // 优惠券领取
    fun getCoupon(cpnId: String): Observable<CommonResult>

    /**
     * config returns ConfigResult, as agreement does, while configs near the top returns
     * CommonResult, so the two names differ by one letter and in result type.
     */
    fun config(): Observable<ConfigResult>

    /**
     * 充值
     * @param payment
     * @param money
     * @return
     */
    fun recharge(payment: PayType, money: String): Observable<Pair<PayType, LSPayResult>>

    /**
     * Paging here is a single Int page number, with no page size.
     */
    fun records(pageNum: Int): Observable<RecordsResult>

    /**
     * All three arguments are nullable, and the result is a Retrofit Call rather than an
     * Observable, so the caller runs it with execute() or enqueue() instead of subscribing.
     */
    fun refreshToken(timestamp: String?,
                     sign: String?,
                     refreshToken: String?): Call<TokenResult>

}
