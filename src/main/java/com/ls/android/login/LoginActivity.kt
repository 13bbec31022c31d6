/*
 * Sets up the login screen: it applies the layout and a translucent, light-mode status bar, then
 * reads the injected current config to choose which navigation graph the nav host fragment runs.
 */
package com.ls.android.login

import android.os.Bundle
import androidx.navigation.findNavController
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.persistence.code.BaseFragmentActivity
import com.ls.android.persistence.libs.CurrentConfigType
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.ext.android.inject

/**
 * @描述:  登录主界面
 */
@Route(path = "/login/0")
class LoginActivity : BaseFragmentActivity() {

    val currentConfig: CurrentConfigType by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // A defType of 0 selects the SMS login graph; any other value selects the general login
        // graph.
        if (currentConfig.local().login.defType == 0) {
            findNavController(R.id.nav_host_fragment).setGraph(R.navigation.login_sms)
        } else {
            findNavController(R.id.nav_host_fragment).setGraph(R.navigation.login)
        }
    }


}
