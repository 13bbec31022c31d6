/*
 * Copies stationId, stationName and tab from the fragment's arguments Bundle into its fields.
 */
package com.ls.android.zj.station

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the ARouter autowired fields of StationDetailTabsFragment from its arguments.
 */
class `StationDetailTabsFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as StationDetailTabsFragment
    // The !! throws when the fragment has no arguments. A missing tab key reads as 0.
    substitute.stationId = substitute.getArguments()!!.getString("stationId")
    substitute.stationName = substitute.getArguments()!!.getString("stationName")
    substitute.tab = substitute.getArguments()!!.getInt("tab")
  }
}
