package com.obbelio.app.activity;

import core.Unit;
import functions.Function0;
import internal.Lambda;

/**
 * Callback that hides the activity's custom progress dialog when invoked.
 */
public final class SaveEditorHideProgressAction extends Lambda implements Function0 {
   public final CustomSaveEditorActivity activity;

   @Override
   public final Object invoke() {
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }

   public SaveEditorHideProgressAction(CustomSaveEditorActivity activity) {
      this.activity = activity;
   }
}
