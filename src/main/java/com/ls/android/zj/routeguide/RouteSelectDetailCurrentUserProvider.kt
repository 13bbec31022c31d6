/*
 * Resolves the current user type from the Koin container reachable through a component, as a
 * function that can be called later.
 */
package com.ls.android.zj.routeguide

import android.content.ComponentCallbacks
import com.ls.android.persistence.libs.CurrentUserType
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class RouteSelectDetailCurrentUserProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier? = null, private val parameters: ParametersDefinition? = null) : () -> CurrentUserType {
  /**
   * Each call repeats the lookup with the stored qualifier and parameters; nothing is cached here.
   */
  override fun invoke(): CurrentUserType = callbacks.getKoin().get<CurrentUserType>(qualifier, parameters)
}
