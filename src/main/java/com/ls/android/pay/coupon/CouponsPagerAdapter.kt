/*
 * Supplies three coupon pages to a ViewPager, each a CouponsFragment told its own position.
 */
package com.ls.android.pay.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CouponsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return CouponsFragment.newInstance(position)
    }

    override fun getCount(): Int = 3
}
