package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * 消息列表
 */
data class MessagesResult(
    @SerializedName("msg") val msg: String = "",
    @SerializedName("ret") val ret: Int = 400,
    @SerializedName("msgList") val msgList: List<MsgListItem>? = null
) {
    /**
     * readFlag "02" marks a read message.
     */
    data class MsgListItem(
        @SerializedName("noticeId") val noticeId: String? = null,
        @SerializedName("noticeTitle") val noticeTitle: String? = null,
        @SerializedName("remark") val remark: String? = null,
        @SerializedName("sendTime") val sendTime: String? = null,
        @SerializedName("readFlag") val readFlag: String? = null,
        @SerializedName("contentUrl") val contentUrl: String? = null,
        @SerializedName("imgUrl") val imgUrl: String? = null,
        @SerializedName("width") val width: String? = null,
        @SerializedName("height") val height: String? = null
    )
}
