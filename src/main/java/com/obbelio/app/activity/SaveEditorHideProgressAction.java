/*
 * A no-argument callback that hides the custom dialog of the CustomSaveEditorActivity given to its
 * constructor and returns Unit.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorHideProgressAction extends Lambda implements Function0 {
   public final CustomSaveEditorActivity activity;

   @Override
   public final Object invoke() {
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }

   public SaveEditorHideProgressAction(CustomSaveEditorActivity activity) {
       super(0);
      this.activity = activity;
   }
}
