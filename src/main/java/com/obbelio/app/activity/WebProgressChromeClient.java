/*
 * WebChromeClient whose progress callback only forwards to the base class, so progress changes
 * trigger nothing specific to the app.
 */
package com.obbelio.app.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebProgressChromeClient extends WebChromeClient {
   @Override
   public final void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
   }
}
