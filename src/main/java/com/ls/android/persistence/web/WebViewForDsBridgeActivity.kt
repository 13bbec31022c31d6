/*
 * Hosts the navigation graph for the dsbridge web view. It passes the launching intent's "url"
 * extra to the web view destination and uses a translucent, light-mode status bar; the
 * invoice-history button in WebViewBridgeFragment launches it.
 */
package com.ls.android.persistence.web

import android.os.Bundle

import androidx.navigation.NavArgument
import androidx.navigation.NavType
import androidx.navigation.findNavController

import com.ls.android.persistence.R
import com.ls.android.persistence.code.BaseFragmentActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

class WebViewForDsBridgeActivity : BaseFragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_dsbridge)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // 添加webView的url
        val nav = findNavController(R.id.nav_host_fragment)
        // Attaching the argument when webViewFragment becomes current is what lets the fragment
        // read the URL from the destination's default value; a missing extra leaves that default
        // null.
        nav.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.webViewFragment) {
                destination.addArgument(
                    "url",
                    NavArgument.Builder()
                        .setType(NavType.StringType)
                        .setDefaultValue(intent.getStringExtra("url"))
                        .build()
                )
            }
        }
    }
}
