/*
 * No-argument callback for the photo frame editor that hides the activity's custom dialog and
 * returns Unit; it reads no other state.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoEditorDismissTask extends Lambda<Unit> implements Function0<Unit> {
  public final CustomPhotoFrameEditorActivity activity;

  public PhotoEditorDismissTask(CustomPhotoFrameEditorActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public final Unit invoke() {
    activity.setCustomDialogVisible(false);
    return Unit.INSTANCE;
  }
}
