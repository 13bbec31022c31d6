/*
 * Supplies the four home tabs by position: 0 is the map, 1 the order tabs and 2 discovery; any
 * other position gets the mine fragment. getItem builds a new fragment on each call, and the fixed
 * count of 4 limits positions to 0–3.
 */
package com.ls.android.zj.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ls.android.zj.discovery.DiscoveryFragment
import com.ls.android.zj.map.MapFragment
import com.ls.android.zj.mine.MineFragment
import com.ls.android.zj.order.OrderTabsFragment

@Deprecated("移除过期API")
class HomePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
  override fun getItem(position: Int): Fragment {
    return when (position) {
      0 -> MapFragment()
      1 -> OrderTabsFragment()
      2 -> DiscoveryFragment()
      else -> MineFragment()
    }
  }

  override fun getCount() = 4

}
