/*
 * Color-picker listener that stores the chosen color as the activity's first selected color and
 * applies it; cancelling changes nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class OrientationChangeListener(
    private val activity: CustomChooseFramePhotoActivity
) : ColorPickerDialog.ColorPickerListener {

    override fun onColorSelected(v: Int) {
        activity.selectedColorOne = v
        CustomChooseFramePhotoActivity.applySelectedColorOne(activity, v)
    }

    override fun onCancel() {
    }
}
