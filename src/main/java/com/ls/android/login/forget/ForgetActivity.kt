/*
 * Hosts the password-reset screen. It inflates the activity layout, makes the status bar
 * translucent in dark mode, then adds a ForgetFragment into the forget_container view.
 */
package com.ls.android.login.forget

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ls.android.login.R
import com.ls.android.persistence.code.BaseFragmentActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 忘记密码页
 */
class ForgetActivity : BaseFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget)
        QMUIStatusBarHelper.translucent(this as Activity)
        QMUIStatusBarHelper.setStatusBarDarkMode(this as Activity)
        // setContentView runs first so that forget_container is in the view hierarchy when the
        // fragment is added.
        addFragment(R.id.forget_container, ForgetFragment.newInstance() as Fragment)
    }
}
