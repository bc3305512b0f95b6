/*
 * Callback for an upload result on CustomPhotoFrameEditorActivity: a non-null UploadImageResponse
 * makes it hide the custom dialog and finish the activity, and the response itself is not read.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorExitCallback extends Lambda implements Function1 {
   public final CustomPhotoFrameEditorActivity activity;

   public EditorExitCallback(CustomPhotoFrameEditorActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      Intrinsics.checkNotNullParameter((UploadImageResponse)result, "it");
      // The dialog is hidden before finish is called on the activity.
      this.activity.setCustomDialogVisible(false);
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
