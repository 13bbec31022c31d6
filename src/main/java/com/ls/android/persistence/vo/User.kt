/*
 * Holds a customer profile that Gson fills from JSON, one serialized key per nullable property,
 * plus two helpers that turn missing or coded values into display text.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key absent from the JSON leaves that field null;
 * custName maps to realName and custNickname to userName.
 */
data class User(
    @SerializedName("isSubCust")
    val isSubCust: String?=null,
    @SerializedName("birthday")
    val birthday: String?=null,
    @SerializedName("custNo")
    val custNo: String?=null,
    @SerializedName("sex")
    val sex: String?=null,
    @SerializedName("imageUrl")
    val imageUrl: String?=null,
    @SerializedName("custAddr")
    val custAddr: String?=null,
    @SerializedName("creditValueSum")
    val creditValueSum: String?=null,
    @SerializedName("invitationCode")
    val invitationCode: String?=null,
    @SerializedName("imageId")
    val imageId: String?=null,
    @SerializedName("age")
    val age: String?=null,
    @SerializedName("custProperty")
    val custProperty: String?=null,
    @SerializedName("custName")
    val realName: String?=null,
    @SerializedName("custNickname")
    val userName: String?=null,
    @SerializedName("mobile")
    val mobile: String?=null,
    @SerializedName("custType")
    val userType:String?=null,
    @SerializedName("cardNum")
    val cardNum: String?=null,
    @SerializedName("certStatusList")
    val certStatusList: List<Any>?=null
) {

    /**
     * A null nickname yields a fixed placeholder text, while an empty string is returned
     * unchanged.
     */
    fun name() = userName ?: "暂无昵称"

    /**
     * A null sex counts as "01"; "01" gives 男 and any other code, such as "02", gives 女.
     */
    fun sex(): String = if ((sex ?: "01") == "01") "男" else "女"
}
