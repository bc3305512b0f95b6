package com.obbelio.app.activity;

import app.model.UploadImageResponse;

public final class CustomChooseFrameCloseHandler extends wc.i_2 implements vc.l_2 {
   public final CustomChooseFramePhotoActivity activity;

   public CustomChooseFrameCloseHandler(CustomChooseFramePhotoActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final Object c(Object value) {
      wc.h_2.f((UploadImageResponse)value, "it");
      this.activity.setCustomDialogVisible(false);
      this.activity.finish();
      return kc.i_2.a;
   }
}
