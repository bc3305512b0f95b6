/*
 * Applies the selected grid item's background, taken from buttonTextIds at the same index, to
 * every bordered TextStickerView on canvasLayout3. It follows the same steps as the background
 * branch of ItemClickListener, with the state written to CustomSaveEditorActivity.
 */
package app.listeners

import app.editor.text.TextStickerView
import app.picker.GridTouchListener
import com.obbelio.app.activity.CustomSaveEditorActivity

class SaveEditorBgListener(val saveEditorActivity: CustomSaveEditorActivity) :
    GridTouchListener.OnItemSelectListener {
    override fun onItemSelected(i: Int) {
        val drawableBtn = saveEditorActivity.buttonTextIds[i]
        val frameLayout = saveEditorActivity.canvasLayout3
        val frameLayout2 = frameLayout
        val ch = frameLayout2!!.childCount
        for (j in 0 until ch) {
            val v = saveEditorActivity.canvasLayout3!!.getChildAt(j)
            if (v is TextStickerView) {
                val textSticker = v as TextStickerView
                // Non-text children and stickers without a visible border are left unchanged.
                if (textSticker.borderVisibility) {
                    // A zero alpha is raised to 127 before use, so the picked background is not
                    // applied fully transparent.
                    if (saveEditorActivity.bgAlphaSeekBar!!.progress == 0) {
                        saveEditorActivity.bgAlphaSeekBar!!.progress = 127
                    }
                    textSticker.bgDrawable = drawableBtn
                    textSticker.bgAlpha = saveEditorActivity.bgAlphaSeekBar!!.progress
                    // bgColor is reset to 0, and the drawable and alpha are copied back to the
                    // activity. When several stickers match, all of them write the same values.
                    saveEditorActivity.bgColor = 0
                    (saveEditorActivity.canvasLayout3!!.getChildAt(j) as TextStickerView).textInfo!!
                        .bgDrawable = drawableBtn
                    saveEditorActivity.bgDrawable = textSticker.bgDrawable
                    saveEditorActivity.bgAlpha = saveEditorActivity.bgAlphaSeekBar!!.progress
                }
            }
        }
    }

}
