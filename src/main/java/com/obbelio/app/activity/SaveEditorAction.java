/*
 * No-argument callback that calls dismissFullScreenLoader on the CustomSaveEditorActivity given to
 * its constructor and returns Unit, just as SaveEditorCallback does.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorAction extends Lambda implements Function0 {
   public final CustomSaveEditorActivity activity;

   public SaveEditorAction(CustomSaveEditorActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.dismissFullScreenLoader();
      return Unit.INSTANCE;
   }
}
