/*
 * Carries a brand and model lookup response. Brands can be sorted by their spell value. Each brand
 * also has a mutable isGroup flag declared in the class body, so it is left out of equals,
 * hashCode and copy.
 */
package com.ls.android.persistence.vo

import com.google.gson.annotations.SerializedName

/**
 * 品牌车型响应
 */

data class CarBrandsResult(@SerializedName("brandList") val brandList: List<Brand>?,
                           @SerializedName("msg") val msg: String,
                           @SerializedName("modelList") val modelList: List<Model?>?,
                           @SerializedName("ret") val ret: Int) {
    /**
     * Every field defaults to null, so a Model can be built with no arguments.
     */
    data class Model(
        @SerializedName("modelId")
        val modelId: String? = null,
        @SerializedName("modelImg")
        val modelImg: String? = null,
        @SerializedName("modelName")
        val modelName: String? = null,
        @SerializedName("spell")
        val spell: String? = null
    )

    data class Brand(
        @SerializedName("brandId")
        val brandId: String?,
        @SerializedName("brandImg")
        val brandImg: String?,
        @SerializedName("brandName")
        val brandName: String?,
        @SerializedName("spell")
        val spell: String?): Comparable<Brand?> {

        /**
         * Only a body property, so two brands that differ only in isGroup are still equal.
         */
        var isGroup = false

        override fun compareTo(other: Brand?): Int {
            // A null spell on either side counts as "0". For example, a null spell against "a"
            // gives -1, because '0' sorts before 'a'.
            if ((spell ?: "0").compareTo(other?.spell ?: "0") < 0) {
                return -1
            } else {
                if ((spell ?: "0").compareTo(other?.spell ?: "0") > 0) {
                    return 1
                }
            }
            return 0
        }
    }
}
