package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

public final class PhotoFrameEditorResultHandler extends wc.i_2 implements vc.l_2 {
   public final CustomPhotoFrameEditorActivity activity;

   public PhotoFrameEditorResultHandler(CustomPhotoFrameEditorActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final Object c(Object value) {
      String message = (String)value;
      wc.h_2.f(message, "it");
      this.activity.setCustomDialogVisible(false);
      ToastUtils.showToast(this.activity, 0, message);
      this.activity.finish();
      return kc.i_2.a;
   }
}
