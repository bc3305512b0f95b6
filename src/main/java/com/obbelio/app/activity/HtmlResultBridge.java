package com.obbelio.app.activity;

import android.webkit.JavascriptInterface;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class HtmlResultBridge {
   @JavascriptInterface
   public final void processHTML(String html) {
      Intrinsics.checkNotNullParameter(html, "html");
      // The page is scanned for result markers, but none of them triggers an action.
      if (StringsKt.indexOf(html, "Failure", 0, false) == -1 && StringsKt.indexOf(html, "Success", 0, false) == -1) {
         StringsKt.indexOf(html, "Aborted", 0, false);
      }
   }
}
