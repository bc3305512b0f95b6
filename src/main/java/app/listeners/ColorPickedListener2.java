/*
 * Connects the color picker dialog to the frame editor activity: a picked color switches the
 * activity to a plain color profile and starts a reload, while cancel does nothing.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import app.colorpicker.ColorPickerDialog;

public final class ColorPickedListener2 implements ColorPickerDialog.ColorPickerListener {
    public final ChooseEditorFrameActivityNew activity;

    public ColorPickedListener2(ChooseEditorFrameActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onColorSelected(int color) {
        // toHexString gives all eight ARGB digits for an opaque color, e.g. 0xFFFF0000 becomes
        // "ffff0000", with no leading '#'.
        String coloAsString = Integer.toHexString(color);

        activity.hexColor = coloAsString;
        activity.profile = "Color";
        activity.colorValues = null;
        activity.gradientOrientation = null;
        activity.gradientType = "";
        // The gradient fields are cleared and the position reset before the task starts, so the
        // activity's state describes only a solid color.
        activity.selectedPosition = 0;

        activity.new FontLoadTask().execute();
    }

    @Override
    public final void onCancel() {
        // Not used in this implementation
    }
}
