/*
 * Dictionary reply: a nullable list of name/value codes plus msg and ret.
 */
package com.ls.android.persistence.vo

//数据字典结果
data class CodesResult(
    val list: List<Codes>?,
    val msg: String,
    val ret: Int
) {
    data class Codes(
        val name: String?,
        val value: String?,
        val preAttr1: String? = ""
    )
}
