/*
 * One-argument callback for the logo frame editor that ignores the string it receives and only
 * hides the activity's custom dialog, returning Unit.
 */
package app.listeners;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissOnResultTask extends Lambda<Unit> implements Function1<String, Unit> {
  public final CustomLogoFrameEditorActivity activity;

  public DismissOnResultTask(CustomLogoFrameEditorActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Unit invoke(String it) {
    activity.setCustomDialogVisible(false);
    return Unit.INSTANCE;
  }
}
