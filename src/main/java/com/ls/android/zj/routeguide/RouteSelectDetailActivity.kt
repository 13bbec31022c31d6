/*
 * Opens at /route/route_select_detail and shows RouteSelectDetailFragment. It copies the intent's
 * "PARCELABLE" extra and its "viewType" into a new arguments Bundle, under the keys
 * "RouteLineInfoModel" and "viewType".
 */
package com.ls.android.zj.routeguide

import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.persistence.code.BaseFragmentActivity
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@Route(path = "/route/route_select_detail")
class RouteSelectDetailActivity : BaseFragmentActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_select_detail)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)

        val fragment = RouteSelectDetailFragment()
        val intent = intent
        val bundleExtra = intent.extras

        // With no extras the fragment gets no arguments at all. When extras exist but have no
        // viewType, it is passed as 0.
        bundleExtra?.let {
            val b = Bundle()
            b.putParcelable("RouteLineInfoModel", it.getParcelable<Parcelable>("PARCELABLE"))
            b.putInt("viewType", it.getInt("viewType", 0))
            fragment.arguments = b
        }
        addFragment(R.id.container, fragment)
    }
}
