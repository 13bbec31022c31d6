/*
 * Shows a screen whose top bar and body slide in, with a back button and a tab strip linked to a
 * pager of child fragments. When the view is created, it runs both animations. It then reads the
 * map location client's last known location once. Only if a location exists does it build the tabs
 * and then attach the pager. The order matters because the pager links to tabs that are already
 * added. The view model is created, but its state drives nothing here.
 */
package com.ls.android.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocationClient
import com.ls.android.base.util.toast
import com.ls.android.base.views.IconButton
import com.ls.android.persistence.code.BaseFragment
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import com.qmuiteam.qmui.widget.QMUIViewPager

/**
 * ARouter registers the fragment under this path, so other code can open it by path string rather
 * than by class.
 */
@Route(path = "/stations/0")
class StationTabsFragment :  BaseFragment() {

    /**
     * This view model is scoped to this fragment and built by the factory in the
     * StationTabsViewModel companion. Nothing in this class reads or changes its state.
     */
    val viewModel: StationTabsViewModel.ViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, savedInstanceState: Bundle?, container: ViewGroup?): View {

        return inflater.inflate(R.layout.fragment_station_tabs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Each layout slides in over 500 ms, the top one from above and the body from below, and
        // is then made visible.
        QMUIViewHelper.slideIn(requireView().findViewById(R.id.top_linear_layout), 500, null, true, QMUIDirection.TOP_TO_BOTTOM)
        requireView().findViewById<LinearLayout>(R.id.top_linear_layout).visibility = View.VISIBLE
        QMUIViewHelper.slideIn(requireView().findViewById(R.id.body_linear_layout), 500, null, true, QMUIDirection.BOTTOM_TO_TOP)
        requireView().findViewById<LinearLayout>(R.id.body_linear_layout).visibility = View.VISIBLE

        requireView().findViewById<IconButton>(R.id.back_button).setOnClickListener {
            popBackStack()
        }


        // The client is used once for its cached last location and is destroyed straight away. The
        // location is only checked for null and is not passed on.
        val aMapLocationClient = AMapLocationClient(context?.applicationContext)
        val aMapLocation = aMapLocationClient.lastKnownLocation
        aMapLocationClient.onDestroy()

        // Without a known location the tabs and pages are not set up
        if (aMapLocation == null) {
            toast("定位失败")
            return
        }

        // initTabs must run before initPagers, because the pager is linked to the tabs added here.
        initTabs()
        initPagers()

        requireView().findViewById<FrameLayout>(R.id.searchFL).setOnClickListener {  }


    }


    private fun initTabs() {
        // 通过QMUIResHelper获取颜色
        val normalColor = QMUIResHelper.getAttrColor(context, R.attr.qmui_config_color_gray_6)
        val selectColor = QMUIResHelper.getAttrColor(context, R.attr.app_primary_color)
        // Unselected tabs use the theme's gray and the selected tab uses the app's primary color.
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment).setDefaultNormalColor(normalColor)
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment).setDefaultSelectedColor(selectColor)
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment).addTab(QMUITabSegment.Tab("距离最近"))
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment).addTab(QMUITabSegment.Tab("价格最低"))
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment).addTab(QMUITabSegment.Tab("评论最高"))
        // Fixed mode shares the width among the tabs instead of scrolling. sp2px converts 12 sp
        // into pixels for the screen density.
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment).setMode(QMUITabSegment.MODE_FIXED)
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment).setTabTextSize(QMUIDisplayHelper.sp2px(context, 12))
    }



    private fun  initPagers(){

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        val adapter = StationsPagerAdapter(childFragmentManager)

        requireView().findViewById<QMUIViewPager>(R.id.viewPager).adapter = adapter
        // Up to two pages on each side stay alive, so moving from the first page to the third does
        // not rebuild it.
        requireView().findViewById<QMUIViewPager>(R.id.viewPager).offscreenPageLimit = 2
        // Passing false keeps the tabs added in initTabs instead of replacing them with titles
        // from the adapter. Tab taps and pager swipes then stay in step.
        requireView().findViewById<QMUITabSegment>(R.id.tabSegment).setupWithViewPager(requireView().findViewById<QMUIViewPager>(R.id.viewPager), false)
    }

    /**
     * No view here depends on the view model state, so state changes redraw nothing.
     */
    override fun invalidate() {}

}
