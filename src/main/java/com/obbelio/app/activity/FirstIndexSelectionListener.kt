package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

/**
 * Passes The Color Picked In The Color Picker To The Editor
 */
class FirstIndexSelectionListener(
    private val editor: Custom_VidAct2_Editor
) : ColorPickerDialog.ColorPickerListener {

    /**
     * Forwards the picked colour straight to the editor's tool icon tint.
     */
    override fun onColorSelected(color: Int) {
        // Handle color change here
        editor.setToolIconTint(color)
    }

    /**
     * Cancelling leaves the tool icon tint unchanged.
     */
    override fun onCancel() {

    }
}
