/*
 * Models a coupon response that Gson fills through the SerializedName keys, holding a message, a
 * return code and two optional lists of coupon entries. Query entries can be passed between
 * Android components as Parcelables. timeSort orders them by expiry date, parsed with Joda-Time.
 * The caller's list is reordered in place, and a copy of the result is returned.
 */
package com.ls.android.persistence.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Collections

/**
 * Both lists are nullable, so either key may be absent from the payload; timeSort accepts a null
 * list, as queryList may be.
 */
data class CouponsResult(
        @SerializedName("msg")
        val msg: String,
        @SerializedName("queryList")
        val queryList: List<Query>?,
        @SerializedName("cpnList")
        val cpnList: List<Add>?,
        @SerializedName("ret")
        val ret: Int
) {
    /**
     * Parcelize generates the Parcelable writing and reading for each constructor property;
     * cpnObtainStatus is the only var, so it can be changed after parsing.
     */
    @Parcelize
    data class Query(
            @SerializedName("cpnObtainStatus")
            var cpnObtainStatus: String,
            @SerializedName("timeLimit")
            val timeLimit: String?,
            @SerializedName("cpnAmt")
            val cpnAmt: String?,
            @SerializedName("cpnId")
            val cpnId: String?,
            @SerializedName("cpnMarks")
            val cpnMarks: String?,
            @SerializedName("cpnName")
            val cpnName: String?,
            @SerializedName("cpnType")
            val cpnType: String?,
            @SerializedName("effectTime")
            val effectTime: String?,
            @SerializedName("eftDate")
            val eftDate: String?,
            @SerializedName("expDate")
            val expDate: String?,
            @SerializedName("getChannel")
            val getChannel: String?,
            @SerializedName("getSource")
            val getSource: String?,
            @SerializedName("getTime")
            val getTime: String?,
            @SerializedName("prodBusiType")
            val prodBusiType: String?,
            @SerializedName("useStatus")
            val useStatus: String?

    ) : Parcelable

    /**
     * Unlike Query, Add is not Parcelable, and needPointNum is typed Any?, so Gson keeps whatever
     * JSON value arrives there.
     */
    data class Add(
            @SerializedName("actId")
            val actId: String?,
            @SerializedName("cpnAmt")
            val cpnAmt: String?,
            @SerializedName("cpnId")
            val cpnId: String?,
            @SerializedName("cpnMarks")
            val cpnMarks: String?,
            @SerializedName("cpnName")
            val cpnName: String?,
            @SerializedName("cpnType")
            val cpnType: String?,
            @SerializedName("needPointNum")
            val needPointNum: Any?,
            @SerializedName("prodBusiType")
            val prodBusiType: String?,
            @SerializedName("timeLimit")
            val timeLimit: String?
    )

    // Sorts the given list in place by expiry date; unparsable dates sort last.
    fun timeSort(data: List<Query>?): List<Query> {
        /**
         * A null input gives an empty list, and nothing is sorted.
         */
        if (data == null) {
            return emptyList<Query>()
        }

        /**
         * The whole string must match the pattern, so a value with a time part or other separators
         * fails to parse.
         */
        val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")

        /**
         * Collections.sort reorders data itself, so it needs a mutable list at runtime; it is
         * stable, so entries with equal expiry keep their input order.
         */
        Collections.sort(data,
                object : Comparator<Query> {
                    override fun compare(o1: Query?, o2: Query?): Int {
                        // A date that cannot be parsed, such as a value not in yyyy-MM-dd,
                        // sorts after every parsable date. Otherwise earlier expiry
                        // comes first, compared as epoch millis.
                        return nullsLast<Long>().compare(time(o1), time(o2))
                    }

                    // Both dates are parsed again on every comparison.
                    private fun time(q: Query?): Long? = try {
                        // The parsed value is midnight in the default time zone; all entries share
                        // that zone, so their order is unaffected.
                        DateTime.parse(q?.expDate, dateFormatter).toDate().time
                    } catch (e: Exception) {
                        // Any parse failure, including a missing date, becomes null, and two nulls
                        // compare as equal.
                        null
                    }
                })

        /**
         * toList returns a copy, so later changes to data do not alter the returned list.
         */
        return data.toList()

    }
}
