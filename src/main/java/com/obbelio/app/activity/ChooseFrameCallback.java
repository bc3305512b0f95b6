/*
 * No-argument callback that hides the custom dialog of the CustomChooseFramePhotoActivity it was
 * built with and returns Unit; the activity itself stays open.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameCallback extends Lambda implements Function0 {
   public final CustomChooseFramePhotoActivity activity;

   public ChooseFrameCallback(CustomChooseFramePhotoActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }
}
