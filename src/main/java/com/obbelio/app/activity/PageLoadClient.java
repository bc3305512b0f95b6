/*
 * WebViewClient that forwards page start and page finish events to the default WebViewClient
 * handling and adds no behaviour of its own.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadClient extends WebViewClient {
    public final WebView webView;

    public PageLoadClient(WebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The WebView given to the constructor is forwarded here rather than the view argument,
        // which is only null-checked.
        super.onPageFinished(this.webView, url);
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
