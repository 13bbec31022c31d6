/*
 * Resolves an AMapManager from Koin's root scope each time it is invoked. It uses the qualifier
 * and parameters given at construction, and callbacks only supplies the Koin instance.
 */
package com.ls.android.zj.discovery.driver

import android.content.ComponentCallbacks
import com.ls.android.persistence.libs.location.AMapManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AMapManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AMapManager {
    override fun invoke(): AMapManager {
        return callbacks.getKoin().rootScope.get(
            clazz = AMapManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
