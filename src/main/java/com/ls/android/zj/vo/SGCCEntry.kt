/*
 * Holds a nested record where every field is optional. A top-level entry of string fields points
 * to an attachment wrapper, and that wrapper's list holds one string record per attachment. Every
 * property defaults to null, so callers can supply any subset by name.
 */
package com.ls.android.zj.vo

/**
 * Every property is a private val, so Kotlin code outside the class cannot read it, but the
 * generated equals, hashCode and toString still include all of them.
 */
data class SGCCEntry(
        private val userId :String ? = null,
        private val busiTypeCode : String ? = null,
        private val subBusiTypeCode : String ? = null,
        private val custType : String ? = null,
        private val consName : String?= null,
        private val elecAddr : String?= null,
        private val proCode :String ? = null,
        private val cityCode : String ? = null,
        private val countyCode : String ?= null,
        private val streetCode : String ? = null,
        private val address : String ?= null,
        private val orgnContractCap : String ? = null,
        private val contractCap : String ? = null,
        private val tContractCap : String?= null,
        private val orgnRunCap : String ? = null,
        private val capRunCap : String ? = null,
        private val tRunCap : String ?= null,
        private val tsFlag : String ?= null,
        private val propName : String ?= null,
        private val propTel : String ?= null,
        private val applicantType : String ?= null,
        private val attachmentList : AttachlistBean ? = null
) {


    /**
     * A null attachmentInfo and an empty list are different values under the generated equals.
     */
    data class AttachlistBean(
            private val attachmentInfo :List<AttachlistInfoBean> ?=null
    ) {


        data class AttachlistInfoBean(
                private val dispNo:String ?=null,
                private val picType : String ?= null,
                private val attachmentId : String ?=null,
                private val custRela : String ?= null,
                private val certNo : String ?=null
        )
    }
}
