package com.ls.android.base.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by class name, so the name must stay as it is.
class `WebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as WebViewActivity?
        substitute!!.title = substitute.getIntent().getStringExtra("title")
        substitute.url = substitute.getIntent().getStringExtra("url")
    }

}
