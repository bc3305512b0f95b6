package com.obbelio.app.activity

import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps the social page's links inside the screen's own web view, where the page's JavaScript
 * bridge ("Android") can call back when the page is done.
 */
class SocialPageLoadClient(private val webView: WebView) : WebViewClient() {
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        webView.loadUrl(url)
        return true
    }
}
