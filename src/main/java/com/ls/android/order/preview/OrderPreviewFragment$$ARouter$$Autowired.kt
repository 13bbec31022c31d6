/*
 * Fills an OrderPreviewFragment's qrCode field from the "qrCode" entry of its arguments Bundle
 * when ARouter calls inject, as the fragment's onCreate does.
 */
package com.ls.android.order.preview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderPreviewFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderPreviewFragment
        // The non-null assertion throws when the fragment has no arguments Bundle.
        substitute.qrCode = substitute.arguments!!.getString("qrCode")
    }
}
