/*
 * Deprecated BaseFragment variant whose back action pops the fragment manager's back stack instead
 * of navigating up, logging each managed fragment's class name first.
 */
package com.ls.android.persistence.code

import android.os.Bundle
import androidx.fragment.app.Fragment
import timber.log.Timber

@Deprecated(message = "由于在多层页面中存在退出异常，正在排查中")
abstract class BaseHideFragment : BaseFragment(){
    override fun popBackStack() {
        val requireFragmentManager = requireFragmentManager()
        val fragments: MutableList<Fragment> = requireFragmentManager.fragments
        // The map call is used only for its logging side effect, and its result is discarded.
        fragments.map {
            Timber.e(it.javaClass.simpleName)
        }
        requireFragmentManager().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
