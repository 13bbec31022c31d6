/*
 * Builds a payment outcome from a string map, keeping only three known keys.
 */
package com.ls.android.pay.vo

class PayResult(rawResult: Map<String, String>?) {

    var resultStatus = ""
    var result = ""
    var memo = ""

    init {

        // A null map leaves all three fields as empty strings, and any key other than the three
        // matched below is ignored.
        rawResult?.let {
            for ((key, value) in rawResult) {
                when (key) {
                    "resultStatus" -> resultStatus = value
                    "result" -> result = value
                    "memo" -> memo = value
                }
            }
        }
    }

    override fun toString(): String {
        return "PayResult(resultStatus='$resultStatus', result='$result', memo='$memo')"
    }
}
