/*
 * A picker listener that stores the selected integer in the activity's minFontSize and passes the
 * same value to tintToolIcons. Cancelling leaves the activity unchanged.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class IntSelectionListener(private val activity: CustomSaveEditorActivity) : ColorPickerDialog.ColorPickerListener {
    override fun onColorSelected(selectedInt: Int) {
        activity.minFontSize = selectedInt
        CustomSaveEditorActivity.tintToolIcons(activity, selectedInt)
    }

    override fun onCancel() {
    }
}
