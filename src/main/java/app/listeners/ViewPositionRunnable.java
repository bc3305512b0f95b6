/*
 * Runnable whose mode selects one of six activity targets. Modes 0 to 4 set the Y position of a
 * view on an editor activity to its saved original, using movableView with originalY or, in mode
 * 3, scrollView with initialY, but only when offset is non-zero. The default branch, which the
 * VideoMakerActivity constructor selects with mode 5, writes offset divided by 1000 as a
 * percentage into progressText. The first constructor takes the mode explicitly, so its caller
 * must pass a BaseActivity whose runtime type matches that branch.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.photo.VideoMakerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPositionRunnable implements Runnable {
    public final int mode;
    /**
     * For modes 0 to 4 only whether this is zero matters; the default branch uses it as a progress
     * value.
     */
    public final float offset;
    public final AppCompatActivity target;

    /**
     * Modes 0 to 4 need the matching activity subclass here; a mismatch throws ClassCastException
     * when run executes.
     */
    public ViewPositionRunnable(float offset, BaseActivity baseActivity, int mode) {
        this.mode = mode;
        this.offset = offset;
        this.target = baseActivity;
    }

    @Override
    public final void run() {
        int i = this.mode;
        // z starts true and becomes false when offset is non-zero; the view moves only when z is
        // false.
        boolean z = true;
        switch (i) {
            case 0:
                ChooseEditorFrameActivityNew chooseEditorFrameActivityNew = (ChooseEditorFrameActivityNew) this.target;
                Bitmap bitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(chooseEditorFrameActivityNew, "this$0");
                if (this.offset != 0.0f) {
                    z = false;
                }
                if (!z) {
                    View view = chooseEditorFrameActivityNew.movableView;
                    Intrinsics.checkNotNull(view);
                    // Subtracting 0.0f leaves originalY unchanged, so the view goes back to its
                    // stored Y whatever the size of offset.
                    view.setY(chooseEditorFrameActivityNew.originalY - 0.0f);
                }
                return;
            case 1:
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity = (CustomChooseVideoFrameActivity) this.target;
                Bitmap bitmap2 = CustomChooseVideoFrameActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(customChooseVideoFrameActivity, "this$0");
                if (this.offset != 0.0f) {
                    z = false;
                }
                if (!z) {
                    Intrinsics.checkNotNull(customChooseVideoFrameActivity.movableView);
                    customChooseVideoFrameActivity.movableView.setY(customChooseVideoFrameActivity.originalY - 0.0f);
                }
                return;
            case 2:
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = (CustomLogoFrameEditorActivity) this.target;
                Bitmap bitmap3 = CustomLogoFrameEditorActivity.cachedBitmap1;
                Intrinsics.checkNotNullParameter(customLogoFrameEditorActivity, "this$0");
                if (this.offset != 0.0f) {
                    z = false;
                }
                if (!z) {
                    Intrinsics.checkNotNull(customLogoFrameEditorActivity.movableView);
                    customLogoFrameEditorActivity.movableView.setY(customLogoFrameEditorActivity.originalY - 0.0f);
                }
                return;
            case 3:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = (CustomPhotoFrameEditorActivity) this.target;
                Bitmap bitmap4 = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity, "this$0");
                if (this.offset != 0.0f) {
                    z = false;
                }
                if (!z) {
                    // Mode 3 moves scrollView and reads initialY, unlike the other editor modes,
                    // which use movableView and originalY.
                    Intrinsics.checkNotNull(customPhotoFrameEditorActivity.scrollView);
                    customPhotoFrameEditorActivity.scrollView.setY(customPhotoFrameEditorActivity.initialY - 0.0f);
                }
                return;
            case 4:
                CustomSaveEditorActivity customSaveEditorActivity = (CustomSaveEditorActivity) this.target;
                Bitmap bitmap5 = CustomSaveEditorActivity.sharedBitmap;
                Intrinsics.checkNotNullParameter(customSaveEditorActivity, "this$0");
                if (this.offset != 0.0f) {
                    z = false;
                }
                if (!z) {
                    Intrinsics.checkNotNull(customSaveEditorActivity.movableView);
                    customSaveEditorActivity.movableView.setY(customSaveEditorActivity.originalY - 0.0f);
                }
                return;
            default:
                ((VideoMakerActivity) this.target).progressText.setText(android.support.v4.media.b_2.stringBuilderOf("").append(((int) this.offset) / 1000).append(" %").toString());
                return;
        }
    }

    /**
     * Selects mode 5, which the switch handles in its default branch.
     */
    public ViewPositionRunnable(VideoMakerActivity videoMakerActivity, float offset) {
        this.mode = 5;
        this.target = videoMakerActivity;
        this.offset = offset;
    }
}
