package com.ls.android.base.web

import android.webkit.JavascriptInterface

class WebViewJavascriptInterface(webViewClient: LSWebViewClient) {


    /**
        Client this interface is attached to.
     */
    private val webViewClient: LSWebViewClient = webViewClient


    /**
     Called from the Javascript within the page to send form data.

     @param serialized The serialized form data
     @param method The form method
     @param encodingType The MIME type that indicates the format of the request body
     */
    @JavascriptInterface
    fun setFormContents(serialized: String, method: String, encodingType: String) {
    }

}
