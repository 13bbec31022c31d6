/*
 * Retrofit interface that declares each HTTP request. Relative paths resolve against the Retrofit
 * instance's base URL, and absolute ones replace it. dhImages takes its whole URL at call time
 * through @Url. Form-encoded POSTs send every parameter as a form field, and uploadPoleImage sends
 * a multipart body. Three methods share the name energyIncome: one GET and two form POSTs told
 * apart by their field names.
 */
package com.ls.android.zj.othernetwork

import com.ls.android.persistence.vo.CommonResult
import com.ls.android.zj.vo.DHImagesResult
import com.ls.android.zj.vo.GreenEnergyRaidersResult
import com.ls.android.zj.vo.GreenEnergyResult
import com.ls.android.zj.vo.SGCCPilesResult
import com.ls.android.zj.vo.SGCCResult
import com.ls.android.zj.vo.StreetsResult

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface OtherApiService {


    /**
     * All eleven fields are sent as strings exactly as received, and none is optional.
     */
    @FormUrlEncoded
    @POST("cst/api/v0.1/pile")
    fun SGCCPile(
            @Field("propName") propName: String,
            @Field("mobile") mobile: String,
            @Field("proCode") proCode: String,
            @Field("cityCode") cityCode: String,
            @Field("countyCode") countyCode: String,
            @Field("streetCode") streetCode: String,
            @Field("elecAddr") elecAddr: String,
            @Field("certTypeCode") certTypeCode: String,
            @Field("certNo") certNo: String,
            @Field("createTime") createTime: String,
            @Field("preAppNo") preAppNo: String

    ): Observable<CommonResult>


    /**
     * pageNum and totalNum are sent as integers, and the client always passes 1 and 999.
     */
    @GET("cst/api/v0.1/pileList")
    fun SGCCPiles(
            @Query("state") state: String,
            @Query("pageNum") pageNum: Int,
            @Query("totalNum") totalNum: Int

    ): Observable<SGCCPilesResult>


    /**
     * The lookup key is sent as the countryCode query parameter.
     */
    @GET("pub/api/v0.1/streets")
    fun streets(@Query("countryCode") countryCode: String): Observable<StreetsResult>


    //提交桩
    @FormUrlEncoded
    @POST("https://power-test.example/HD2/jd/ZJ11001/1.0")
    fun uploadSendPole(@Field("data") data: String, @Field("h") h: String, @Field("sr") sr: String, ): Observable<SGCCResult>

    /**
     * This call uses the same data, h and sr form fields as uploadSendPole and gw_pileDetailInfo,
     * and it parses the response into SGCCResult.
     */
    @FormUrlEncoded
    @POST("https://power.example/HD2/jd/ZJ11003/1.0")
    fun getImageTocken(@Field("data") data: String, @Field("h") h: String, @Field("sr") sr: String, ): Observable<SGCCResult>

    //提交图片
    @Multipart
    @POST("https://power.example/filesys/upload.do")
    fun uploadPoleImage(@Part("sessionId") sessionId: RequestBody, @Part file: MultipartBody.Part): Observable<Int>

    /**
     * Same three-field form as the other two data, h and sr calls, and it also returns SGCCResult.
     */
    @FormUrlEncoded
    @POST("https://power-test.example/HD2/jd/ZJ11002/1.0")
    fun gw_pileDetailInfo(@Field("data") data: String, @Field("h") h: String, @Field("sr") sr: String, ): Observable<SGCCResult>

    //获取所有绿色能源信息
    @GET("cst/api/v0.1/energy-income")
    fun energyIncome(): Observable<GreenEnergyResult>

    //绿色能源转换
    @FormUrlEncoded
    @POST("cst/api/v0.1/energy-income")
    fun energyIncome(@Field("ruleId") ruleId: String,@Field("value") value:String): Observable<CommonResult>

    //绿色能源兑换
    @FormUrlEncoded
    @POST("cst/api/v0.1/energy-charge")
    fun energyIncome(@Field("incomeId") incomeId: String): Observable<CommonResult>

    //能量攻略
    @GET("cst/api/open/v0.1/energy-raiders")
    fun energyRaiders(): Observable<GreenEnergyRaidersResult>

    //查询图片
    @GET
    fun dhImages(@Url url: String, @Query("userName") huanyunPassword: String, @Query("orgSns") orgSns: String, @Query("signature") huayunUserName: String): Observable<List<DHImagesResult>>

}
