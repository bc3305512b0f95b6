package com.obbelio.app.activity;

import app.session.helpers.ToastUtils;

public final class PhotoEditorNewResultHandler extends wc.i_2 implements vc.l_2 {
   public final CustomPhotoFrameEditorActivityNew activity;

   public PhotoEditorNewResultHandler(CustomPhotoFrameEditorActivityNew activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final Object c(Object value) {
      String message = (String)value;
      wc.h_2.f(message, "it");
      ToastUtils.showToast(this.activity, 0, message);
      this.activity.finish();
      return kc.i_2.a;
   }
}
