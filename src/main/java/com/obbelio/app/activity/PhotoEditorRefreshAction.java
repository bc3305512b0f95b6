/*
 * Uses the raw Function0 type, so its invoke returns Object, while PhotoEditorRedrawAction and
 * PhotoEditorUpdateAction do the same work through a Unit-typed invoke.
 */
package com.obbelio.app.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that only dismisses the editor's full-screen loader and returns Unit.INSTANCE.
 */
public final class PhotoEditorRefreshAction extends Lambda implements Function0 {
   public final CustomPhotoFrameEditorActivity activity;

   public PhotoEditorRefreshAction(CustomPhotoFrameEditorActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      this.activity.dismissFullScreenLoader();
      return Unit.INSTANCE;
   }
}
