package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class PhotoEditorIconColorListener(val activity: CustomPhotoFrameEditorActivityNew) : ColorPickerDialog.ColorPickerListener {

    /**
     * colorValue2 is later sent as socialIconColor. Cancelling leaves both it and the tint
     * unchanged.
     */
    override fun onColorSelected(value: Int) {
        activity.colorValue2 = value  // Set color value in activity
        CustomPhotoFrameEditorActivityNew.applyIconTint(activity, value)  // Apply icon tint based on selected color
    }

    override fun onCancel() {
        // No action needed on cancel
    }
}
