/*
 * Login callback that takes a String and hides LoginActivity's custom dialog, whatever the text
 * says.
 */
package app.listeners;

import com.obbelio.app.activity.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginCallback extends Lambda implements Function1 {
   public final LoginActivity activity;

   public LoginCallback(LoginActivity activity) {
       super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object argument) {
      // A null argument throws a NullPointerException before the dialog is hidden.
      Intrinsics.checkNotNullParameter((String) argument, "it");
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }
}
