/*
 * Declares the configuration contract: config takes a ConfigResult, and every other member returns
 * a Config, String, Int or String array.
 */
package com.ls.android.persistence.libs

import com.ls.android.persistence.vo.ConfigResult

interface CurrentConfigType {

    fun config(it: ConfigResult)

    fun local(): Config

    fun thirdParty() : Int

    fun tel(): String

    fun dhConfig() : Array<String>

    fun remainderUpMoney(): String

    fun defaultBalance(): String


    fun chargePrePayOption(): String

    fun availableBalance(): Int


    fun promptBalance(): Int

    fun subEleChargeMinAmt(): Int


    fun maxEleAppointmentDuration(): Int

    fun supEleAppointmentDuration(): Int
}
