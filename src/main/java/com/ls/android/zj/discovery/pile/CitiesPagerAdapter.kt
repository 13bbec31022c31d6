/*
 * Supplies a fixed two pages, positions 0 and 1, each built by CityListFragment.newInstance with
 * its position.
 */
package com.ls.android.zj.discovery.pile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CitiesPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return CityListFragment.newInstance(position)
    }

    override fun getCount(): Int {
        return 2
    }

}
