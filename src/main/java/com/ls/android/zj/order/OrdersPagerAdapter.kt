/*
 * Pages the order lists as four fixed tabs, each a new OrdersFragment given its position as
 * argument.
 */
package com.ls.android.zj.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OrdersPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment =
        OrdersFragment.newInstance(position)

    override fun getCount(): Int = 4
}
