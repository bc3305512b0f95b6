/*
 * Turns a colour chosen in ColorPickerDialog into a solid-colour background on
 * CustomLogoFrameEditorActivity and starts a FontLoadTask to redraw; cancelling does nothing.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.colorpicker.ColorPickerDialog;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickedListener implements ColorPickerDialog.ColorPickerListener {
    public final CustomLogoFrameEditorActivity activity;


    public ColorPickedListener(CustomLogoFrameEditorActivity activity) {

        this.activity = activity;
    }

    // switches the background to the picked solid color
    @Override
    public final void onColorSelected(int color) {

        CustomLogoFrameEditorActivity editor = this.activity;
        Bitmap cachedBitmap = CustomLogoFrameEditorActivity.cachedBitmap1;
        // toHexString gives unpadded ARGB hex: opaque red 0xFFFF0000 becomes "ffff0000", while a
        // colour with zero alpha loses its leading zeros.
        String hex = Integer.toHexString(color);
        Intrinsics.checkNotNullExpressionValue(hex, "toHexString(...)");

        editor.hexColor = hex;
        // Switching to "Color" also clears the swatches, gradient orientation and gradient type,
        // so no earlier gradient settings remain set.
        editor.backgroundProfile = "Color";
        editor.colorSwatches = null;
        editor.gradientOrientation = null;
        editor.gradientType = "";
        editor.pendingIndex = 0;
        editor.new FontLoadTask().execute(new Void[0]);
    }

    @Override
    public final void onCancel() {

    }
}
