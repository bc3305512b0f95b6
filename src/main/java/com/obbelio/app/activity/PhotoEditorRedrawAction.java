/*
 * No-argument callback that dismisses CustomPhotoFrameEditorActivity's full-screen loader through
 * a Unit-typed invoke, with the same effect as PhotoEditorUpdateAction.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoEditorRedrawAction extends Lambda<Unit> implements Function0<Unit> {
   public final CustomPhotoFrameEditorActivity activity;

   public PhotoEditorRedrawAction(CustomPhotoFrameEditorActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      this.activity.dismissFullScreenLoader();
      return Unit.INSTANCE;
   }
}
