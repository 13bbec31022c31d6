package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * 未读消息数
 */
data class MessagesUnReadCountResult(
    @SerializedName("msg") val msg: String = "",
    @SerializedName("ret") val ret: Int = 400,
    @SerializedName("count") val count: Int = 0
)
