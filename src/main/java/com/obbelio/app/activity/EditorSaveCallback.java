/*
 * Callback taking a message String: it hides the custom dialog of its
 * CustomPhotoFrameEditorActivity, shows the message as a toast, and then finishes the activity.
 */
package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditorSaveCallback extends Lambda implements Function1 {
   public final CustomPhotoFrameEditorActivity activity;

   public EditorSaveCallback(CustomPhotoFrameEditorActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      String message = (String)result;
      // A null message throws here, so neither the dialog nor the activity changes.
      Intrinsics.checkNotNullParameter(message, "it");
      this.activity.setCustomDialogVisible(false);
      ToastUtils.showToast(this.activity, 0, message);
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
