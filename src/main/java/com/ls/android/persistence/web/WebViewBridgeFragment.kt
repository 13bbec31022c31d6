/*
 * Shows a DWebView that loads the URL held as the "url" argument default of the current navigation
 * destination. JsHandle is attached as a JavaScript object only when that URL has the same scheme,
 * host and port as the injected base URL. The Chrome client copies each page title into the top
 * bar and, on the order-list page, adds a button that opens invoice history in
 * WebViewForDsBridgeActivity. The back button finishes the whole activity instead of popping
 * navigation.
 */
package com.ls.android.persistence.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.persistence.R
import com.ls.android.persistence.code.BaseFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named

import wendu.dsbridge.DWebView

open class WebViewBridgeFragment : BaseFragment() {
    val baseUrl: String by inject(named("app_url_name"))

    override fun invalidate() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.fragment_web_bridge_view, container, false)
        val webView = view.findViewById<DWebView>(R.id.webView)


        // Title updates reach the top bar only through this client.
        webView.webChromeClient = webChromeClient
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .addLeftBackImageButton().setOnClickListener {
                requireActivity().finish()
            }

        //设置webView的url
        val nav = findNavController()
        // A missing argument becomes the text "null" after toString, which has no host and so
        // fails the origin check.
        val url = nav.currentDestination?.arguments?.get("url")?.defaultValue
        if (url.toString().endsWith("invoice/#/")) {
        }
        val webView = requireView().findViewById<DWebView>(R.id.webView)
        // JsHandle hands out access and refresh results, so pages from other origins get no bridge
        // object.
        if (isAppOrigin(url.toString())) {
            webView.addJavascriptObject(JsHandle(requireContext()), null)
        }
        webView.loadUrl(url.toString())
    }

    private fun isAppOrigin(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(baseUrl)
        return target.host != null &&
            target.scheme.equals(base.scheme, ignoreCase = true) &&
            target.host.equals(base.host, ignoreCase = true) &&
            target.port == base.port
    }

    val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            // Right buttons are cleared on every title so the history button does not pile up
            // across page loads.
            requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
                .setTitle(title)
            requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
                .removeAllRightViews()
            // Titles are compared literally; "订单列表" means order list and "开票历史" means invoicing
            // history.
            if (title == "订单列表") {
                requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
                    .addRightTextButton("开票历史", R.id.right_text).setOnClickListener {
                        val intent = Intent(requireContext(), WebViewForDsBridgeActivity::class.java)
                        // The path is appended directly, so baseUrl must end with "/".
                        intent.putExtra("url", baseUrl+"invoice/#/history")
                        startActivity(intent)
                    }
            }
        }
    }
}
