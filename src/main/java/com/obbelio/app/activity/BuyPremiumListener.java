/*
 * A one-argument Kotlin function run with an UploadImageResponse; it reads nothing from the
 * response, and the arrival alone hides the dialog and finishes the activity.
 */
package com.obbelio.app.activity;

import app.model.UploadImageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress dialog and closes {@link CustomSaveEditorActivity} once the response arrives.
 */
public final class BuyPremiumListener extends Lambda implements Function1 {
   public final CustomSaveEditorActivity activity;

   public BuyPremiumListener(CustomSaveEditorActivity activity) {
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
