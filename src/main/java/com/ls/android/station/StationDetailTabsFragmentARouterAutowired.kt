/*
 * Copies the fragment's route arguments into its autowired fields when ARouter injects it. It
 * first looks up a SerializationService, then reads stationId as a string and tab as an int from
 * the arguments Bundle.
 */
package com.ls.android.station

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the ARouter autowired fields of StationDetailTabsFragment.
 */
class `StationDetailTabsFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as StationDetailTabsFragment
    substitute.stationId = substitute.getArguments()!!.getString("stationId")
    // getInt yields 0 when the key is absent.
    substitute.tab = substitute.getArguments()!!.getInt("tab")
  }
}
