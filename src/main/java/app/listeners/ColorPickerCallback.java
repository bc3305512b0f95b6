/*
 * Applies a colour chosen in the colour picker as a solid background on the photo frame screen; a
 * cancelled pick changes nothing.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.jvm.internal.Intrinsics;
import app.colorpicker.ColorPickerDialog;

public final class ColorPickerCallback implements ColorPickerDialog.ColorPickerListener {
    public final CustomChooseFramePhotoActivity activity;

    public ColorPickerCallback(CustomChooseFramePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(int colorRGB) {
        CustomChooseFramePhotoActivity activity = this.activity;
        Bitmap bitmap = CustomChooseFramePhotoActivity.pendingBitmap;
        activity.getClass();
        // Integer.toHexString keeps alpha and drops leading zeros: 0xFFFF0000 gives "ffff0000",
        // while 0x0000FF00 gives "ff00".
        String hex = Integer.toHexString(colorRGB);
        Intrinsics.checkNotNullExpressionValue(hex, "toHexString(...)");
        activity.hexColor = hex;
        // Switches to solid colour mode, clears the gradient settings and resets selectedIndex
        // before ApplyBackgroundTask redraws the background.
        activity.profileType2 = "Color";
        activity.gradientColors2 = null;
        activity.gradientOrientation = null;
        activity.gradientType = "";
        activity.selectedIndex = 0;
        activity.new ApplyBackgroundTask().execute(new Void[0]);
    }

    @Override
    public final void onCancel() {
    }
}
