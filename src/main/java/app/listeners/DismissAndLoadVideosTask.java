/*
 * Callback for the video frame screen that serves two Kotlin function shapes. The no-argument form
 * dismisses the activity's dialog2. The one-argument form takes a GraphicsResponse, hides the
 * custom dialog, fills both the frame and the background lists from its data, and marks the first
 * entry of each selected before refreshing the screen.
 */
package app.listeners;

import android.widget.Toast;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import app.model.GraphicListItem;
import app.model.GraphicsResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class DismissAndLoadVideosTask extends Lambda<Unit> implements Function1<GraphicsResponse, Unit>, Function0<Unit> {
  public final CustomChooseVideoFrameActivity activity;

  public DismissAndLoadVideosTask(CustomChooseVideoFrameActivity activity) {
    // Arity 1 is reported for both invoke forms.
    super(1);
    this.activity = activity;
  }

  @Override
  public Unit invoke() {
    activity.dialog2.dismiss();
    return Unit.INSTANCE;
  }

  @Override
  public Unit invoke(GraphicsResponse graphicsResponse) {
    final boolean status = graphicsResponse.getStatus();
    // On a false status the lists stay as they were and only the dialog is hidden.
    if (status == true) {
      activity.setCustomDialogVisible(false);
      try {
        ArrayList<GraphicListItem> frames = graphicsResponse.getData();
        Intrinsics.checkNotNull(frames);
        activity.frameItems = frames;
        ArrayList<GraphicListItem> backgrounds = graphicsResponse.getData();
        Intrinsics.checkNotNull(backgrounds);
        activity.backgroundItems = backgrounds;

        // Preselect the first frame and the first background
        GraphicListItem firstFrame = activity.frameItems.get(0);
        Intrinsics.checkNotNull(firstFrame);
        firstFrame.set_selected(Boolean.TRUE);
        GraphicListItem firstBackground = activity.backgroundItems.get(0);
        Intrinsics.checkNotNull(firstBackground);
        firstBackground.set_selected(Boolean.TRUE);
        CustomChooseVideoFrameActivity.refreshSelection(activity);
      } catch (Exception ignored) {
        Toast.makeText(this.activity, "No graphics available", Toast.LENGTH_SHORT).show();
      }
    } else {
      activity.setCustomDialogVisible(false);
    }

    return Unit.INSTANCE;
  }
}
