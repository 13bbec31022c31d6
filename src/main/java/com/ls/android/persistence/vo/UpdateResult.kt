/*
 * Describes a version-check reply, with a result code and message plus an optional version name,
 * number, description, download URL, platform, and two flags sent as strings.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field from the JSON key named in that field's annotation.
 */
data class UpdateResult constructor(
        @field:SerializedName("forcedUpdate")
        val forcedUpdate: String?,//	0:不强制更新,1:强制更新	String
        @field:SerializedName("isLastVersion")
        val isLastVersion: String?,//是否最新版本 (0:否，1是)	String
        @field:SerializedName("msg")
        val msg: String,
        @field:SerializedName("platform")
        val platform: String?,//平台代号(iphone,andriod,wp)
        @field:SerializedName("ret")
        val ret: Int,
        @field:SerializedName("versionDesc")
        val versionDesc: String?,//升级版本描述
        @field:SerializedName("versionName")
        val versionName: String?,//版本名称
        @field:SerializedName("versionNo")
        val versionNo: String?,//版本号
        @field:SerializedName("versionUrl")
        val versionUrl: String?//升级url
)
