/*
 * Turns the WeChat order fields carried in an LSPayResult into a WeChat SDK PayReq and sends it
 * through an IWXAPI created for the given payId.
 */
package com.ls.android.pay

import android.app.Activity
import com.ls.android.persistence.vo.LSPayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * desc   :微信支付
 */
class WxPay : BasePay() {
    override fun pay(activity: Activity, lsResult: LSPayResult, onPayCallback: OnPayCallback?, payId: String) {
        // payId is used as the app id when creating the API object, while request.appId is taken
        // from the order result.
        val api: IWXAPI = WXAPIFactory.createWXAPI(activity, payId)
        val request = PayReq()
        // All fields are read through safe calls, so a missing orderResultWeixin leaves them null
        // and the request is still sent.
        request.appId = lsResult.orderResultWeixin?.appid
        request.partnerId = lsResult.orderResultWeixin?.partnerid
        request.prepayId = lsResult.orderResultWeixin?.prepayid
        request.nonceStr = lsResult.orderResultWeixin?.noncestr
        request.packageValue = lsResult.orderResultWeixin?.packageValue
        request.timeStamp = lsResult.orderResultWeixin?.timestamp

        request.sign = lsResult.orderResultWeixin?.sign
        api.sendReq(request)
    }

    companion object {
        /**
         * The getter builds a fresh WxPay on each access, so no state is shared between calls.
         */
        val instance: WxPay
            get() = WxPay()
    }
}
