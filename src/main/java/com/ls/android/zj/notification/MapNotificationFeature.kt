/*
 * Adds, finds and removes one map notification fragment in the given FragmentManager, always
 * looking it up by the fixed tag. A back press removes that fragment when present and reports
 * whether it consumed the press.
 */
package com.ls.android.zj.notification

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.ls.android.persistence.libs.BackHandler
import com.ls.android.persistence.libs.LifecycleAwareFeature

class MapNotificationFeature(
    private val context: Context,
    private val fragmentManager: FragmentManager
) : LifecycleAwareFeature, BackHandler {

    companion object {
        const val MAP_NOT_FRAGMENT_TAG = "MAP_NOT_FRAGMENT"
    }

    /**
     * Each call commits a new fragment instance into the container under the shared tag.
     */
    fun addMapNotificationFragment(containerViewId: Int) {
        fragmentManager.commit {
            add(containerViewId, MapNotificationFragment.newInstance(), MAP_NOT_FRAGMENT_TAG)
        }
    }

    override fun onBackPressed(): Boolean {
        return removeQrFragment()
    }

    internal fun isAdd(): Boolean {
        val fragment: Fragment? = fragmentManager.findFragmentByTag(MAP_NOT_FRAGMENT_TAG)
        return fragment is MapNotificationFragment
    }

    /**
     * Matches any fragment carrying the tag, not only MapNotificationFragment as isAdd requires;
     * returns false when none is attached.
     */
    internal fun removeQrFragment(): Boolean {
        val fragment: Fragment? = fragmentManager.findFragmentByTag(MAP_NOT_FRAGMENT_TAG)
        if (fragment != null) {
            fragmentManager.commit {
                remove(fragment)
            }
            return true
        }
        return false
    }

    override fun start() {

    }

    override fun stop() {
    }
}
