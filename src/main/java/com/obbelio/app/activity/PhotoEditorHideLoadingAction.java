package com.obbelio.app.activity;

public final class PhotoEditorHideLoadingAction extends wc.i_2 implements vc.a_2 {
   public final CustomPhotoFrameEditorActivity activity;

   public PhotoEditorHideLoadingAction(CustomPhotoFrameEditorActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final Object a() {
      this.activity.setCustomDialogVisible(false);
      return kc.i_2.a;
   }
}
