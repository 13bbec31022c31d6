/*
 * Pairs a Matcher, which decides from a URI and a web endpoint whether a request applies, with an
 * Action that handles the request and returns a Boolean result.
 */
package com.ls.android.base.web

import android.net.Uri
import android.webkit.WebView

import okhttp3.Request

class RequestHandler(private val matcher: Matcher, private val action: Action) {

    fun interface Matcher {
        fun call(uri: Uri, webEndpoint: String): Boolean
    }

    fun interface Action {
        fun call(request: Request, webView: WebView): Boolean
    }

    fun matches(uri: Uri, webEndpoint: String): Boolean {
        return matcher.call(uri, webEndpoint)
    }

    fun action(request: Request, webView: WebView): Boolean {
        return action.call(request, webView)
    }
}
