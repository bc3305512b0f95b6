package com.obbelio.app.activity;

import android.webkit.JavascriptInterface;

public final class HtmlResultBridge {
   @JavascriptInterface
   public final void processHTML(String html) {
      wc.h_2.f(html, "html");
      // The page is scanned for result markers, but none of them triggers an action.
      if (dd.l_2.R(html, "Failure", 0, false, 6) == -1 && dd.l_2.R(html, "Success", 0, false, 6) == -1) {
         dd.l_2.R(html, "Aborted", 0, false, 6);
      }
   }
}
