/*
 * Turns WebView progress and title callbacks into page started, page finished and title events for
 * a Delegate. The delegate can be given at construction or swapped later through setDelegate.
 */
package com.ls.android.base.web

import android.webkit.WebChromeClient
import android.webkit.WebView

import kotlin.jvm.JvmOverloads

import okhttp3.OkHttpClient

class LSWebViewClient @JvmOverloads constructor(
    client: OkHttpClient,
    webEndpoint: String,
    delegate: Delegate? = null
) : WebChromeClient() {

    internal var delegate: Delegate? = delegate

    private var pageStarted = false

    fun setDelegate(delegate: Delegate?) {
        this.delegate = delegate
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // pageStarted makes the start event fire once per load: progress 10 fires it, 40 and 80 do
        // nothing, and 100 fires finished and resets the flag. A load that jumps straight to 100
        // reports only finished.
        if (!pageStarted && newProgress < 100) {
            pageStarted = true
            delegate?.webViewOnPageStarted(this, view?.url)
        }
        if (newProgress == 100) {
            pageStarted = false
            delegate?.webViewOnPageFinished(this, view?.url)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // A null title is passed on as an empty string.
        delegate?.title(title ?: "")
    }

    fun delegate(): Delegate? {
        return delegate
    }


    interface Delegate {

        fun webViewOnPageStarted(webViewClient: LSWebViewClient, url: String?)

        fun webViewOnPageFinished(webViewClient: LSWebViewClient, url: String?)

        fun webViewPageIntercepted(webViewClient: LSWebViewClient, url: String)

        fun webViewExternalLinkActivated(webViewClient: LSWebViewClient, url: String)

        fun title(title: String)
    }


    fun registerRequestHandlers(requestHandlers: List<RequestHandler>) {

    }
    fun setFormContents(formContents: FormContents) {

    }
}
