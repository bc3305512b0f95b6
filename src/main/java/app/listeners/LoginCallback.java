package app.listeners;

import com.obbelio.app.activity.LoginActivity;

/**
 * Hides the login activity's custom dialog. The string argument is not used beyond the check.
 */
public final class LoginCallback extends wc.i_2 implements vc.l_2 {
   public final LoginActivity activity;

   public LoginCallback(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object c(Object argument) {
      wc.h_2.f((String) argument, "it");
      this.activity.setCustomDialogVisible(false);
      return kc.i_2.a;
   }
}
