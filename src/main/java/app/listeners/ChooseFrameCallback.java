/*
 * Forwards a picked colour value to the frame photo activity. Mode 0 applies it as the shadow
 * colour; any other mode applies it as the background colour. The mode is fixed when the object is
 * built.
 */
package app.listeners;

import android.graphics.Bitmap;
import app.listener.ValueListener;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

public final class ChooseFrameCallback implements ValueListener {
    // Fields
    private final int mode;
    private final CustomChooseFramePhotoActivity activity;

    @Override
    public final void onValueChanged(int value) {
        Bitmap bitmap;
        // The mode is checked on every value change, so one instance always feeds the same target.
        switch (mode) {
            case 0:
                bitmap = CustomChooseFramePhotoActivity.previewBitmap;
                this.activity.applyShadowColor(value);
                return;
            default:
                bitmap = CustomChooseFramePhotoActivity.previewBitmap;
                this.activity.applyBackgroundColor(value);
                return;
        }
    }

    /**
     * One class serves two pickers. Only a mode of 0 is treated specially.
     */
    public ChooseFrameCallback(CustomChooseFramePhotoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
