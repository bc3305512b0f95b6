/*
 * Hides CustomPhotoFrameEditorActivity's custom dialog when invoked with no argument or with a
 * String. super(0) declares arity 0 to Kotlin's Lambda, although both Function0 and Function1 are
 * implemented.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoEditorCallback2 extends Lambda implements Function0, Function1 {
   public final CustomPhotoFrameEditorActivity activity;

   public PhotoEditorCallback2(CustomPhotoFrameEditorActivity activity) {
       super(0);
      this.activity = activity;
   }

   @Override
   public Object invoke() {
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object argument) {
      // A null argument throws here, leaving the dialog visible.
      Intrinsics.checkNotNullParameter((String) argument, "it");
      this.activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
   }
}
