/*
 * Marked deprecated; it serves the same three StationsFragment pages by position, while
 * StationTabsFragment uses its own FragmentStateAdapter instead.
 */
package com.ls.android.zj.station

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@Deprecated("废弃")
class StationsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = StationsFragment.newInstance(position)

    override fun getCount(): Int = 3

}
