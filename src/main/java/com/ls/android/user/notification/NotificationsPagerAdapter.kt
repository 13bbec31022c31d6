package com.ls.android.user.notification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class NotificationsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = NotificationFragment.newInstance(position)

    /**
     * One page for each of the three tabs, so getItem only ever receives positions 0 to 2.
     */
    override fun getCount(): Int = 3
}
