/*
 * Stores a picked colour in socialColor and then applies it through applyIconTint. Cancelling
 * changes nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class IconColorListener(
    private val activity: ChooseEditorFrameActivityNew
) : ColorPickerDialog.ColorPickerListener {
    override fun onCancel() {}
    override fun onColorSelected(colorCode: Int) {
        activity.socialColor = colorCode
        ChooseEditorFrameActivityNew.applyIconTint(activity, colorCode)
    }
}
