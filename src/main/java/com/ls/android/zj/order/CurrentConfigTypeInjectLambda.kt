/*
 * Resolves a CurrentConfigType from Koin's root scope on each call. It passes the qualifier and
 * parameter definition given at construction, and either of them may be null.
 */
package com.ls.android.zj.order

import android.content.ComponentCallbacks
import com.ls.android.persistence.libs.CurrentConfigType
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CurrentConfigTypeInjectLambda(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val function: ParametersDefinition?
) : Function0<Any?> {

  override fun invoke(): Any? {
    return callbacks.getKoin().rootScope.get<CurrentConfigType>(qualifier = qualifier, parameters = function)
  }
}
