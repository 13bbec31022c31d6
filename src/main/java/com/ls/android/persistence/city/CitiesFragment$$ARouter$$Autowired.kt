/*
 * Injector that ARouter calls for CitiesFragment; it copies the string argument city from the
 * fragment's arguments into the fragment's city field.
 */
package com.ls.android.persistence.city

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CitiesFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null // 序列化工具

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment: CitiesFragment = `object` as CitiesFragment
        val args = fragment.arguments
        // The !! throws if the fragment was created without an arguments bundle.
        fragment.city = args!!.getString("city")
    }
}
