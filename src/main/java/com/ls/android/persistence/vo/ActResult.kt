/*
 * Carries an activity response made of a ret code, a msg, and an optional nested model with the
 * activity's link, identifiers, name and type fields.
 */
package com.ls.android.persistence.vo

/**
 * 活动响应
 */

data class ActResult(val actModel: ActModel?,
                     val msg: String,
                     val ret: Int) {
    /**
     * Every field is nullable; parkInfo defaults to an empty string when the constructor is called
     * without it.
     */
    data class ActModel(val actDetailUrl: String?,
                                           val actId: String?,
                                           val actMarks: String?,
                                           val actName: String?,
                                           val actOrderType: String?,
                                           val actSubType: String?,
                                           val actSubTypeName: String?,
                     val parkInfo: String? = "")
}
