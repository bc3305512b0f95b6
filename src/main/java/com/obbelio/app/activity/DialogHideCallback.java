/*
 * Callback taking a String message, used only for a null check, that hides the Dialog stored in
 * the dialog field of its UpdateBusinessActivity.
 */
package com.obbelio.app.activity;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogHideCallback extends Lambda implements Function1 {
   public final UpdateBusinessActivity activity;

   public DialogHideCallback(UpdateBusinessActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object message) {
      Intrinsics.checkNotNullParameter((String)message, "it");
      Dialog dialog = this.activity.dialog;
      // The activity's dialog field must be set before this runs; if it is null, this check throws
      // and hide is never reached.
      Intrinsics.checkNotNull(dialog);
      dialog.hide();
      return Unit.INSTANCE;
   }
}
