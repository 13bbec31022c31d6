/*
 * Opens the route-guide screen at the ARouter path /route/route_guide, showing the route-select
 * detail layout under a translucent status bar in QMUI's dark mode.
 */
package com.ls.android.zj.routeguide

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.persistence.code.BaseFragmentActivity
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@Route(path = "/route/route_guide")
class RouteGuideActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_select_detail)
        // Makes the status bar translucent so the layout can draw beneath it.
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }
}
