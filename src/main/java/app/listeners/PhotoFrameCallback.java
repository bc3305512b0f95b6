/*
 * Receives colour values from a picker and passes each one unchanged to the photo frame editor
 * activity given at construction.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.listener.ValueListener;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

/**
 * Forwards a chosen colour to the photo frame editor. Mode 0 calls applyColorToFrames; any other
 * mode calls applyColorToBorders.
 */
public final class PhotoFrameCallback implements ValueListener {
    // Field
    private final int mode;
    private final CustomPhotoFrameEditorActivity activity;

    /**
     * Runs on every value the picker reports, so each change reapplies the colour immediately.
     */
    @Override
    public final void onValueChanged(int value) {
      CustomPhotoFrameEditorActivity activity;
      int temp = mode;
      switch (temp) {
            case 0:
                activity = this.activity;
                Bitmap selectedBitmap = CustomPhotoFrameEditorActivity.previewBitmap;
                // The int colour is passed through without any checking or conversion here.
                activity.applyColorToFrames(value);
                return;
            default:
                activity = this.activity;
                Bitmap frameBitmap = CustomPhotoFrameEditorActivity.previewBitmap;
                activity.applyColorToBorders(value);
        }
    }

    /**
     * The mode is stored once and read on every callback.
     */
    public PhotoFrameCallback(CustomPhotoFrameEditorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
