/*
 * Color picker callback that forwards a chosen color to
 * CustomChooseVideoFrameActivity.applyIconTint for the held activity; cancelling does nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class VideoFrameSelectListener(val activity: CustomChooseVideoFrameActivity) :
    ColorPickerDialog.ColorPickerListener {
    override fun onColorSelected(color: Int) {
        CustomChooseVideoFrameActivity.applyIconTint(activity, color)
    }

    override fun onCancel() {
    }
}
