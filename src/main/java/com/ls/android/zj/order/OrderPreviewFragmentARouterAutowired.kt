/*
 * Fills OrderPreviewFragment's qrCode field from its argument bundle when ARouter runs injection
 * on the fragment.
 */
package com.ls.android.zj.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the fragment's name plus "$$ARouter$$Autowired"
class `OrderPreviewFragment$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject receives any object other than OrderPreviewFragment.
    val substitute = target as OrderPreviewFragment
    // The fragment must have arguments or the !! throws. A missing "qrCode" key leaves the field
    // null.
    substitute.qrCode = substitute.arguments!!.getString("qrCode")
  }

}
