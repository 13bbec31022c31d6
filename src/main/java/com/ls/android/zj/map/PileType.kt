/*
 * Value pairing a drawable resource id with name, selection flag and id.
 */
package com.ls.android.zj.map

data class PileType(val drawableId: Int = 0,
                    val name: String = "",
                    val select: Boolean = false,
                    val id: String = "") {
}
