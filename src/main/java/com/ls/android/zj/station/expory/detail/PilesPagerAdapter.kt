/*
 * Supplies a pager with exactly two pages, each a StationPilesFragment built from its position and
 * the same station.
 */
package com.ls.android.zj.station.expory.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ls.android.persistence.vo.StationResult
import com.ls.android.zj.station.StationPilesFragment

class PilesPagerAdapter(fragmentManager: FragmentManager, private val station: StationResult) : FragmentPagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        return StationPilesFragment.newInstance(position, station)
    }

    override fun getCount(): Int {
        // This is a fixed count, so getItem is asked only for positions 0 and 1.
        return 2
    }
}
