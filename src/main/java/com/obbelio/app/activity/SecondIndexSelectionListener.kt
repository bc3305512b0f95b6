package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

/**
 * Passes The Color Picked In The Color Picker To The Editor
 */
class SecondIndexSelectionListener(
    private val editor: Custom_VidAct2_Editor
) : ColorPickerDialog.ColorPickerListener {

    /**
     * Forwards the picked colour straight to the editor's label colour.
     */
    override fun onColorSelected(color: Int) {
        // Handle color change here
        editor.setLabelColor(color)
    }

    /**
     * Cancelling leaves the label colour unchanged.
     */
    override fun onCancel() {

    }
}
