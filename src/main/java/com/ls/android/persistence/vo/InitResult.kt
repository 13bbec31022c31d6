/*
 * Models a JSON reply as nested data classes. Gson fills each property from the key named in its
 * SerializedName. Parcelize generates the Parcelable code, so the whole tree can travel in a
 * Bundle or Intent. The outer object holds a msg string, an integer ret, and an optional
 * HomeMsgObj with four lists of same-shaped items.
 */
package com.ls.android.persistence.vo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills these fields reflectively rather than through this constructor. A reply without a msg
 * key can therefore leave msg null despite its non-null type.
 */
@Parcelize
data class InitResult(
    @SerializedName("homeMsgObj")
    val homeMsgObj: HomeMsgObj?,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("ret")
    val ret: Int
) : Parcelable {
    /**
     * Each list and each element in it may be null. Readers must handle an absent list, an empty
     * list and null entries separately.
     */
    @Parcelize
    data class HomeMsgObj(
        @SerializedName("bannerList")
        val bannerList: List<Banner?>?,
        @SerializedName("noticeList")
        val noticeList: List<Notice?>?,
        @SerializedName("popList")
        val popList: List<Pop?>?,
        @SerializedName("startList")
        val startList: List<Start?>?
    ) : Parcelable {
        /**
         * height and width are kept as strings, so callers must parse them before any size
         * arithmetic.
         */
        @Parcelize
        data class Banner(
            @SerializedName("contentUrl")
            val contentUrl: String?,
            @SerializedName("height")
            val height: String?,
            @SerializedName("imgUrl")
            val imgUrl: String?,
            @SerializedName("noticeId")
            val noticeId: String?,
            @SerializedName("noticeTitle")
            val noticeTitle: String?,
            @SerializedName("remark")
            val remark: String?,
            @SerializedName("width")
            val width: String?
        ) : Parcelable

        /**
         * Notice has the same seven nullable string fields as Banner.
         */
        @Parcelize
        data class Notice(
            @SerializedName("contentUrl")
            val contentUrl: String?,
            @SerializedName("height")
            val height: String?,
            @SerializedName("imgUrl")
            val imgUrl: String?,
            @SerializedName("noticeId")
            val noticeId: String?,
            @SerializedName("noticeTitle")
            val noticeTitle: String?,
            @SerializedName("remark")
            val remark: String?,
            @SerializedName("width")
            val width: String?
        ) : Parcelable

        /**
         * Pop has the same seven nullable string fields as Banner.
         */
        @Parcelize
        data class Pop(
            @SerializedName("contentUrl")
            val contentUrl: String?,
            @SerializedName("height")
            val height: String?,
            @SerializedName("imgUrl")
            val imgUrl: String?,
            @SerializedName("noticeId")
            val noticeId: String?,
            @SerializedName("noticeTitle")
            val noticeTitle: String?,
            @SerializedName("remark")
            val remark: String?,
            @SerializedName("width")
            val width: String?
        ) : Parcelable

        /**
         * Start has the same seven nullable string fields as Banner.
         */
        @Parcelize
        data class Start(
            @SerializedName("contentUrl")
            val contentUrl: String?,
            @SerializedName("height")
            val height: String?,
            @SerializedName("imgUrl")
            val imgUrl: String?,
            @SerializedName("noticeId")
            val noticeId: String?,
            @SerializedName("noticeTitle")
            val noticeTitle: String?,
            @SerializedName("remark")
            val remark: String?,
            @SerializedName("width")
            val width: String?
        ) : Parcelable
    }
}
