/*
 * A zero-argument Kotlin function bound to one activity; each call passes false to
 * setCustomDialogVisible, returns Unit.INSTANCE and does nothing else itself.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the progress dialog of {@link CustomChooseFramePhotoActivity}.
 */
public final class HideDialogCallback extends Lambda implements Function0 {
   public final CustomChooseFramePhotoActivity activity;

   public HideDialogCallback(CustomChooseFramePhotoActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }
}
