/*
 * Supplies four order tabs, each a new OrdersFragment given its position index, 0 to 3, in its
 * arguments.
 */
package com.ls.android.order

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OrdersPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = OrdersFragment.newInstance(position)

    override fun getCount(): Int = 4
}
