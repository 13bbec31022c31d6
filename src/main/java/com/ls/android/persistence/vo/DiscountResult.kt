/*
 * Models a nested JSON response parsed by Gson: a result holds an optional list of Act, each Act
 * holds an optional list of Section, and each Section holds an optional list of CPNBean.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property keeps the key it reads; actList may
 * be null and must be checked before iterating.
 */
data class DiscountResult(
    @SerializedName("actList")
    val actList: List<Act>?,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("ret")
    val ret: Int
) {
    /**
     * Besides actId, every field is nullable text, so callers must parse any numeric-looking
     * values themselves.
     */
    data class Act(
        @SerializedName("actId")
        val actId: Int?,
        @SerializedName("actMarks")
        val actMarks: String?,
        @SerializedName("actName")
        val actName: String?,
        @SerializedName("actSubType")
        val actSubType: String?,
        @SerializedName("actType")
        val actType: String?,
        @SerializedName("dctCondValue")
        val dctCondValue: String?,
        @SerializedName("dctType")
        val dctType: String?,
        @SerializedName("dctValue")
        val dctValue: String?,
        @SerializedName("prodBusiType")
        val prodBusiType: String?,
        @SerializedName("sectionList")
        val sectionList: List<Section>?
    ) {
        /**
         * cpnList lacks SerializedName, so Gson reads it under the property name itself; renaming
         * it changes the key.
         */
        data class Section(
            @SerializedName("actId")
            val actId: Int?,
            @SerializedName("actSubType")
            val actSubType: String?,
            @SerializedName("baseValue")
            val baseValue: String?,
            @SerializedName("cpnIds")
            val cpnIds: String?,
            @SerializedName("presentBalType")
            val presentBalType: String?,
            @SerializedName("presentSectionId")
            val presentSectionId: String?,
            @SerializedName("refCeil")
            val refCeil: String?,
            @SerializedName("refFloor")
            val refFloor: String?,
            @SerializedName("sectionDetId")
            val sectionDetId: String?,
            @SerializedName("sectionMarks")
            val sectionMarks: String?,
            val cpnList: List<CPNBean>?
        ) {
            /**
             * No property here is annotated, so each JSON key must match its Kotlin property name
             * exactly.
             */
            data class CPNBean(
                val isUseFlag: String?,
                val cpnId: String?,
                val cpnName: String?,
                val eftDate: String?,
                val expDate: String?,
                val cpnMarks: String?,
                val cpnAmt: String?,
                val cpnSpAmt: String?,
                val cpnState: String?
            )
        }
    }
}
