/*
 * A WebView preset for this app's web screens. Its constructor builds an OkHttp client and an
 * LSWebViewClient, and installs that client as the Chrome client. It also turns on JavaScript,
 * turns off file access and exposes a JavaScript bridge tied to the same client. Callers reach the
 * client through client() to attach a delegate.
 */
package com.ls.android.base.web

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView

import com.ls.android.base.libs.ApiCapabilities

import kotlin.jvm.JvmOverloads

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class LSWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyle) {

    internal var client: LSWebViewClient? = null

    init {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.NONE
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()
        this.client = LSWebViewClient(client, "")
        webChromeClient = this.client
        val webSettings: WebSettings = settings
        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = false
        enableDebugging()
        // Page scripts see the bridge object as a global named WebViewJavascriptInterface.
        addJavascriptInterface(
            WebViewJavascriptInterface(this.client!!),
            "WebViewJavascriptInterface"
        )
    }

    fun client(): LSWebViewClient? {
        return client
    }

    @TargetApi(19)
    private fun enableDebugging() {
        if (ApiCapabilities.canDebugWebViews()) {
            setWebContentsDebuggingEnabled(true)
        }
    }
}
