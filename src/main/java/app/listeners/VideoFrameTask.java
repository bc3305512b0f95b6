/*
 * Performs one of several actions on CustomChooseVideoFrameActivity, chosen by the action code.
 * Codes 0 to 6 and 8 change touch state, views or the stored scroll position. Code 7 checks the
 * download limit, and any other code starts processing. The paths link up: when code 7 finds a
 * positive normal limit, it runs a new task with code 9 on the UI thread. Most branches touch
 * views, which Android allows only on the UI thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import app.session.helpers.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class VideoFrameTask implements Runnable {
    /**
     * Selects the branch in run; values other than 0 to 8 all take the default branch.
     */
    public final int action;
    public final CustomChooseVideoFrameActivity activity;

    public VideoFrameTask(CustomChooseVideoFrameActivity customChooseVideoFrameActivity, int i) {
        this.action = i;
        this.activity = customChooseVideoFrameActivity;
    }

    @Override
    public final void run() {
        CustomChooseVideoFrameActivity customChooseVideoFrameActivity = this.activity;
        switch (this.action) {
            case 0:
                Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                // isTouching is set at once, while hideRunnable only runs later, when the
                // handler's looper reaches it.
                customChooseVideoFrameActivity.isTouching = true;
                Handler handler = customChooseVideoFrameActivity.handler;
                Intrinsics.checkNotNull(handler);
                Runnable runnable = customChooseVideoFrameActivity.hideRunnable;
                Intrinsics.checkNotNull(runnable);
                handler.post(runnable);
                return;
            case 1:
                Bitmap bitmap2 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                View view = customChooseVideoFrameActivity.overlayFrame;
                Intrinsics.checkNotNull(view);
                // GONE removes the overlay from layout as well as hiding it.
                view.setVisibility(View.GONE);
                return;
            case 2:
                Bitmap bitmap3 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                View view2 = customChooseVideoFrameActivity.overlayFrame;
                Intrinsics.checkNotNull(view2);
                view2.setVisibility(View.GONE);
                // The overlay is hidden with GONE, and the handle is then shown with VISIBLE.
                ImageView imageView = customChooseVideoFrameActivity.handleImage;
                Intrinsics.checkNotNull(imageView);
                imageView.setVisibility(View.VISIBLE);
                return;
            case 3:
                Bitmap bitmap4 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                // Codes 3, 4 and 6 make the same call with the active sticker view.
                customChooseVideoFrameActivity.stickerScrollView(customChooseVideoFrameActivity.activeStickerView);
                return;
            case 4:
                Bitmap bitmap5 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                customChooseVideoFrameActivity.stickerScrollView(customChooseVideoFrameActivity.activeStickerView);
                return;
            case 5:
                Bitmap bitmap6 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                int[] iArr = new int[2];
                View view3 = customChooseVideoFrameActivity.scrollView;
                Intrinsics.checkNotNull(view3);
                // getLocationOnScreen fills x into index 0 and y into index 1. The y value is
                // stored twice, so a scroll view whose top is 240 pixels down sets both stickerY
                // and portraitOffset to 240.
                view3.getLocationOnScreen(iArr);
                customChooseVideoFrameActivity.stickerY = iArr[1];
                customChooseVideoFrameActivity.portraitOffset = iArr[1];
                return;
            case 6:
                Bitmap bitmap7 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                customChooseVideoFrameActivity.stickerScrollView(customChooseVideoFrameActivity.activeStickerView);
                return;
            case 7:
                Bitmap bitmap8 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                try {
                    // isPolitical chooses between the political and the normal limit. Only a value
                    // above zero lets work continue, so 0 or a negative limit shows the toast.
                    if (customChooseVideoFrameActivity.isPolitical) {
                        Integer num2 = customChooseVideoFrameActivity.politicalBusinessLimit;
                        Intrinsics.checkNotNull(num2);
                        if (num2.intValue() > 0) {
                            // runOnUiThread runs the task at once when already on the UI thread,
                            // and posts it otherwise.
                            customChooseVideoFrameActivity.runOnUiThread(new VideoFrameRunnable(customChooseVideoFrameActivity, 7));
                            return;
                        }
                    } else {
                        Integer num3 = customChooseVideoFrameActivity.normalBusinessLimit;
                        Intrinsics.checkNotNull(num3);
                        if (num3.intValue() > 0) {
                            // A positive normal limit re-enters this class with code 9, which
                            // takes the default branch below.
                            customChooseVideoFrameActivity.runOnUiThread(new VideoFrameTask(customChooseVideoFrameActivity, 9));
                            return;
                        }
                    }
                    ToastUtils.showToast(customChooseVideoFrameActivity, 0, "You have reached maximum limit of download videos.");
                    return;
                } catch (Exception e) {
                    // A null limit fails its check and lands here, like any other exception, and
                    // the only effect is that the custom dialog is hidden.
                    customChooseVideoFrameActivity.setCustomDialogVisible(false);
                    e.printStackTrace();
                    return;
                }
            case 8:
                Bitmap bitmap9 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                // Same three steps, in the same order, as the default branch runs when the
                // container has children.
                customChooseVideoFrameActivity.findActiveViewIndex();
                customChooseVideoFrameActivity.centerScrollView();
                customChooseVideoFrameActivity.clearSelectionBorders();
                return;
            default:
                Bitmap bitmap10 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                ViewGroup viewGroup = customChooseVideoFrameActivity.overlayContainer;
                Intrinsics.checkNotNull(viewGroup);
                // With an empty overlayContainer the three steps are skipped and processing starts
                // directly.
                if (viewGroup.getChildCount() != 0) {
                    customChooseVideoFrameActivity.findActiveViewIndex();
                    customChooseVideoFrameActivity.centerScrollView();
                    customChooseVideoFrameActivity.clearSelectionBorders();
                }
                // startProcessingWithDialog runs whether or not the container had children.
                customChooseVideoFrameActivity.startProcessingWithDialog();
                return;
        }
    }
}
