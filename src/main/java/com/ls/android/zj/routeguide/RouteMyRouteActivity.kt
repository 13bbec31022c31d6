/*
 * Opens the "my route" screen at its router path. It uses a translucent status bar with dark icons
 * and adds RouteMyRouteFragment into the layout's container.
 */
package com.ls.android.zj.routeguide

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.persistence.code.BaseFragmentActivity
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 我的路线
 */
@Route(path = "/route/route_my_route")
class RouteMyRouteActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This layout must provide R.id.container, where the fragment is added below.
        setContentView(R.layout.route_activity_route_guide)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
        addFragment(R.id.container, RouteMyRouteFragment())
    }

}
