/*
 * Colour-picker listener for the photo frame editor. A picked colour becomes the frame's solid
 * background and a background rebuild starts; cancelling leaves every field unchanged.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import app.colorpicker.ColorPickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerCallback2 implements ColorPickerDialog.ColorPickerListener{
   public ColorPickerCallback2 (CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity) {
        this.activity=customPhotoFrameEditorActivity;
    }

    public final CustomPhotoFrameEditorActivity activity;

   // Switches the frame background to the picked solid color.
   @Override
   public final void onColorSelected(int i) {
      CustomPhotoFrameEditorActivity editorActivity = this.activity;
      Bitmap frameBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
      editorActivity.getClass();
      // The colour int becomes lowercase hex without zero padding; for example, 0xFF3366CC gives
      // "ff3366cc" and 0x00FF00 gives "ff00".
      String hexString = Integer.toHexString(i);
      Intrinsics.checkNotNullExpressionValue(hexString, "toHexString(...)");
      editorActivity.hexColor = hexString;
      editorActivity.currentFrame2 = "Color";
      // Gradient colours, orientation, type and radius are cleared so no earlier gradient setting
      // stays with the new colour.
      editorActivity.colorArray = null;
      editorActivity.gradientOrientation2 = null;
      editorActivity.gradientType = "";
      editorActivity.progressRadius2 = 0;
      // BackgroundBuildTask is an inner class of the activity, so it is created through the
      // activity instance and started only after every field above is set.
      editorActivity.new BackgroundBuildTask().execute(new Void[0]);
   }

   @Override
   public final void onCancel() {
   }
}
