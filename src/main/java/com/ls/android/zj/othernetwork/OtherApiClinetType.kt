/*
 * Contract for calls to external HTTP endpoints: pile lists and pile submission, street lookup,
 * pole upload, image token and pole image upload, pile detail, energy income and exchange, energy
 * raiders, and image search. Each method returns an RxJava Observable, and OtherApiClinet
 * implements the interface by delegating to OtherApiService.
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

interface OtherApiClinetType {

    fun SGCCPiles(): Observable<SGCCPilesResult>

    fun SGCCPile(propName: String, mobile: String, proCode: String, cityCode: String, countyCode: String, streetCode: String, elecAddr: String, certTypeCode: String, certNo: String, createTime: String, preAppNo: String): Observable<CommonResult>

    fun streets(countryCode: String): Observable<StreetsResult>

    fun uploadSendPole(data: String, h: String, sr: String): Observable<SGCCResult>

    fun getImageTocken(data: String, h: String, sr: String): Observable<SGCCResult>

    fun uploadPoleImage(sessionId: RequestBody, file: MultipartBody.Part): Observable<Int>

    fun gw_pileDetailInfo(data: String, h: String, sr: String): Observable<SGCCResult>

    fun energyIncome(): Observable<GreenEnergyResult>

    /**
     * A one-argument call such as energyIncome("7") resolves to the incomeId overload below,
     * because Kotlin prefers the candidate that needs no default. To reach this overload, pass
     * value explicitly or name ruleId.
     */
    fun energyIncome(ruleId:String,value:String=""):Observable<CommonResult>
    fun energyIncome(incomeId:String):Observable<CommonResult>
    fun energyRaiders(): Observable<GreenEnergyRaidersResult>

    fun dhImages(url: String, userName: String, password: String, id: String): Observable<List<DHImagesResult>>

}
