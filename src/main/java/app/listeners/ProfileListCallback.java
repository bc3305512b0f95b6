package app.listeners;

import com.obbelio.app.activity.EProfileListActivity;

/**
 * Hides the activity's custom dialog when invoked.
 */
public final class ProfileListCallback extends wc.i_2 implements vc.a_2 {
   public final EProfileListActivity activity;

   public ProfileListCallback(EProfileListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object a() {
      this.activity.setCustomDialogVisible(false);
      return kc.i_2.a;
   }
}
