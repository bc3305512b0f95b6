/*
 * Handles a pick from a grid picker by taking the name at the chosen position in the activity's
 * fontNames. It applies that name as the background drawable of every text sticker whose border is
 * visible. It also writes the background, its alpha and a zero background colour back to the
 * activity. With several bordered stickers, the activity fields end up holding the last one's
 * values.
 */
package app.listeners

import android.view.View
import app.editor.text.TextStickerView
import app.picker.GridTouchListener as GridPicker
import com.obbelio.app.activity.CustomChooseFramePhotoActivity

class FrameBackgroundSelector(
    val activity: CustomChooseFramePhotoActivity
) : GridPicker.OnItemSelectListener {
    override fun onItemSelected(fontpos: Int) {
        val selectedFont: String = activity.fontNames[fontpos]
        val count: Int = activity.canvasLayout!!.getChildCount()
        for (i in 0 until count) {
            val view: View = activity.canvasLayout!!.getChildAt(i)
            if (view is TextStickerView) {
                if (view.getBorderVisibility()) {
                    // With a progress of 0, the new background would be applied fully transparent,
                    // so the bar is first raised to 127 and that value is used as the alpha.
                    if (activity.bgAlphaSeekBar!!.getProgress() == 0) {
                        activity.bgAlphaSeekBar!!.setProgress(127)
                    }
                    view.setBgDrawable(selectedFont)
                    view.setBgAlpha(activity.bgAlphaSeekBar!!.getProgress())
                    activity.bgColor = 0
                    (activity.canvasLayout!!.getChildAt(i) as TextStickerView).getTextInfo()
                        .bgDrawable = selectedFont
                    activity.backgroundDrawable = view.getBgDrawable()
                    activity.bgAlpha = activity.bgAlphaSeekBar!!.getProgress()
                }
            }
        }
    }
}
