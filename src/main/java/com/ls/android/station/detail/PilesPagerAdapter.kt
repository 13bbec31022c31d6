/*
 * Supplies a pager with station-piles pages, each a new StationPilesFragment built from its
 * position and the same StationResult.
 */
package com.ls.android.station.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ls.android.persistence.vo.StationResult
import com.ls.android.station.StationPilesFragment

class PilesPagerAdapter(fm: FragmentManager, private val station: StationResult) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return StationPilesFragment.newInstance(position, station)
    }


    override fun getCount(): Int {
        // The page count is fixed, so getItem is only asked for positions 0 and 1.
        return 2
    }
}
