/*
 * Supplies the three pages of a station's detail pager: the detail, pile tabs and comments
 * fragments, each built for the same station id.
 */
package com.ls.android.station

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StationDetailPagerAdapter(fm: FragmentManager, private val id: String) : FragmentStatePagerAdapter(fm) {
    override fun getCount() = 3

    override fun getItem(position: Int): Fragment {
        // Positions outside 0..2 fall back to the detail fragment, although getCount keeps the
        // pager within that range.
        return when (position) {
            0 -> StationDetailFragment.newInstance(this.id)
            1 -> StationPileTabsFragment.newInstance(this.id)
            2 -> StationCommentsFragment.newInstance(this.id)
            else -> StationDetailFragment.newInstance(this.id)
        }
    }
}
