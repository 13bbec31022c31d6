/*
 * Plain value of map filter settings; every field has a default.
 */
package com.ls.android.zj.map

data class FilterParams(val free: Boolean = true,
                        val type: String = "",
                        val opers: String = "")
