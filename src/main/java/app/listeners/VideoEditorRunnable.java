/*
 * Runnable that performs one of several UI steps on a video editor, chosen by mode. The steps
 * include resetting scroll and clicking the preview, hiding the progress view, starting a template
 * task, measuring the scroll container's screen position, scrolling to the selected sticker, and
 * preparing the canvas for saving. Mode 8 stops playing audio and then posts mode 9 to the UI
 * thread, so the two run as a chain that ends in showSaveProgress. Every step touches views, which
 * Android allows only on the UI thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.model.DynamicFrameListItem;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.potyvideo.library.AndExoPlayerView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEditorRunnable implements Runnable {
    public final Custom_VidAct2_Editor editor;
    public final int mode;

    /**
     * mode picks the UI step; it is not a position.
     */
    public VideoEditorRunnable(Custom_VidAct2_Editor custom_VidAct2_Editor, int mode) {
        this.mode = mode;
        this.editor = custom_VidAct2_Editor;
    }

    @Override
    public final void run() {
        // Both template tasks receive this boxed 1 as their only argument.
        Integer num = 1;
        switch (this.mode) {
            case 0:
                Custom_VidAct2_Editor custom_VidAct2_Editor = this.editor;
                Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor, "this$0");
                Intrinsics.checkNotNull(custom_VidAct2_Editor.scrollContainer);
                // Only a negative Y is pulled back to 0, so a container scrolled above the top
                // snaps into place while positive offsets are kept. The preview is then clicked as
                // if tapped.
                if (custom_VidAct2_Editor.scrollContainer.getY() < 0.0f) {
                    Intrinsics.checkNotNull(custom_VidAct2_Editor.scrollContainer);
                    custom_VidAct2_Editor.scrollContainer.setY(0.0f);
                }
                Intrinsics.checkNotNull(custom_VidAct2_Editor.previewImage);
                custom_VidAct2_Editor.previewImage.performClick();
                return;
            case 1:
                Custom_VidAct2_Editor custom_VidAct2_Editor2 = this.editor;
                Bitmap bitmap2 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor2, "this$0");
                View view4 = custom_VidAct2_Editor2.progressView;
                Intrinsics.checkNotNull(view4);
                // GONE removes the progress view from layout rather than just hiding it, so
                // neighbouring views can take its space.
                view4.setVisibility(View.GONE);
                return;
            case 2:
                Custom_VidAct2_Editor custom_VidAct2_Editor3 = this.editor;
                Bitmap bitmap3 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor3, "this$0");
                View view5 = custom_VidAct2_Editor3.progressView;
                Intrinsics.checkNotNull(view5);
                view5.setVisibility(View.GONE);
                Intrinsics.checkNotNull(custom_VidAct2_Editor3.mainImage);
                // Mode 2 hides the progress view and shows mainImage.
                custom_VidAct2_Editor3.mainImage.setVisibility(View.VISIBLE);
                return;
            case 3:
                Custom_VidAct2_Editor custom_VidAct2_Editor4 = this.editor;
                Bitmap bitmap4 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor4, "this$0");
                Integer[] numArr = new Integer[1];
                // selectedTemplate must be non-null before mode 3 runs, or this check throws
                // before the task starts.
                Intrinsics.checkNotNull(custom_VidAct2_Editor4.selectedTemplate);
                custom_VidAct2_Editor4.selectedTemplate.getTemplate_id();
                numArr[0] = num;
                // TemplateLoadTask is an inner class, so it is created through the editor
                // instance. Arrays.copyOf hands it a fresh one-element array.
                custom_VidAct2_Editor4.new TemplateLoadTask().execute(Arrays.copyOf(numArr, 1));
                return;
            case 4:
                Custom_VidAct2_Editor custom_VidAct2_Editor5 = this.editor;
                Bitmap bitmap5 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor5, "this$0");
                int[] iArr = new int[2];
                Intrinsics.checkNotNull(custom_VidAct2_Editor5.scrollContainer);
                // getLocationOnScreen fills the array with x then y in pixels. Only y, at index 1,
                // is kept, and it goes into both screenOffsetY and rotationOffset. Example: a
                // container whose top sits 240 pixels down the screen sets both fields to 240.
                custom_VidAct2_Editor5.scrollContainer.getLocationOnScreen(iArr);
                custom_VidAct2_Editor5.screenOffsetY = iArr[1];
                custom_VidAct2_Editor5.rotationOffset = iArr[1];
                return;
            case 5:
                Custom_VidAct2_Editor custom_VidAct2_Editor6 = this.editor;
                Bitmap bitmap6 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor6, "this$0");
                // Modes 5 and 6 do the same step: pass currentSelectedView, as it is when this
                // runs, to stickerScrollView.
                custom_VidAct2_Editor6.stickerScrollView(custom_VidAct2_Editor6.currentSelectedView);
                return;
            case 6:
                Custom_VidAct2_Editor custom_VidAct2_Editor7 = this.editor;
                Bitmap bitmap7 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor7, "this$0");
                custom_VidAct2_Editor7.stickerScrollView(custom_VidAct2_Editor7.currentSelectedView);
                return;
            case 7:
                Custom_VidAct2_Editor custom_VidAct2_Editor8 = this.editor;
                Bitmap bitmap8 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor8, "this$0");
                Integer[] numArr2 = new Integer[1];
                Intrinsics.checkNotNull(custom_VidAct2_Editor8.selectedTemplate);
                custom_VidAct2_Editor8.selectedTemplate.getTemplate_id();
                numArr2[0] = num;
                // Mode 7 matches mode 3 but starts TemplateRenderTask instead.
                custom_VidAct2_Editor8.new TemplateRenderTask().execute(Arrays.copyOf(numArr2, 1));
                return;
            case 8:
                Custom_VidAct2_Editor custom_VidAct2_Editor9 = this.editor;
                Bitmap bitmap9 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor9, "this$0");
                // Any exception in the audio check hides the loader and ends the chain, so mode 9
                // is not posted.
                try {
                    // A null audioReady throws inside the try and is caught like any other
                    // failure.
                    Intrinsics.checkNotNull(custom_VidAct2_Editor9.audioReady);
                    if (custom_VidAct2_Editor9.audioReady.booleanValue()) {
                        MediaPlayer mediaPlayer = custom_VidAct2_Editor9.mediaPlayer;
                        // The player is stopped only when audio is ready, a player exists and it
                        // is playing. Otherwise the chain moves straight to mode 9.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            Intrinsics.checkNotNull(custom_VidAct2_Editor9.mediaPlayer);
                            custom_VidAct2_Editor9.mediaPlayer.stop();
                        }
                    }
                    // runOnUiThread runs mode 9 at once if already on the UI thread, and otherwise
                    // queues it.
                    custom_VidAct2_Editor9.runOnUiThread(new VideoEditorRunnable(custom_VidAct2_Editor9, 9));
                    return;
                } catch (Exception e) {
                    custom_VidAct2_Editor9.setCustomDialogVisible(false);
                    e.printStackTrace();
                    return;
                }
            case 9:
                Custom_VidAct2_Editor custom_VidAct2_Editor10 = this.editor;
                Bitmap bitmap10 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor10, "this$0");
                Intrinsics.checkNotNull(custom_VidAct2_Editor10.canvasLayout);
                // With no children on the canvas, the control, border and scroll steps are skipped
                // and only the save progress is shown.
                if (custom_VidAct2_Editor10.canvasLayout.getChildCount() != 0) {
                    Intrinsics.checkNotNull(custom_VidAct2_Editor10.videoPlayerView);
                    custom_VidAct2_Editor10.videoPlayerView.setShowControllersNew(false);
                    custom_VidAct2_Editor10.findActiveViewIndex();
                    custom_VidAct2_Editor10.centerScrollView();
                    custom_VidAct2_Editor10.hideAllBorders();
                }
                custom_VidAct2_Editor10.showSaveProgress();
                return;
            default:
                // Any other mode repeats mode 9's canvas steps, without hiding player controls and
                // without showing save progress.
                Custom_VidAct2_Editor custom_VidAct2_Editor11 = this.editor;
                Bitmap bitmap11 = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(custom_VidAct2_Editor11, "this$0");
                Intrinsics.checkNotNull(custom_VidAct2_Editor11.canvasLayout);
                if (custom_VidAct2_Editor11.canvasLayout.getChildCount() != 0) {
                    custom_VidAct2_Editor11.findActiveViewIndex();
                    custom_VidAct2_Editor11.centerScrollView();
                    custom_VidAct2_Editor11.hideAllBorders();
                    return;
                }
                return;
        }
    }
}
