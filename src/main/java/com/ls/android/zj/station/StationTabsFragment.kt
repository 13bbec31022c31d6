/*
 * Shows a station list screen: a three-tab segment kept in step with a ViewPager2 whose pages are
 * StationsFragment instances, one per tab index. onViewCreated slides the header and body in, then
 * reads the location client's last known location, and only when one exists does it build the
 * tabs, the pager and the search navigation. initTabs must run before initPagers so that the tabs
 * already exist when the pager's callback selects them. A tab selection moves the pager, and a
 * page swipe selects the matching tab, through the listeners each sets.
 */
package com.ls.android.zj.station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.fragmentViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocationClient
import com.ls.android.base.util.toast
import com.ls.android.persistence.code.BaseFragment
import com.ls.android.station.StationTabsViewModel
import com.ls.android.zj.R
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.QMUITabSegment
import kotlinx.android.synthetic.main.zj_fragment_station_tabs.*

@Route(path = "/zj/stations/0")
class StationTabsFragment : BaseFragment() {

    // Obtained through Mavericks' fragmentViewModel; invalidate below is empty, so state changes
    // from it never reach this view.
    val viewModel: StationTabsViewModel.ViewModel by fragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?, container: ViewGroup?
    ): View =
        inflater.inflate(R.layout.zj_fragment_station_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both panels animate for 300 ms from opposite edges, and each is then made visible.
        QMUIViewHelper.slideIn(top_linear_layout, 300, null, true, QMUIDirection.TOP_TO_BOTTOM)
        top_linear_layout.visibility = View.VISIBLE
        QMUIViewHelper.slideIn(body_linear_layout, 300, null, true, QMUIDirection.BOTTOM_TO_TOP)
        body_linear_layout.visibility = View.VISIBLE
        // The back button is wired before the location check, so it still works when setup stops
        // early.
        back_button.setOnClickListener { popBackStack() }
        // 判断是否定位成功
        val mLocationClient = AMapLocationClient(context?.applicationContext)
        // The client is created only to read the cached last location and is destroyed at once; no
        // location request is started.
        val location = mLocationClient.lastKnownLocation
        mLocationClient.onDestroy()
        // With no cached location, a toast is shown and the method returns, leaving the tabs,
        // pager and search click unset.
        if (location == null) {
            toast("定位失败")
            return
        }
        initTabs()
        initPagers()
        searchFL.setOnClickListener {
            findNavController().navigate(R.id.action_stationTabsFragment_to_stationsSearchFragment)
        }
    }

    private fun initTabs() {
        // context!! throws if the fragment is detached; this runs only from onViewCreated, while
        // it is attached.
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(context!!, R.color.white))
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(context!!, R.color.white))
        tabSegment.setIndicatorDrawable(ContextCompat.getDrawable(context!!, R.drawable.shape_indicator))
        tabSegment.addTab(QMUITabSegment.Tab("距离最近"))
        tabSegment.addTab(QMUITabSegment.Tab("价格最低"))
        tabSegment.addTab(QMUITabSegment.Tab("评论最高"))
        // Fixed mode spreads the three tabs evenly across the segment's width.
        tabSegment.mode = QMUITabSegment.MODE_FIXED
        tabSegment.setTabTextSize(QMUIDisplayHelper.sp2px(context, 12))
        tabSegment.addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
            override fun onDoubleTap(index: Int) {

            }

            override fun onTabUnselected(index: Int) {
                // An unselected tab drops back to 12sp while the selected one grows to 16sp;
                // notifyDataChanged is needed for the new size to be drawn.
                tabSegment.getTab(index).textSize = QMUIDisplayHelper.sp2px(context, 12)
                tabSegment.notifyDataChanged()
            }

            override fun onTabReselected(index: Int) {}

            override fun onTabSelected(index: Int) {
                tabSegment.getTab(index).textSize = QMUIDisplayHelper.sp2px(context, 16)
                tabSegment.notifyDataChanged()
            }

        })
    }

    private fun initPagers() {
        viewPager.adapter =
            object : FragmentStateAdapter(this) {
                // Must equal the three tabs added in initTabs; pager position 0..2 matches tab
                // index 0..2.
                override fun getItemCount(): Int = 3

                override fun createFragment(position: Int): Fragment {
                    // Return a NEW fragment instance in createFragment(int)
                    return StationsFragment.newInstance(position)
                }
            }
        tabSegment.addOnTabSelectedListener(object : QMUITabSegment.OnTabSelectedListener {
            override fun onTabSelected(index: Int) {
                // false jumps straight to the page with no scroll animation.
                viewPager.setCurrentItem(index, false)
            }

            override fun onTabUnselected(index: Int) {

            }

            override fun onTabReselected(index: Int) {

            }

            override fun onDoubleTap(index: Int) {

            }
        })
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting the tab fires onTabSelected above, which sets the pager to the page it
                // is already on.
                tabSegment.selectTab(position)
            }
        })
        tabSegment.notifyDataChanged()
    }

    // Mavericks calls this on state changes; it is empty, so the screen is not redrawn from the
    // view model.
    override fun invalidate() {

    }

}
