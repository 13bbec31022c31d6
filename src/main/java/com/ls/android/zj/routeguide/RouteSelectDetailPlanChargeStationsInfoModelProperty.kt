/*
 * Describes the planChargeStationsInfoModel property of RouteSelectDetailState as a Kotlin
 * property reference, so code expecting one can read that field.
 */
package com.ls.android.zj.routeguide

import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal object RouteSelectDetailPlanChargeStationsInfoModelProperty : PropertyReference1() {
  override val name: String get() = "planChargeStationsInfoModel"
  /**
   * The signature names the JVM getter and its return type, which must match the state class.
   */
  override fun getSignature(): String = "getPlanChargeStationsInfoModel()Lcom/ls/android/persistence/vo/PlanChargeStationsInfoModel;"
  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(RouteSelectDetailState::class.java)
  /**
   * Any receiver that is not RouteSelectDetailState throws ClassCastException.
   */
  override fun get(receiver: Any?): Any? = (receiver as RouteSelectDetailState).planChargeStationsInfoModel
}
