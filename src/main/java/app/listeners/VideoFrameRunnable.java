/*
 * Runs one of eight UI steps of the video frame editor, chosen by an index fixed at construction,
 * against the given activity. The steps show the preview image, queue a VideoFrameTask of kind 5
 * on the movable view, keep the movable view from going above the top edge and click the trigger
 * view, scroll the sticker strip, and start the frame task or the frame-save task. The last two
 * steps refresh the overlays, one hiding the player controls and the other finishing the edit.
 * Most steps null-check the views they touch and throw if one is missing.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.potyvideo.library.AndExoPlayerView;

import java.util.Arrays;

import app.model.DynamicFrameListItem;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFrameRunnable implements Runnable {
    /**
     * Selects the step in run(). Any value above 6 or below 0 runs refreshOverlaysAndFinish.
     */
    public final int index;
    /**
     * Every step reads and changes this activity's views and fields.
     */
    public final CustomChooseVideoFrameActivity activity;

    private final void showPreviewImage(CustomChooseVideoFrameActivity activity) {
        Bitmap bitmap = CustomChooseVideoFrameActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(activity.progressView);
        // The progress view is removed from layout and the
        // preview image is shown.
        activity.progressView.setVisibility(View.GONE);
        Intrinsics.checkNotNull(activity.previewImageView);
        activity.previewImageView.setVisibility(View.VISIBLE);
    }

    private final void postDelayedTask(CustomChooseVideoFrameActivity activity) {
        Bitmap bitmap = CustomChooseVideoFrameActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(activity.movableView);
        // VideoFrameTask kind 5 runs later on the UI thread from the view's queue, not inside
        // this call.
        activity.movableView.post(new VideoFrameTask(activity, 5));
    }

    private final void clampAndClick(CustomChooseVideoFrameActivity activity) {
        Bitmap bitmap = CustomChooseVideoFrameActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(activity.movableView);
        // Only a negative Y is corrected, and it is set to 0: Y -12.5 becomes 0, while Y 40 stays.
        if (activity.movableView.getY() < 0.0f) {
            Intrinsics.checkNotNull(activity.movableView);
            activity.movableView.setY(0.0f);
        }
        View triggerView = activity.triggerView;
        Intrinsics.checkNotNull(triggerView);
        // Fires the trigger view's click handling directly, after the position fix above.
        triggerView.performClick();
    }

    private final void scrollStickers(CustomChooseVideoFrameActivity activity) {
        Bitmap bitmap = CustomChooseVideoFrameActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.stickerScrollView(activity.stickerContainer);
    }

    private final void startFrameTask(CustomChooseVideoFrameActivity activity) {
        Bitmap bitmap = CustomChooseVideoFrameActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Integer[] ids = new Integer[1];
        DynamicFrameListItem frame = activity.selectedFrame;
        // selectedFrame must be set. Its template id is read, but the task is given a one-element
        // array holding 1.
        Intrinsics.checkNotNull(frame);
        frame.getTemplate_id();
        ids[0] = 1;
        // Inner FrameTask, bound to this activity instance.
        CustomChooseVideoFrameActivity.FrameTask frameTask = activity.new FrameTask();
        frameTask.execute(Arrays.copyOf(ids, 1));
    }

    private final void startFrameSaveTask(CustomChooseVideoFrameActivity activity) {
        Bitmap bitmap = CustomChooseVideoFrameActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Integer[] ids = new Integer[1];
        DynamicFrameListItem frame = activity.selectedFrame;
        // Same precondition and argument as startFrameTask, but it starts FrameSaveTask.
        Intrinsics.checkNotNull(frame);
        frame.getTemplate_id();
        ids[0] = 1;
        CustomChooseVideoFrameActivity.FrameSaveTask frameSaveTask = activity.new FrameSaveTask();
        frameSaveTask.execute(Arrays.copyOf(ids, 1));
    }

    private final void refreshOverlaysHidingControls(CustomChooseVideoFrameActivity activity) {
        Bitmap bitmap = CustomChooseVideoFrameActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(activity.overlayLayout);
        // With no overlay children nothing happens, and the player controls stay as they were.
        if (activity.overlayLayout.getChildCount() != 0) {
            Intrinsics.checkNotNull(activity.playerView);
            // Player controls are hidden before the overlays are rebuilt.
            activity.playerView.setShowControllersNew(false);
            activity.unselectOverlays();
            activity.refreshOverlays();
            activity.applyOverlays();
        }
    }

    private final void refreshOverlaysAndFinish(CustomChooseVideoFrameActivity activity) {
        Bitmap bitmap = CustomChooseVideoFrameActivity.frameBitmap;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(activity.overlayLayout);
        // Overlays are rebuilt only when some exist, but finishEditing runs in both cases.
        if (activity.overlayLayout.getChildCount() != 0) {
            activity.unselectOverlays();
            activity.refreshOverlays();
            activity.applyOverlays();
        }
        activity.finishEditing();
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Indexes 0 to 6 map one to one, and any other index runs refreshOverlaysAndFinish.
        switch (this.index) {
            case 0:
                showPreviewImage(this.activity);
                break;
            case 1:
                postDelayedTask(this.activity);
                break;
            case 2:
                clampAndClick(this.activity);
                break;
            case 3:
                scrollStickers(this.activity);
                break;
            case 4:
                startFrameTask(this.activity);
                break;
            case 5:
                startFrameSaveTask(this.activity);
                break;
            case 6:
                refreshOverlaysHidingControls(this.activity);
                break;
            default:
                refreshOverlaysAndFinish(this.activity);
                break;
        }
    }

    /**
     * The activity is stored without a check. A null one fails inside the step that runs.
     */
    public VideoFrameRunnable(CustomChooseVideoFrameActivity customChooseVideoFrameActivity, int index) {
        this.index = index;
        this.activity = customChooseVideoFrameActivity;
    }
}
