/*
 * Kotlin no-argument callback that hides the home screen's custom dialog and returns Unit, so it
 * can be passed wherever a Function0 is expected.
 */
package app.listeners;

import com.obbelio.app.activity.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Hides the custom dialog of the home screen.
 */
public final class HomeLogoutCallback extends Lambda implements Function0 {
   public final HomeActivity activity;

    @Override
    public final Object invoke() {
        this.activity.setCustomDialogVisible(false);
       return Unit.INSTANCE;
    }

   public HomeLogoutCallback(HomeActivity activity) {
      super(0);
      this.activity = activity;
   }
}
