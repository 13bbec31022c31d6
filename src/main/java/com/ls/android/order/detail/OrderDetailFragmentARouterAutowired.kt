/*
 * Copies the "orderNo" string from the fragment's arguments into OrderDetailFragment.orderNo when
 * ARouter injects it.
 */
package com.ls.android.order.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OrderDetailFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null


    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OrderDetailFragment
        // The fragment's arguments must be set before injection. A missing key leaves orderNo
        // null.
        substitute.orderNo = substitute.arguments!!.getString("orderNo")

    }
}
