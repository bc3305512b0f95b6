/*
 * Sends a color chosen in the picker dialog to the editor activity; cancelling the dialog does
 * nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class ColorPickListener(val activity: CustomLogoFrameEditorActivity): ColorPickerDialog.ColorPickerListener {
    override fun onColorSelected(color: Int) {
        CustomLogoFrameEditorActivity.applyPickedColor(activity, color)
    }
    override fun onCancel() {

    }
}
