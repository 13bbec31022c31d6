/*
 * Resolves a CurrentConfigType from Koin's root scope on every invoke, using the qualifier and
 * parameters given at construction. Nothing is cached here, so each call asks Koin again.
 */
package com.ls.android.zj.discovery.driver

import android.content.ComponentCallbacks
import com.ls.android.persistence.libs.CurrentConfigType
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CurrentConfigTypeProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> CurrentConfigType {
    override fun invoke(): CurrentConfigType {
        return callbacks.getKoin().rootScope.get(
            clazz = CurrentConfigType::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
