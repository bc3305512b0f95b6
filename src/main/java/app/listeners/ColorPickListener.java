/*
 * Applies a picked color to the video editor. The color becomes a hex string, the editor switches
 * to a plain "Color" background with its gradient settings cleared, and a new BackgroundLoadTask
 * starts to redraw it.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.Custom_VidAct2_Editor;

import app.colorpicker.ColorPickerDialog;
import kotlin.jvm.internal.Intrinsics;

    public final class ColorPickListener implements ColorPickerDialog.ColorPickerListener {
        public final Custom_VidAct2_Editor editor;

        public ColorPickListener(Custom_VidAct2_Editor editor) {
            this.editor = editor;
        }

        @Override
        public final void onColorSelected(int i) {
            Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
            // Integer.toHexString keeps the alpha byte and adds no '#': opaque red 0xFFFF0000
            // gives "ffff0000".
            String hex = Integer.toHexString(i);
            Intrinsics.checkNotNullExpressionValue(hex, "toHexString(...)");
            editor.hex = hex;
            editor.profile = "Color";
            editor.gradientColors2 = null;
            editor.gradientOrientation = null;
            editor.gradientType = "";
            editor.progressRadius = 0;
            // A new task is created on every pick, because an AsyncTask-style task can run only
            // once.
            editor.new BackgroundLoadTask().execute(new Void[0]);
        }

        @Override
        public final void onCancel() {
        }
    }
