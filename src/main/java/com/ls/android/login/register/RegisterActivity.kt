/*
 * Hosts the registration screen: it sets the layout, makes the status bar translucent with dark
 * icons, then adds a new RegisterFragment.
 */
package com.ls.android.login.register

import android.os.Bundle
import com.ls.android.login.R
import com.ls.android.persistence.code.BaseFragmentActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class RegisterActivity : BaseFragmentActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must be set before addFragment so that register_container exists to hold the
    // fragment.
    setContentView(R.layout.activity_register)
    QMUIStatusBarHelper.translucent(this)
    QMUIStatusBarHelper.setStatusBarDarkMode(this)
    addFragment(
      R.id.register_container, RegisterFragment.newInstance()
    )
  }
}
