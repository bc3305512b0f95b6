/*
 * Stores a picked colour in socialTextColor and then applies it through applyTextColor. Cancelling
 * changes nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class TextColorListener(
    private val activity: ChooseEditorFrameActivityNew
) : ColorPickerDialog.ColorPickerListener {
    override fun onCancel() {}
    override fun onColorSelected(colorCode: Int) {
        activity.socialTextColor = colorCode
        ChooseEditorFrameActivityNew.applyTextColor(activity, colorCode)
    }
}
