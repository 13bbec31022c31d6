/*
 * Sets ChargingFragment's orderNo from the fragment's arguments Bundle when the routing library
 * injects the fragment.
 */
package com.ls.android.zj.charging

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChargingFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException if inject receives anything other than a
    // ChargingFragment.
    val target: ChargingFragment = target as ChargingFragment
    // Absent arguments or an absent key leave orderNo null.
    target.orderNo = target.arguments?.getString("orderNo")
  }
}
