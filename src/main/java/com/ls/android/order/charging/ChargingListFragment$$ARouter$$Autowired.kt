/*
 * Copies the "count" argument into a ChargingListFragment when ARouter injects it, which that
 * fragment requests in onCreate.
 */
package com.ls.android.order.charging

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChargingListFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject is given any other type.
    `object` as ChargingListFragment
    // getInt yields 0 when "count" is absent. Without arguments, count keeps its value.
    `object`.count = `object`.arguments?.getInt("count") ?: `object`.count
  }
}
