/*
 * Applies a colour chosen in the colour picker as a plain-colour background of the photo-frame
 * editor. It clears any gradient settings and the corner radius, then starts the editor's
 * background task. Cancelling the picker changes nothing.
 */
package app.listeners;

import android.graphics.Bitmap;

import app.colorpicker.ColorPickerDialog;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickCallback implements ColorPickerDialog.ColorPickerListener {
    public final CustomPhotoFrameEditorActivityNew editor;

    public ColorPickCallback(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        this.editor = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final void onColorSelected(int i) {
        CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.editor;
        Bitmap bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap;
        customPhotoFrameEditorActivityNew.getClass();
        // The colour int becomes lowercase hex with no padding, e.g. opaque red 0xFFFF0000 gives
        // "ffff0000".
        String hexString = Integer.toHexString(i);
        Intrinsics.checkNotNullExpressionValue(hexString, "toHexString(...)");
        customPhotoFrameEditorActivityNew.backgroundName2 = hexString;
        customPhotoFrameEditorActivityNew.backgroundType = "Color";
        // Gradient fields are reset together with the type, so none of the earlier gradient
        // settings are kept.
        customPhotoFrameEditorActivityNew.gradientColors = null;
        customPhotoFrameEditorActivityNew.gradientOrientation = null;
        customPhotoFrameEditorActivityNew.gradientType = "";
        customPhotoFrameEditorActivityNew.cornerRadius2 = 0;
        // Started only after every field above is set.
        customPhotoFrameEditorActivityNew.new BackgroundTask().execute(new Void[0]);
    }

    @Override
    public final void onCancel() {
    }
}
