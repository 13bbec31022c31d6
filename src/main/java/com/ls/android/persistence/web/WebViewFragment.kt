/*
 * Shows an LSWebView whose URL is taken from the "url" argument default of the current navigation
 * destination. The fragment registers itself as the client's delegate, so page titles go to the
 * top bar and page start and finish show and hide the loading indicator with an animation.
 * Intercepted and external-link callbacks do nothing. The back button finishes the activity.
 */
package com.ls.android.persistence.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.navigation.fragment.findNavController

import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.util.AnimationUtils
import com.ls.android.base.web.LSWebView
import com.ls.android.base.web.LSWebViewClient
import com.ls.android.persistence.R
import com.ls.android.persistence.code.BaseFragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout

open class WebViewFragment : BaseFragment(), LSWebViewClient.Delegate {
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
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar)
            .addLeftBackImageButton().setOnClickListener {
            requireActivity().finish()
        }

        // If client() returns null, no delegate is set, and titles and the loading indicator stay
        // unchanged.
        requireView().findViewById<LSWebView>(R.id.webView).client()?.setDelegate(this)

        //设置webView的url
        val nav = findNavController()
        // A missing argument yields the text "null", which is what gets loaded.
        val url = nav.currentDestination?.arguments?.get("url")?.defaultValue
        requireView().findViewById<LSWebView>(R.id.webView).loadUrl(url.toString())
    }

    override fun title(title: String) {
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(title)
    }

    override fun webViewPageIntercepted(webViewClient: LSWebViewClient, url: String) {

    }
    override fun webViewExternalLinkActivated(webViewClient: LSWebViewClient, url: String) {

    }

    /**
     * Page finished hides the loading indicator and plays the disappear animation.
     */
    override fun webViewOnPageFinished(webViewClient: LSWebViewClient, url: String?) {
        val loadingView = requireView().findViewById<RelativeLayout>(R.id.loading_indicator_view)
        loadingView?.let {
            it.visibility = View.GONE
            it.startAnimation(AnimationUtils.disappearAnimation())
        }
    }

    /**
     * Page started shows the loading indicator again, so it reappears for each new page load.
     */
    override fun webViewOnPageStarted(webViewClient: LSWebViewClient, url: String?) {
        val loadingView = requireView().findViewById<RelativeLayout>(R.id.loading_indicator_view)
        loadingView?.let {
            it.visibility = View.VISIBLE
            it.startAnimation(AnimationUtils.appearAnimation())
        }
    }
}
