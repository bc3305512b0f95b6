/*
 * Callback for an upload result: given a non-null UploadImageResponse, it hides the custom dialog
 * of its ChooseEditorFrameActivityNew and then finishes that activity, without reading the
 * response.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseEditorFinishCallback extends Lambda implements Function1 {
   public final ChooseEditorFrameActivityNew activity;

   public ChooseEditorFinishCallback(ChooseEditorFrameActivityNew activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      // A null argument throws here, before the dialog or the activity is touched.
      Intrinsics.checkNotNullParameter((UploadImageResponse)result, "it");
      this.activity.setCustomDialogVisible(false);
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
