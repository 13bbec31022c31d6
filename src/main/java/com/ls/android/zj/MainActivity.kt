/*
 * Hosts the navigation graph under a translucent status bar and turns QR scan results into a
 * navigation to the order preview screen. The ARouter path lets callers start it by route, and
 * scan results arrive through onActivityResult under ScanActivity.SCAN_CODE.
 */
package com.ls.android.zj

import android.content.Intent
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.navigation.findNavController

import com.alibaba.android.arouter.facade.annotation.Route
import com.ls.android.persistence.code.BaseFragmentActivity
import com.ls.android.persistence.scan.ScanActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

@Route(path = "/main/0")
class MainActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarDarkMode(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes other than ScanActivity.SCAN_CODE are ignored.
        when (requestCode) {
            // QR scan result
            ScanActivity.SCAN_CODE -> {
                // If the result Intent is null, no navigation happens.
                if (data != null) {
                    val qrCode = data.getStringExtra("qrCode")
                    // A missing qrCode extra becomes an empty string, so the order preview always
                    // receives the key.
                    findNavController(R.id.nav_host_fragment).navigate(
                        R.id.action_mainFragment_to_orderPreviewFragment,
                        bundleOf("qrCode" to (qrCode ?: ""))
                    )
                }
            }
        }
    }
}
