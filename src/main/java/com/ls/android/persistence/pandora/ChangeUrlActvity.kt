/*
 * Hosts one fragment filling the activity's content area.
 */
package com.ls.android.persistence.pandora

import android.os.Bundle
import com.ls.android.persistence.code.BaseFragmentActivity

/**
 * Hosts [ChangeUrlFragment], opened from the debug menu.
 */
class ChangeUrlActvity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; a recreated activity already has the restored fragment, so
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            replaceFragment(android.R.id.content, ChangeUrlFragment.newInstance())
        }
    }
}
