/*
 * Shows a web page whose URL comes from navigation arguments and copies page titles into the top
 * bar. Its back button opens MainActivity and finishes the host activity instead of popping the
 * back stack.
 */
package com.ls.android.zj

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.navArgs

import com.ls.android.base.web.LSWebView
import com.ls.android.persistence.web.WebViewFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class LoadingAdWebViewFragment : com.ls.android.persistence.web.WebViewFragment() {

    lateinit var topBar: QMUITopBarLayout

    val argsLazy: LoadingAdWebViewFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        topBar = view.findViewById(com.longshine.henan.recharge.R.id.topBar)
        val webView = view.findViewById<LSWebView>(R.id.webView)
        topBar.addLeftBackImageButton().setOnClickListener {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            requireActivity().finish()
        }
        // The delegate is registered before loadUrl, so it is in place for the first page; a null
        // client skips registration, but the page still loads.
        webView.client()?.setDelegate(this)
        webView.loadUrl(argsLazy.url)
    }

    /**
     * This writes to the lateinit topBar, so it only works after onViewCreated has assigned it.
     */
    override fun title(title: String) {
        topBar.setTitle(title)
    }

}
