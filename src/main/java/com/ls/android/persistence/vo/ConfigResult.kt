/*
 * Holds a configuration response that Gson deserialises, with each property bound to its JSON key
 * by @SerializedName. Every constructor parameter has a default, so Kotlin also generates a
 * no-argument constructor, and Gson uses it, leaving any absent key at its default: ret 200, msg
 * empty, lists null. The nested types X, Channel and Y describe the entries of list, channelList
 * and infoList.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * 配置信息  ConfigResult(获取一些字典值)
 */
data class ConfigResult(
    @SerializedName("channelList")
    val channelList: List<Channel>? = null,
    @SerializedName("list")
    val list: List<X?>? = null,
    @SerializedName("infoList")
    val infoList: List<Y>? = null,
    @SerializedName("msg")
    val msg: String = "",
    @SerializedName("ret")
    val ret: Int = 200
) {
    /**
     * Entry of list; all four string fields are nullable, and the list's element type X? also
     * allows whole entries to be null, so callers must check both.
     */
    data class X(
        @SerializedName("paramCode")
        val paramCode: String? = null,
        @SerializedName("paramName")
        val paramName: String? = null,
        @SerializedName("paramSortCode")
        val paramSortCode: String? = null,
        @SerializedName("paramValue")
        val paramValue: String? = null
    )

    /**
     * codeNameLangId and invalidTIME are typed Any?, so Gson stores whatever JSON shape arrives;
     * the integer flags and showSeq are Int? and stay null when missing.
     */
    data class Channel(
        @SerializedName("codeID")
        val codeID: String? = null,
        @SerializedName("codeName")
        val codeName: String? = null, //渠道名称
        @SerializedName("codeNameLangId")
        val codeNameLangId: Any? = null,
        @SerializedName("codeSortCode")
        val codeSortCode: String? = null,
        @SerializedName("codeValue")
        val codeValue: String? =  null,
        @SerializedName("effectTime")
        val effectTime: String? = null,
        @SerializedName("invalidTIME")
        val invalidTIME: Any? = null,
        @SerializedName("isMaintenance")
        val isMaintenance: Int? = null,
        @SerializedName("isUse")
        val isUse: Int? = null,
        @SerializedName("orgNo")
        val orgNo: String? = null,
        @SerializedName("pCodeValue")
        val pCodeValue: String? = null,
        @SerializedName("preAttr1")
        val preAttr1: String? = null,
        @SerializedName("preAttr2")
        val preAttr2: String? = null,
        @SerializedName("preAttr3")
        val preAttr3: String? = null,
        @SerializedName("preAttr4")
        val preAttr4: String? = null,
        @SerializedName("preAttr5")
        val preAttr5: String? = null,
        @SerializedName("showSeq")
        val showSeq: Int? = null
    )

    /**
     * imgList is non-null and defaults to an empty list when the key is absent; its elements are
     * untyped Any?.
     */
    data class Y(
        @SerializedName("createTime")
        val createTime: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("imgList")
        val imgList: List<Any?> = arrayListOf(),
        @SerializedName("linkUrl")
        val linkUrl: String? = null,
        @SerializedName("contentUrl")
        val contentUrl: String? = null,
        @SerializedName("infoType")
        val infoType: String? = null,
        @SerializedName("digest")
        val digest: String? = null,
        @SerializedName("contentType")
        val contentType: String? = null
    )
}
