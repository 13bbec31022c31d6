/*
 * Shows the scan screen by inflating activity_scan, then makes the status bar translucent and
 * switches it to light mode. ARouter can open this activity by the path given in @Route.
 */
package com.ls.android.persistence.scan

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.persistence.R
import com.ls.android.persistence.code.BaseFragmentActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@Route(path = "/scan/0")
class ScanActivity : BaseFragmentActivity() {
    companion object {
        const val SCAN_CODE = 0x250
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }
}
