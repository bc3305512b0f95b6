package com.obbelio.app.activity;

public final class PhotoEditorRedrawAction extends wc.i_2 implements vc.a_2 {
   public final CustomPhotoFrameEditorActivity activity;

   public PhotoEditorRedrawAction(CustomPhotoFrameEditorActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final Object a() {
      this.activity.dismissFullScreenLoader();
      return kc.i_2.a;
   }
}
