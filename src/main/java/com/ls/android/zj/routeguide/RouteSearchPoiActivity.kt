/*
 * Opens at the router path /route/search_poi. It shows RouteSearchPoiFragment in the container
 * under a translucent, dark-mode status bar.
 */
package com.ls.android.zj.routeguide

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.persistence.code.BaseFragmentActivity
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@Route(path = "/route/search_poi")
class RouteSearchPoiActivity : BaseFragmentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_poi)

        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)

        addFragment(R.id.container, RouteSearchPoiFragment())
    }

    /**
     * Calls finish() instead of super, so back closes the whole activity without popping any
     * fragment back stack.
     */
    override fun onBackPressed() {
        finish()
    }
}
