/*
 * Color picker callback that forwards a chosen color to
 * CustomChooseVideoFrameActivity.applyTextColor for the held activity; cancelling does nothing.
 */
package com.obbelio.app.activity

import app.colorpicker.ColorPickerDialog

class VideoFrameIndexListener(val activity: CustomChooseVideoFrameActivity) :
    ColorPickerDialog.ColorPickerListener {
    override fun onColorSelected(color: Int) {
        CustomChooseVideoFrameActivity.applyTextColor(activity, color)
    }

    override fun onCancel() {
    }
}
