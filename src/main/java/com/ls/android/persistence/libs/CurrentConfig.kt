/*
 * Supplies app settings from two sources: a server parameter list (ConfigResult) kept as JSON in
 * configPreference, and a bundled JSON asset parsed into Config. The constructor loads both into
 * BehaviorSubjects on the main-thread scheduler, and it wires the config subject so that later
 * values are written back to the preference. config() pushes a new server result, and the getters
 * read the subject's current value each time they are called. Each getter scans the list for its
 * paramCode and returns that entry's value, or a fixed fallback when the value is absent, null or
 * unparsable.
 */
package com.ls.android.persistence.libs

import android.content.res.AssetManager
import android.text.TextUtils

import com.google.gson.Gson
import com.ls.android.base.util.ObjectUtils
import com.ls.android.persistence.libs.preferences.StringMMKVType
import com.ls.android.persistence.network.apiresponses.ErrorEnvelope
import com.ls.android.persistence.vo.ConfigResult

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.IOException

import timber.log.Timber

class CurrentConfig(
    private val assetManager: AssetManager,
    private val gson: Gson,
    private val configPreference: StringMMKVType) : CurrentConfigType {

    /**
     * Holds the latest ConfigResult, loaded from configPreference or passed to config(). The getters
     * read its current value, which stays null until then, so until then every getter returns its fallback.
     */
    private val config = BehaviorSubject.create<ConfigResult>()
    /**
     * Holds the Config parsed from the bundled asset and is read by local(); it stays empty until
     * the asset load delivers.
     */
    private val localConfig = BehaviorSubject.create<Config>()

    companion object {
        // Path relative to the assets root; it is read only by the asset load in init.
        private var ASSET_PATH = "json/server-config.json"
    }

    init {
        // Any failure while reading or parsing the stored JSON, including a null result from Gson,
        // ends the stream empty through onErrorResumeNext, so the subject gets no value and the
        // getters keep returning their fallbacks.
        Observable.just(configPreference)
            .map { configPreference.get() }
            .map { gson.fromJson(it, ConfigResult::class.java) }
            .filter { ObjectUtils.isNotNull(it) }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ config.onNext(it) }, {
                ErrorEnvelope.timber(it)
            }).isDisposed

        // configJSONString turns an IOException into an empty JSON object, so a missing asset
        // still yields a Config parsed from an empty object rather than an error.
        Observable.just(ASSET_PATH)
            .map { configJSONString(it, assetManager) }
            .map { gson.fromJson(it, Config::class.java) }
            .filter { ObjectUtils.isNotNull(it) }
            .onErrorResumeNext(Observable.empty())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ localConfig.onNext(it) }, {
                ErrorEnvelope.timber(it)
            }).isDisposed


        // The first value the subject receives is skipped, and each later non-null value is
        // serialized back into configPreference, so a result passed to config() is there on the
        // next start.
        this.config.skip(1)
            .filter{ObjectUtils.isNotNull(it)}
            .subscribe { configPreference.set(gson.toJson(it, ConfigResult::class.java)) }
            .isDisposed
    }

    /**
     * Falls back to a new Config() while localConfig has no value, so callers never receive null.
     */
    override fun local(): Config {
        return localConfig.value ?: Config()
    }

    /**
     * The getters see the new result at once, and the persistence subscription set up in init
     * saves it unless it is the subject's first value.
     */
    override fun config(it: ConfigResult) {
        //保存到本地
        config.onNext(it)
    }

    override fun remainderUpMoney(): String {
        try {
            if (this.config.value?.list != null) {
                // Only the first entry whose paramCode matches counts, because the loop returns as
                // soon as it finds it.
                for (paramInfoListBean in this.config.value?.list!!) {
                    if (paramInfoListBean != null && paramInfoListBean.paramCode == "remainderUpMoney") {
                        return paramInfoListBean.paramValue ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    override fun availableBalance(): Int {
        try {
            if (this.config.value?.list != null) {
                for (paramInfoListBean in this.config.value?.list!!) {
                    if (paramInfoListBean != null && paramInfoListBean.paramCode == "availableBalance") {
                        // For example, a value of "abc" makes toInt throw NumberFormatException,
                        // which the catch logs before the method returns 5; a null value returns 5
                        // directly.
                        return paramInfoListBean.paramValue?.toInt() ?: 5
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 5
    }

    override fun promptBalance(): Int {
        try {
            if (this.config.value?.list != null) {
                for (paramInfoListBean in this.config.value?.list!!) {
                    if (paramInfoListBean != null && paramInfoListBean.paramCode == "promptBalance") {
                        // Same pattern with 10 as the fallback: a missing entry, a null value or a
                        // non-numeric value all give 10.
                        return paramInfoListBean.paramValue?.toInt() ?: 10
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 10
    }

    /**
     * Fallback is 0 whether the entry is missing or its value does not parse.
     */
    override fun thirdParty() :Int{
        try {
            if (this.config.value?.list != null) {
                for (paramInfoListBean in this.config.value?.list!!) {
                    if (paramInfoListBean != null && paramInfoListBean.paramCode == "thirdParty") {
                        return paramInfoListBean.paramValue?.toInt() ?: 0
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * The parameter is looked up under the code "serviceTel", not "tel".
     */
    override fun tel(): String {
        try {
            if (this.config.value?.list != null) {
                for (paramInfoListBean in this.config.value?.list!!) {
                    if (paramInfoListBean != null && paramInfoListBean.paramCode == "serviceTel") {
                        return paramInfoListBean.paramValue?: ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Falls back to 0 in the same ways as the other integer getters; the durations are passed on
     * as parsed, with no range check.
     */
    override fun supEleAppointmentDuration(): Int {
        try {
            if (this.config.value?.list != null) {
                for (paramInfoListBean in this.config.value?.list!!) {
                    if (paramInfoListBean != null && paramInfoListBean.paramCode == "supEleAppointmentDuration") {
                        return paramInfoListBean.paramValue?.toInt() ?: 0
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    override fun maxEleAppointmentDuration(): Int {
        try {
            if (this.config.value?.list != null) {
                for (paramInfoListBean in this.config.value?.list!!) {
                    if (paramInfoListBean != null && paramInfoListBean.paramCode == "maxEleAppointmentDuration") {
                        return paramInfoListBean.paramValue?.toInt() ?: 0
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    override fun subEleChargeMinAmt(): Int {
        try {
            if (this.config.value?.list != null) {
                for (paramInfoListBean in this.config.value?.list!!) {
                    if (paramInfoListBean != null && paramInfoListBean.paramCode == "subEleChargeMinAmt") {
                        return paramInfoListBean.paramValue?.toInt() ?: 0
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * Unlike the other getters, this one scans the whole list, so a later matching entry
     * overwrites an earlier one, and a matching entry with a null value resets its slot to the
     * built-in default. A new array is built on each call, so callers may change it.
     */
    override fun dhConfig(): Array<String> {//接口地址，用户名，密码
        var strings = arrayOf( "http://203.0.113.10:85/admin/thirdPart_getImageUrl.action" ,"YOUR_DH_USERNAME", "YOUR_DH_PASSWORD")
        if (this.config.value?.list != null) {
            for (paramInfoListBean in this.config.value?.list!!) {
                if (TextUtils.equals(paramInfoListBean?.paramCode, "dhUserName")) {
                    strings[1] = paramInfoListBean?.paramValue?: "YOUR_DH_USERNAME"
                }
                if (TextUtils.equals(paramInfoListBean?.paramCode, "dhImageURL")) {
                    strings[0] = paramInfoListBean?.paramValue?: "http://203.0.113.10:85/admin/thirdPart_getImageUrl.action"
                }
                if (TextUtils.equals(paramInfoListBean?.paramCode, "dhPassword")) {
                    strings[2] = paramInfoListBean?.paramValue?: "YOUR_DH_PASSWORD"
                }
            }
        }
        return strings
    }

    /**
     * Has no try block, since no parsing is done here; the raw string or an empty string is
     * returned.
     */
    override fun chargePrePayOption(): String {
        if (this.config.value?.list != null) {
            for (paramInfoListBean in this.config.value?.list!!) {
                if (paramInfoListBean != null && paramInfoListBean.paramCode == "chargePrePayOption") {
                    return paramInfoListBean.paramValue ?: ""
                }
            }
        }

        return ""
    }

    /**
     * The same "200" comes back when the entry is missing and when its value is null.
     */
    override fun defaultBalance(): String {
        if (this.config.value?.list != null) {
            for (paramInfoListBean in this.config.value?.list!!) {
                if (paramInfoListBean != null && paramInfoListBean.paramCode == "defaultBalance") {
                    return paramInfoListBean.paramValue ?: "200"
                }
            }
        }

        return "200"
    }

    /**
     * Sizes the buffer from available(), reads it once and decodes the bytes with the platform
     * default charset; an IOException is logged and "{}" is returned instead.
     */
    private fun configJSONString(assetPath: String, assetManager: AssetManager): String {
        try {
            val streamReader = assetManager.open(assetPath)
            val buffer = ByteArray(streamReader.available())
            streamReader.read(buffer)
            streamReader.close()
            return String(buffer)
        } catch (e: IOException) {
            Timber.e(e)
        }

        return "{}"
    }
}
