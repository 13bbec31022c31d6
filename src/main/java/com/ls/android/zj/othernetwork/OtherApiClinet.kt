/*
 * Implements OtherApiClinetType by handing each call to the Retrofit interface OtherApiService and
 * returning the service's RxJava Observable as it is, so nothing is sent until someone subscribes.
 * Only two methods do work of their own. SGCCPiles fixes the paging arguments, and dhImages builds
 * a signature from the credentials before it calls the service. The rest pass their arguments
 * through in the same order.
 */
package com.ls.android.zj.othernetwork

import com.google.gson.Gson
import com.ls.android.base.util.StringUtils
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

class OtherApiClinet(private val service: OtherApiService, private val gson: Gson) : OtherApiClinetType {


    override fun SGCCPiles(): Observable<SGCCPilesResult> {
        // Sends an empty state, page number 1 and a totalNum of 999, so callers cannot choose a
        // filter or a page.
        return service.SGCCPiles("", 1, 999)
    }

    override fun SGCCPile(propName: String, mobile: String, proCode: String, cityCode: String, countyCode: String, streetCode: String, elecAddr: String, certTypeCode: String, certNo: String, createTime: String, preAppNo: String): Observable<CommonResult> {
        return service.SGCCPile(propName, mobile, proCode, cityCode, countyCode, streetCode, elecAddr, certTypeCode, certNo, createTime, preAppNo)
    }

    override fun streets(countryCode: String): Observable<StreetsResult> {
        return service.streets(countryCode)
    }

    /**
     * data, h and sr go through unchanged as form fields, so any encoding or signing must be done
     * by the caller.
     */
    override fun uploadSendPole(data: String, h: String, sr: String): Observable<SGCCResult> {
        return service.uploadSendPole(data, h, sr)
    }

    override fun getImageTocken(data: String, h: String, sr: String): Observable<SGCCResult> {
        return service.getImageTocken(data, h, sr)
    }

    override fun uploadPoleImage(sessionId: RequestBody, file: MultipartBody.Part): Observable<Int> {
        return service.uploadPoleImage(sessionId, file)
    }

    override fun gw_pileDetailInfo(data: String, h: String, sr: String): Observable<SGCCResult> {
        return service.gw_pileDetailInfo(data, h, sr)
    }

    override fun energyIncome(): Observable<GreenEnergyResult> = service.energyIncome()

    /**
     * An override cannot declare its own defaults, so the value default of "" comes from the
     * interface declaration.
     */
    override fun energyIncome(ruleId: String, value: String): Observable<CommonResult> {
        return service.energyIncome(ruleId, value)
    }

    override fun energyIncome(incomeId: String): Observable<CommonResult> {
        return service.energyIncome(incomeId)
    }

    override fun energyRaiders(): Observable<GreenEnergyRaidersResult> {
        return service.energyRaiders()
    }

    override fun dhImages(url: String, userName: String, password: String, id: String): Observable<List<DHImagesResult>> {
        // The string handed to base64Encode is the user name, the literal dss and the password
        // joined by colons, so user "a" with password "b" gives "a:dss:b".
        val signature = StringUtils.base64Encode("$userName:dss:$password")
        // By position, userName goes to the userName query and id goes to orgSns. The password
        // never travels by itself, only inside the signature query.
        return service.dhImages(url,userName, id,signature)
    }

}
