/*
 * Pages three station lists, each page a new StationsFragment that is given its own position.
 */
package com.ls.android.station

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class StationsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = StationsFragment.newInstance(position)

    override fun getCount(): Int = 3

}
