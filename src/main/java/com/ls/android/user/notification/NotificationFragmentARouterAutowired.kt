/*
 * Copies the "position" integer from the fragment's arguments bundle into
 * NotificationFragment.position when ARouter injects it.
 */
package com.ls.android.user.notification

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `NotificationFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * The target must be a NotificationFragment with arguments set. If the key is absent, getInt
     * yields 0.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NotificationFragment
        substitute.position = substitute.arguments!!.getInt("position")
    }
}
