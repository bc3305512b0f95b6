/*
 * Color-picker listener that stores the chosen color as the activity's second selected color and
 * applies it; cancelling changes nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class ProgressRadiusChangeListener(
    private val activity: CustomChooseFramePhotoActivity
) : ColorPickerDialog.ColorPickerListener {

    override fun onColorSelected(v: Int) {
        activity.selectedColorTwo = v
        CustomChooseFramePhotoActivity.applySelectedColorTwo(activity, v)
    }

    override fun onCancel() {
    }
}
