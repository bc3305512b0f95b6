/*
 * Sends a color chosen in the picker to the editor's second color handler; cancelling does
 * nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class SizePickListener(val activity: CustomLogoFrameEditorActivity): ColorPickerDialog.ColorPickerListener {
    override fun onColorSelected(color: Int) {
       CustomLogoFrameEditorActivity.applySecondPickedColor(activity, color)
    }
    override fun onCancel() {
    }
}
