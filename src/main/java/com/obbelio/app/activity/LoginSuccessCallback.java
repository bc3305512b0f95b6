/*
 * A one-argument Kotlin function run with an UploadImageResponse; it reads nothing from the
 * response, and the arrival alone hides the dialog and finishes the photo frame editor.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.UploadImageResponse;

/**
 * Hides the progress dialog and closes {@link CustomPhotoFrameEditorActivity} once the response arrives.
 */
public final class LoginSuccessCallback extends Lambda implements Function1 {
   public final CustomPhotoFrameEditorActivity activity;

   public LoginSuccessCallback(CustomPhotoFrameEditorActivity activity) {
      super(1);
      this.activity = activity;
   }

   public final void invoke(UploadImageResponse it) {
      Intrinsics.checkNotNullParameter(it, "it");

      this.activity.setCustomDialogVisible(false);
      this.activity.finish();
   }

   @Override
   public final Object invoke(Object p1) {
      // The generic entry casts its argument, so anything other than an UploadImageResponse throws
      // ClassCastException.
      this.invoke((UploadImageResponse)p1);
      return Unit.INSTANCE;
   }
}
