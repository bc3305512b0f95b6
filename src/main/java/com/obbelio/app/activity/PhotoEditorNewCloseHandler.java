/*
 * Callback run with an UploadImageResponse that closes CustomPhotoFrameEditorActivityNew without
 * reading the response or hiding any dialog.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoEditorNewCloseHandler extends Lambda implements Function1 {
   public final CustomPhotoFrameEditorActivityNew activity;

   public PhotoEditorNewCloseHandler(CustomPhotoFrameEditorActivityNew activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      // A null or wrongly typed argument throws here, before finish is reached.
      Intrinsics.checkNotNullParameter((UploadImageResponse)value, "it");
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
