/*
 * Supplies a three-page ViewPager for one station id: details, pile tabs and comments. Each page
 * is built by its fragment's newInstance using that same id.
 */
package com.ls.android.zj.station

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ls.android.station.StationCommentsFragment

/**
 * 站点详情-ViewPager适配器
 */
@Deprecated("废弃")
class StationDetailPagerAdapter(
        fm: FragmentManager,
        private val id: String
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = 3

    /**
     * Positions outside 0 to 2, which getCount never produces, fall back to the detail page.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> StationDetailFragment.newInstance(id)
        1 -> StationPileTabsFragment.newInstance(id)
        2 -> StationCommentsFragment.newInstance(id)
        else -> StationDetailFragment.newInstance(id)
    }
}
