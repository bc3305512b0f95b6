/*
 * Turns a colour chosen in the picker dialog into a solid fill on CustomSaveEditorActivity:
 * onColorSelected stores the colour as hex, clears the gradient fields and starts the activity's
 * ApplyColorTask, while onCancel leaves the activity unchanged.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomSaveEditorActivity;

import app.colorpicker.ColorPickerDialog.ColorPickerListener;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickHandler implements ColorPickerListener {
    public final CustomSaveEditorActivity activity;

    @Override
    public final void onColorSelected(int color) {
        CustomSaveEditorActivity customSaveEditorActivity = this.activity;
        Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
        // toHexString prints the int as unsigned and unpadded, so opaque red 0xFFFF0000 becomes
        // "ffff0000" but 0 becomes just "0".
        String hexString = Integer.toHexString(color);
        Intrinsics.checkNotNullExpressionValue(hexString, "toHexString(...)");
        customSaveEditorActivity.colorType = hexString;
        customSaveEditorActivity.currentText = "Color";
        customSaveEditorActivity.gradientColors2 = null;
        customSaveEditorActivity.gradientOrientation = null;
        customSaveEditorActivity.gradientType = "";
        customSaveEditorActivity.progressRadius2 = 0;
        customSaveEditorActivity.new ApplyColorTask().execute(new Void[0]);
    }

    @Override
    public final void onCancel() {
    }

    public ColorPickHandler(CustomSaveEditorActivity customSaveEditorActivity) {
        this.activity = customSaveEditorActivity;
    }
}
