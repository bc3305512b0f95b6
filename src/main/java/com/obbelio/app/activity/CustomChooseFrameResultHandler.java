/*
 * Callback run with a message string that hides the loading dialog, shows the message as a short
 * toast and closes CustomChooseFramePhotoActivity.
 */
package com.obbelio.app.activity;

import android.widget.Toast;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomChooseFrameResultHandler extends Lambda implements Function1 {
   public final CustomChooseFramePhotoActivity activity;

   public CustomChooseFrameResultHandler(CustomChooseFramePhotoActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      String message = (String)value;
      // A null message fails this check before the dialog, toast or finish is touched.
      Intrinsics.checkNotNullParameter(message, "it");
      this.activity.setCustomDialogVisible(false);
      ToastUtils.showToast(this.activity, Toast.LENGTH_SHORT, message);
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
