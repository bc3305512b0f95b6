package com.obbelio.app.activity;

/**
 * Callback that only dismisses the editor's full-screen loader and returns kc.i_2.a.
 */
public final class PhotoEditorRefreshAction extends wc.i_2 implements vc.a_2 {
   public final CustomPhotoFrameEditorActivity activity;

   public PhotoEditorRefreshAction(CustomPhotoFrameEditorActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final Object a() {
      this.activity.dismissFullScreenLoader();
      return kc.i_2.a;
   }
}
