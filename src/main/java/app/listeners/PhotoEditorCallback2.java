package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

/**
 * Both the no-argument and the string callbacks only hide the activity's custom dialog. The string
 * is not used beyond the check.
 */
public final class PhotoEditorCallback2 extends wc.i_2 implements vc.a_2, vc.l_2 {
   public final CustomPhotoFrameEditorActivity activity;

   public PhotoEditorCallback2(CustomPhotoFrameEditorActivity activity) {
      this.activity = activity;
   }

   @Override
   public Object a() {
      this.activity.setCustomDialogVisible(false);
      return kc.i_2.a;
   }

   @Override
   public Object c(Object argument) {
      wc.h_2.f((String) argument, "it");
      this.activity.setCustomDialogVisible(false);
      return kc.i_2.a;
   }
}
