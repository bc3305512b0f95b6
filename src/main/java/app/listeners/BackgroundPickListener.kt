/*
 * Applies a tapped background drawable to every text sticker on the editor canvas whose border is
 * visible, and records the same drawable and alpha on the editor. The position indexes
 * editor.fontNames2 for the drawable id, and each canvas child that is a text sticker is checked
 * in turn.
 */
package app.listeners

import app.recycler.touch.RecyclerTouchListener
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import app.editor.text.TextStickerView as AutofitTextRel

class BackgroundPickListener(val editor: ChooseEditorFrameActivityNew) :
    RecyclerTouchListener.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val imageId = editor.fontNames2[position]
        for (i in 0 until editor.canvasLayout!!.childCount) {
            if (editor.canvasLayout!!.getChildAt(i) is AutofitTextRel) {
                val textSticker = editor.canvasLayout!!.getChildAt(i) as AutofitTextRel
                if (textSticker.getBorderVisibility()) {
                    // A seek bar left at 0 is first raised to 127, and that value then becomes the
                    // sticker's and the editor's alpha.
                    if (editor.alphaSeekBar!!.progress == 0) {
                        editor.alphaSeekBar!!.progress = 127
                    }
                    textSticker.setBgDrawable(imageId)
                    textSticker.setBgAlpha(editor.alphaSeekBar!!.progress)
                    editor.bgColor = 0
                    val textInfo = editor.canvasLayout!!.getChildAt(i) as AutofitTextRel
                    textInfo.getTextInfo().bgDrawable = imageId
                    editor.bgDrawable = textSticker.getBgDrawable()
                    editor.bgAlpha = editor.alphaSeekBar!!.progress
                }
            }
        }
    }
}
