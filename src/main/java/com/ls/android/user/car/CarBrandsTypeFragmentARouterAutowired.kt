/*
 * Copies the brandId and title route arguments into the fields of a CarBrandsTypeFragment when the
 * fragment's onCreate calls ARouter.inject.
 */
package com.ls.android.user.car

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 *  Autowired helper for CarBrandsTypeFragment
 */
class `CarBrandsTypeFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is given any other kind of object.
        val substitute = target as CarBrandsTypeFragment
        // Absent arguments or keys leave the field null.
        substitute.brandId = substitute.arguments?.getString("brandId")
        substitute.title = substitute.arguments?.getString("title")
    }
}
