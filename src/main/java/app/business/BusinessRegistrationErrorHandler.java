/*
 * Error callback for adding a business. It takes the message string, hides AddBusinessFragment's
 * progress dialog, shows the message as a toast on that fragment and returns Unit.
 */
package app.business;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class BusinessRegistrationErrorHandler extends Lambda implements Function1 {
   public final AddBusinessFragment fragment;

   public BusinessRegistrationErrorHandler(AddBusinessFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object error) {
      String message = (String)error;
      Intrinsics.checkNotNullParameter(message, "it");
      Dialog dialog = this.fragment.progressDialog;
      // The dialog must already exist; a null progressDialog throws a NullPointerException here,
      // before any toast is shown.
      Intrinsics.checkNotNull(dialog);
      dialog.hide();
      ToastUtils.showToast((Fragment)this.fragment, message);
      return Unit.INSTANCE;
   }
}
