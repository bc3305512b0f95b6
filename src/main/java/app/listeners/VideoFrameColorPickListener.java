/*
 * Receives the result of a color picker for CustomChooseVideoFrameActivity and applies it as a
 * solid color through the activity's ApplyColorTask.
 */
package app.listeners;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import app.colorpicker.ColorPickerDialog;

public final class VideoFrameColorPickListener implements ColorPickerDialog.ColorPickerListener {
    public final CustomChooseVideoFrameActivity activity;

    public VideoFrameColorPickListener(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        this.activity = customChooseVideoFrameActivity;
    }

    // Applies the picked solid color and clears any gradient settings.
    @Override
    public final void onColorSelected(int i) {
        CustomChooseVideoFrameActivity customChooseVideoFrameActivity = this.activity;
        // The ARGB int becomes unpadded lowercase hex stored in fontName; for example, 0xFFFF0000
        // gives "ffff0000" and 0x00112233 gives "112233".
        String hexString = Integer.toHexString(i);
        customChooseVideoFrameActivity.fontName = hexString;
        customChooseVideoFrameActivity.pendingOrder = "Color";
        customChooseVideoFrameActivity.gradientColors2 = null;
        customChooseVideoFrameActivity.gradientOrientation = null;
        customChooseVideoFrameActivity.gradientType = "";
        customChooseVideoFrameActivity.progressRadius = 0;
        // A new task is created on each pick and started only after all the fields above are set.
        customChooseVideoFrameActivity.new ApplyColorTask().execute(new Void[0]);
    }

    /**
     * Cancelling leaves the activity unchanged.
     */
    @Override
    public final void onCancel() {
    }
}
