/*
 * No-argument callback that hides EProfileListActivity's custom dialog and returns Unit, so it
 * fits a Kotlin () -> Unit parameter.
 */
package app.listeners;

import com.obbelio.app.activity.EProfileListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileListCallback extends Lambda implements Function0 {
   public final EProfileListActivity activity;

   public ProfileListCallback(EProfileListActivity activity) {
       super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }
}
