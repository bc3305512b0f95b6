/*
 * Logs page loads to the error log: "3" and the URL when a page starts, "4" and the URL when it
 * finishes.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * WebViewClient that logs when a page starts and finishes loading.
 */
public final class LoggingWebViewClient extends WebViewClient {
   public final WebView webView;

   public LoggingWebViewClient(WebView webView) {
      this.webView = webView;
   }

   @Override
   public final void onPageFinished(WebView view, String url) {
      Intrinsics.checkNotNullParameter(view, "view");

      // The superclass receives the WebView given to the constructor, not the view argument of
      // this call.
      super.onPageFinished(this.webView, url);

      StringBuilder message = (new StringBuilder()).append("").append(4);

      Log.e("===webview===", message.toString());
      // A null URL throws here on finish, while onPageStarted prints it as "null" through string
      // concatenation.
      Intrinsics.checkNotNull(url);
      Log.e("===finished===", url);
      Log.e("===finished===", url);
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);

      StringBuilder message = (new StringBuilder()).append("").append(3);

      Log.e("===webview===", message.toString());
      Log.e("===started===", "" + url);
   }
}
