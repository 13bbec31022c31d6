/*
 * A screen that opens a URL in an LSWebView under a top bar with a back button and the given
 * title. It registers itself as the web client's delegate, so page start and finish events animate
 * a loading indicator in and out.
 */
package com.ls.android.base.web

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ls.android.base.R
import com.ls.android.base.util.AnimationUtils
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import kotlin.jvm.JvmField

@Route(path = "/base/web/0")
class WebViewActivity : AppCompatActivity(), LSWebViewClient.Delegate {

    lateinit var webView: LSWebView
    lateinit var topBarLayout: QMUITopBarLayout
    lateinit var loadingIndicatorView: View


    /**
     * JvmField keeps title and url as plain fields, which ARouter's injector fills from the
     * "title" and "url" intent extras.
     */
    @JvmField
    @Autowired
    var title: String? = null

    @JvmField
    @Autowired
    var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_web_view)

        webView = findViewById(R.id.webView)
        topBarLayout = findViewById(R.id.topBar)
        loadingIndicatorView = findViewById(R.id.loading_indicator_view)

        // Injection must run before title and url are read below; otherwise both stay null and
        // nothing is set or loaded.
        ARouter.getInstance().inject(this)


        // The back button just finishes the activity.
        topBarLayout.addLeftBackImageButton().setOnClickListener { finish() }
        title?.let {
            topBarLayout.setTitle(it)
        }
        url?.let {
            webView.loadUrl(it)
        }

        webView.client()?.setDelegate(this)
    }

    override fun webViewOnPageStarted(webViewClient: LSWebViewClient, url: String?) {
        loadingIndicatorView.startAnimation(AnimationUtils.appearAnimation())
    }

    override fun webViewOnPageFinished(webViewClient: LSWebViewClient, url: String?) {
        loadingIndicatorView.startAnimation(AnimationUtils.disappearAnimation())
    }

    override fun webViewPageIntercepted(webViewClient: LSWebViewClient, url: String) {

    }

    override fun webViewExternalLinkActivated(webViewClient: LSWebViewClient, url: String) {

    }

    override fun title(title: String) {

    }
}
