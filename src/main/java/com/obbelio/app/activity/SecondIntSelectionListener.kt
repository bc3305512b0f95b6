/*
 * A picker listener that stores the selected integer in the activity's insertIndex and passes it
 * to updateInsertIndex. Cancelling changes nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class SecondIntSelectionListener(private val activity: CustomSaveEditorActivity) : ColorPickerDialog.ColorPickerListener {
    override fun onColorSelected(selectedInt: Int) {
        activity.insertIndex = selectedInt
        CustomSaveEditorActivity.updateInsertIndex(activity, selectedInt)
    }

    override fun onCancel() {
    }
}
