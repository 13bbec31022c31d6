/*
 * Fetches the MMKV instance from Koin's root scope whenever it is invoked, using the stored
 * optional qualifier and parameters. Koin throws if no matching definition exists.
 */
package com.ls.android.zj.order

import android.content.ComponentCallbacks
import com.tencent.mmkv.MMKV
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MmkvInjectLambda(
  val callbacks: ComponentCallbacks,
  val qualifier: Qualifier?,
  val function: ParametersDefinition?
) : Function0<Any?> {

  override fun invoke(): Any? {
    return callbacks.getKoin().rootScope.get<MMKV>(qualifier = qualifier, parameters = function)
  }
}
