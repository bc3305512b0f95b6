package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class PhotoEditorTextColorListener(val activity: CustomPhotoFrameEditorActivityNew) : ColorPickerDialog.ColorPickerListener {

    /**
     * defaultColor is later sent as socialTextColor. Cancelling leaves both it and the label color
     * unchanged.
     */
    override fun onColorSelected(value: Int) {
        activity.defaultColor = value  // Set default color in activity
        CustomPhotoFrameEditorActivityNew.applyLabelColor(activity, value)  // Apply label color based on selected value
    }

    override fun onCancel() {
        // No action needed on cancel
    }
}
