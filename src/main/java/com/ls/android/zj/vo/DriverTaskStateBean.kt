/*
 * Models a driver task state option; stateSelect is a mutable flag declared in the body, so it is
 * outside equals.
 */
package com.ls.android.zj.vo

data class DriverTaskStateBean(
    val position:Int,
    val stateName:String
){
    var stateSelect = false
}
