/*
 * Implements ApiClientType as a thin layer over the Retrofit ApiService. Most methods forward
 * their arguments unchanged. Others fill in fixed request codes, turn list arguments into JSON
 * strings with Gson, or reshape the response. Several responses are copied with a fresh
 * Math.random() value, so that otherwise identical results almost surely compare unequal. The
 * verification-code request is signed locally from a random three-character string, the mobile
 * number and a timestamp, and the supplementary-charging request chains a pay call onto its first
 * response. The class holds no mutable state, so its methods may be called in any order.
 */
package com.ls.android.persistence.network

import com.google.gson.Gson
import com.ls.android.base.util.CryptUtil
import com.ls.android.base.util.MD5Utils
import com.ls.android.base.util.StringUtils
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
import com.ls.android.persistence.vo.PayParams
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
import io.reactivex.rxkotlin.Observables
import java.util.Random
import okhttp3.MultipartBody
import retrofit2.Call

/**
 * service performs every network call; gson turns list parameters into the JSON strings that some
 * endpoints expect as single form fields.
 */
class ApiClient(private val service: ApiService, private val gson: Gson) : ApiClientType {
    override fun supOrderCannel(orderNo: String, positionLon: String, positionLat: String): Observable<CommonResult> {
        return service.supOrderCannel(orderNo, positionLon, positionLat)
    }

    override fun stations(positionLat: String, positionLon: String, operId: String, elecMode: String, orderType: String, pageNum: Int, totalNum: String, distance: String): Observable<StationsResult> {
        // Only pageNum is converted here because the service takes it as a string; totalNum and
        // distance already arrive as strings.
        return service.stations(positionLat, positionLon, operId, elecMode, orderType, pageNum.toString(), totalNum, distance)
    }

    override fun chargeLockControls(orderNo: String, controlType: String, lockId: String, positionLat: String, positionLon: String): Observable<CommonResult> {
        return service.chargeLockControls(orderNo, controlType, lockId, positionLat, positionLon)
    }

    override fun recommendStation(lon: String, lat: String): Observable<RecommendStationsResult> {
        // copy() on the response gives it a new random field, and because copy parameters are
        // primary-constructor properties, this changes equals(), so two identical server replies
        // still differ.
        return service.recommendStation(lon, lat).map { it.copy(random = Math.random()) }
    }

    override fun stationComments(id: Map<String, String>, page: Int, total: Int): Observable<StationCommentsResult> {
        return service.stationComments(id, page, total)
    }

    override fun stationAct(stationId: String, qrCode: String): Observable<ActResult> {
        return service.stationAct(stationId, qrCode)
    }

    /**
     * Page size shared by records and withdrawalLog; other paged calls take their size from the
     * caller or use 999.
     */
    private val TOTALNUM: Int = 20
    override fun config(): Observable<ConfigResult> = service.config()
    override fun configs(): Observable<CommonResult> = service.configs()
    override fun agreement(code: String): Observable<ConfigResult> = service.agreement(code)
    override fun updateVersion(versionCode: String, appKey: String): Observable<UpdateResult> = service.updateVersion(versionCode, appKey)

    override fun updateLoveCarPref(prefId: String): Observable<CommonResult> = service.updateLoveCarPref(prefId)
    override fun queryLoveCarPref(): Observable<LoveCarResult> = service.queryLoveCarPref()
    override fun addLoveCarPref(licenseNo: String, vin: String?, modelId: String?, modelName: String?): Observable<CommonResult> = service.addLoveCarPref(licenseNo, vin, modelId, modelName)
    override fun deleteLoveCarPref(prefId: String): Observable<CommonResult> = service.deleteLoveCarPref(prefId)

    /**
     * Unlike the other methods this returns a Retrofit Call, which the caller must execute or
     * enqueue itself; the nullable arguments are passed through without checks.
     */
    override fun refreshToken(timestamp: String?, sign: String?, refreshToken: String?): Call<TokenResult> = service.refreshToken(timestamp, sign, refreshToken)
    override fun login(loginChannel: String, loginType: String, mobile: String, password: String): Observable<AccessTokenEnvelope> = service.login(loginChannel, loginType, mobile, password)
    override fun loginSMS(mobile: String, verifyCode: String): Observable<AccessTokenEnvelope> {
        // Fixed codes precede the user's mobile and verifyCode; the result is re-copied with a new
        // random value, as in the methods below.
        return service.loginSMS("01", "127.0.0.1", "02", mobile, verifyCode).map {
            it.copy(random = Math.random())
        }
    }

    override fun register(password: String, mobile: String, verifyCode: String): Observable<CommonResult> {
        return service.register("01", password, mobile, verifyCode).map {
            it.copy(random = Math.random())
        }
    }

    override fun forget(verifyCode: String, password: String, mobile: String): Observable<CommonResult> {
        return service.forget(verifyCode, password, mobile).map {
            it.copy(random = Math.random())
        }
    }

    /**
     * The same three random characters go into both the timestamp and the signature, so the server
     * can rebuild the signature from the request fields.
     */
    override fun verifyCode(mobile: String, verifyType: String): Observable<CommonResult> {
        val random = getCharAndNumr(3)
        // Example: millis "1000" and random "a7B" give timestamp "1000a7B".
        val timestamp = System.currentTimeMillis().toString() + random
        val sign = sign(mobile, timestamp, random)
        return service.verifyCode(mobile, verifyType, timestamp, sign).map {
            it.copy(random = Math.random())
        }
    }

    override fun wallet(): Observable<WalletResult> = service.wallet()
    override fun orders(orderStatus: String, pageNum: Int, totalNum: Int): Observable<OrdersResult> = service.orders(orderStatus, pageNum, totalNum)
    /**
     * Asks for page 1 with a page size of 999, so the caller gets one large page instead of
     * paging.
     */
    override fun orders(orderStatus: String): Observable<OrdersResult> {
        return service.orders(orderStatus, 1, 999)
    }

    override fun order(orderNo: String): Observable<OrderDetailResult> = service.order(orderNo)
    override fun cancelOrder(orderNo: String): Observable<CommonResult> = service.cancelOrder(orderNo)

    override fun order(gunId: String, money: String, payType: String, autoCpn: String, isUseCorporateAccPay: String, ifForce: Boolean): Observable<OrderResult> =
            service.order(gunId, money, "", autoCpn, isUseCorporateAccPay, ifForce)

    override fun pay(orderNo: String, map: Map<String, String>): Observable<LSPayResult> = service.pay(orderNo, map)
    override fun myCars(): Observable<CarsResult> = service.myCars()
    override fun carBrands(): Observable<CarBrandsResult> = service.carBrands("01")
    override fun carBrands(brandId: String): Observable<CarBrandsResult> = service.carBrands("02", brandId)

    override fun station(stationId: String, positionLon: String, positionLat: String): Observable<StationResult> = service.station(stationId, positionLon, positionLat)
    override fun comments(page: Int, total: Int): Observable<StationCommentsResult> = service.comments(page, total)
    override fun evaluator(orderNo: String, evaUserType: String, evaScore: String, evaRemark: String, orderEvaItemList: List<EvaluateParams.EvaEntry>): Observable<CommonResult> {
        val map = mutableMapOf<String, String>()
        // The entry list is sent as one JSON string under the form key orderEvaItemList, next to
        // the plain scalar fields.
        val json = gson.toJson(orderEvaItemList)
        map.put("orderEvaItemList", json)
        return service.evaluator(orderNo, evaUserType, evaScore, evaRemark, map)
    }

    override fun gunDetail(qrCode: String): Observable<GunDetailResult> = service.gunDetail(qrCode)
    override fun coupons(useStatus: String, stationId: String, pageNum: Int, totalNum: Int, amount: String): Observable<CouponsResult> = service.coupons(useStatus, stationId, pageNum, totalNum, amount)
    override fun coupons(useStatus: String, pageNum: Int, totalNum: Int): Observable<CouponsResult> = service.coupons(useStatus, pageNum, totalNum)
    /**
     * Calls couponsReceive rather than coupons, with the fixed code "02" as its first argument.
     */
    override fun coupons(pageNum: Int, totalNum: Int): Observable<CouponsResult> = service.couponsReceive("02", pageNum, totalNum)

    override fun coupons(pageNum: String, useStatus: String, stationId: String, amount: String, orderNo: String, totalNum: String): Observable<CouponsResult> =
        service.coupons(useStatus, stationId, amount, orderNo, pageNum, totalNum)
    override fun getCoupon(cpnId: String): Observable<CommonResult> = service.coupon(cpnId)
    override fun cities(cityName: String): Observable<CitiesResult> = service.cities(cityName)
    override fun opers(): Observable<OperatorsResult> = service.opers()
    override fun discounts(): Observable<DiscountResult> = service.discount("07", "")
    /**
     * Three empty filter strings are sent, so only the page number varies; the page size is
     * TOTALNUM (20).
     */
    override fun records(pageNum: Int): Observable<RecordsResult> = service.records("", "", "", pageNum, TOTALNUM)

    override fun withdrawals(appAmount: String, bankInfoList: List<WithdrawalsParams.Entry>): Observable<WithdrawalResult> {
        val gson = Gson()
        val map = mutableMapOf<String, String>()
        val json = gson.toJson(bankInfoList)
        // The bank entries are sent as one JSON string under bankInfoList, beside fixed codes and
        // the amount.
        map.put("bankInfoList", json)

        return service.withdrawals("01", "05", appAmount, "1", "", "01", map)
    }

    override fun withdrawalLog(custNo: String, pageNum: Int): Observable<WithdrawalLogResult> {
        return service.withdrawalLog(custNo, pageNum, TOTALNUM)
    }

    override fun recharge(payment: PayType, money: String): Observable<Pair<PayType, LSPayResult>> {
        // ALI maps to "01" and WX to "03"; any other PayType is sent as an empty code.
        val c = when (payment) {
            PayType.ALI -> "01"
            PayType.WX -> "03"
            else -> ""
        }
        val p = Observable.just(payment)
        // combineLatest keeps the single payment value from just(), so each recharge response is
        // emitted once as a Pair with the PayType that produced it.
        return Observables.combineLatest(p, service.recharge("01", c, "01", money, "", ""))
    }

    /**
     * Builds the verify-code signature: interleave the random characters with a literal and the
     * mobile number, take the MD5 digest, encrypt it with CryptUtil and remove whitespace.
     */
    private fun sign(mobile: String, timestamp: String, random: String): String {
        // random must have at least three characters; a shorter string makes substring throw here,
        // outside the try, so the exception reaches verifyCode's caller.
        val part1 = random.substring(0, 1)
        val part2 = random.substring(1, 2)
        val part3 = random.substring(2, 3)
        // Example: random "a7B", mobile "123" and timestamp "1000a7B" give text
        // "amobile7123B1000a7B".
        val text = part1 + "mobile" + part2 + mobile + part3 + timestamp
        val digest = MD5Utils.encodeMD5(text)
        // Any exception from encryption or cleanup is printed and turns the signature into an
        // empty string, so the request is still sent.
        return try {
            val sign = CryptUtil.encrypt(digest, "YOUR_SIGN_SECRET_KEY")
            // trim with this predicate strips spaces and all control characters at both ends, such
            // as line breaks left by the encryption output.
            val s = sign.trim { it <= ' ' }
            StringUtils.replaceBlank(s)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns length characters, each a random ASCII letter or digit; verifyCode uses length 3
     * because sign reads exactly three positions.
     */
    fun getCharAndNumr(length: Int): String {
        var str = ""
        val ran = Random()
        for (i in 0 until length) {
            // Each position is a letter or a digit with equal chance.
            val charOrNum = if (ran.nextInt(2) % 2 == 0) "char" else "num"
            if ("char".equals(charOrNum, ignoreCase = true)) {
                //随机大写或小写字母
                val choice = if (ran.nextInt(2) % 2 == 0) 65 else 97
                // The base 65 gives 'A'..'Z' and 97 gives 'a'..'z'; for example, 97 plus a draw of
                // 2 yields 'c'.
                str += (choice + ran.nextInt(26)).toChar()
            } else if ("num".equals(charOrNum, ignoreCase = true)) {
                val num = ran.nextInt(10)
                str += num.toString()
            }
        }
        return str
    }

    /* 以下是充电小程序 */
    override fun supEleStationDetail(): Observable<SupEleStationDetailResult> {
        return service.supEleStationDetail()
    }

    override fun SupEleHistory(pageNum: String): Observable<SupEleHistoryResult> {
        // The response is copied with a new random value, as in loginSMS.
        return service.SupEleHistory(pageNum).map {
            it.copy(random = Math.random())
        }
    }

    override fun chargeControls(orderNo: String, controlType: String, positionLon: String, positionLat: String): Observable<ChargingResult> =
        service.chargeControls(orderNo, controlType, positionLon, positionLat).map {
            // The flag is true for every controlType except "02"; for example, "01" and "03" give
            // true and "02" gives false.
            val c = controlType == "01" || controlType != "02"
            it.copy(random = Math.random(), startOrStop = c)
        }

    override fun chargeSetbacks(orderNo: String): Observable<ChargingResult> {
        return service.chargeSetbacks(orderNo)
    }

    override fun chargeLock(orderNo: String): Observable<ChargingPlaceLockResult> {
        return service.chargeLock(orderNo)
    }

    override fun supEleRequest(chargeAddr: String, positionLon: String, positionLat: String, appointmentTime: String, contacts: String, contactNumber: String, licenseNo: String, supEleMoney: String, prepayTBal: String, stationId: String): Observable<Pair<LSPayResult, String>> {
        // Two-step flow: submit the request, then pay for it only when the server accepts it. Both
        // branches emit a Pair of a pay result and the order number.
        return service.supEleRequest(chargeAddr, positionLon, positionLat, appointmentTime, contacts, contactNumber, licenseNo, supEleMoney, prepayTBal, stationId, "03", "01").flatMap {
            // On any ret other than 200, no payment is attempted; the request's msg and ret are
            // wrapped in an LSPayResult and the order number falls back to an empty string.
            if (it.ret != 200){
                return@flatMap Observable.just(Pair(LSPayResult(it.msg, it.ret), it.orderNo ?: ""))
            }else{
                val query = mutableListOf<PayParams>()
                // The whole prepaid amount goes into a single PayParams entry, serialized to JSON
                // under queryList.
                query.add(PayParams("0101", prepayTBal))
                val queryListJson = gson.toJson(query)
                val callback = mapOf("queryList" to queryListJson)
                val p = service.supElePay(it.orderNo ?: "", "01", "", callback)
                val l = Observable.just(it.orderNo ?: "")
                // Pairs the pay response with the order number, so the caller can follow up with
                // SupEleOrderDetail.
                Observables.combineLatest(p, l)
            }
        }
    }

    override fun SupEleOrderDetail(orderNo: String): Observable<SupEleOrderDetailResult> {
        return service.SupEleOrderDetail(orderNo)
    }

    override fun homePageLoading(province: String, appVersion: String): Observable<InitResult> {
        return service.homePageLoading(province, appVersion)
    }

    override fun supElePay(orderNo: String, reqType: String, payPwd: String, queryList: Map<String, String>): Observable<LSPayResult> {
        return service.supElePay(orderNo, reqType, payPwd, queryList)
    }

    override fun collections(prefType: String): Observable<PrefResult> {
        // Uses the one-argument pref overload, which takes only the preference type and no related
        // id.
        return service.pref(prefType)
    }

    override fun pref(prefType: String, relaId: String): Observable<PrefResult> {
        return service.pref(prefType, relaId)
    }

    override fun pref(prefType: String, relaId: String, relaName: String, stauts: Boolean): Observable<CommonResult> {
        // stauts is the current state: true deletes the preference and false adds it with relaId
        // and relaName, so callers pass the state before toggling.
        return when(stauts){
            true -> service.pref_delete(prefType, relaId)
            false -> service.pref(prefType, relaId, relaName)
        }
    }

    override fun modifyPassword(oldPassword: String, newPassword: String): Observable<CommonResult> {
        return service.modifyPassword(oldPassword, newPassword)
    }

    override fun user(file: MultipartBody.Part): Observable<UserResult> = service.user(file)
    override fun user(): Observable<UserResult> = service.user()
    override fun user(map: Map<String, String>): Observable<CommonResult> = service.user(map)

    override fun getMyCar(): Observable<MyCarResult> {
        return service.getMyCar()
    }

    override fun deleteMyCar(prefId: String): Observable<CommonResult> {
        return service.deleteMyCar(prefId)
    }

    override fun cards(image: String): Observable<CardsResult> {
        return service.cards(image)
    }

    override fun addMyCar(licenseNo: MultipartBody.Part, vin: MultipartBody.Part, issueDate: MultipartBody.Part, ownerName: MultipartBody.Part, brandModel: MultipartBody.Part,
                          useTypeName: MultipartBody.Part, addr: MultipartBody.Part, certApplyTime: MultipartBody.Part, engineNo: MultipartBody.Part, carTypeName: MultipartBody.Part,
                          file: MultipartBody.Part, colorCode: MultipartBody.Part): Observable<CommonResult> {

        // The multipart parts are forwarded in the same order they arrive; each is built by the
        // caller.
        return service.addMyCar(licenseNo, vin, issueDate, ownerName, brandModel, useTypeName, addr, certApplyTime, engineNo, carTypeName, file, colorCode)
    }

    override fun planChargeStations(firstLon: String, firstLat: String, lastLon: String,
                                    lastLat: String, mileage: String,
                                    strategy: String, stepsParams: List<RouteLineNaviStepModel>): Observable<PlanChargeStationsInfoModel> {
        // The route steps are sent as one JSON string field, beside the start and end coordinates,
        // mileage and strategy.
        val steps = gson.toJson(stepsParams)
        return service.planChargeStations(firstLon, firstLat, lastLon, lastLat, mileage,
                strategy, steps)
    }

    /**
     * The page size is fixed at 999, so pageNum mostly selects the first page.
     */
    override fun messages(province: String, msgType: String, pageNum: Int): Observable<MessagesResult> = service.messages(province, msgType, pageNum, 999)

    override fun messagesCount(province: String, msgType: String): Observable<MessagesUnReadCountResult> = service.messagesCount(province, msgType)

    override fun messageRead(noticeId: String): Observable<CommonResult> = service.messageRead(noticeId)

    /**
     * Asks the shared codes endpoint for the carColor code list.
     */
    override fun carColorCodes(): Observable<CodesResult> = service.codes("carColor")
}
