/*
 * Handles a recycler item tap in one of two ways, chosen by type. Type 0 treats the activity as
 * ChooseEditorFrameActivityNew and applies the tapped font. Any other type treats it as
 * Custom_VidAct2_Editor and applies the tapped background name to every bordered text sticker on
 * its canvas.
 */
package app.listeners

import app.editor.text.TextStickerView
import app.picker.FontRecyclerAdapter
import app.recycler.touch.RecyclerTouchListener
import com.obbelio.app.BaseActivity
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.Custom_VidAct2_Editor

/**
 * Each branch casts activity, so a type that does not match the actual activity class throws
 * ClassCastException.
 */
class ItemClickListener(
    val activity: BaseActivity,
    val type: Int
) :
    RecyclerTouchListener.OnItemClickListener {
    override fun onItemClick(position: Int) {
        when (type) {
            0 -> {
                val chooseActivity = activity as ChooseEditorFrameActivityNew
                // The tapped position indexes the adapter's font list directly. The font is
                // applied before selectedPosition is updated.
                chooseActivity.setFontFamily((chooseActivity.fontAdapter as FontRecyclerAdapter).fonts[position].toString())
                (chooseActivity.fontAdapter as FontRecyclerAdapter).selectedPosition = position
            }
            else -> {
                val editorActivity = activity as Custom_VidAct2_Editor

                val selectedName = editorActivity.backgroundNames[position]
                val canvasLayout = editorActivity.canvasLayout
                val canvasLayout2 = canvasLayout
                val ch = canvasLayout2!!.childCount
                // Only TextStickerView children with borderVisibility set are changed, so several
                // bordered stickers all receive the same background.
                for (j in 0 until ch) {
                    val v = editorActivity.canvasLayout!!.getChildAt(j)
                    if (v is TextStickerView) {
                        val textSticker = v as TextStickerView
                        if (textSticker.borderVisibility) {
                            // A zero seek bar value is raised to 127 first. That value is then
                            // used both for the sticker's alpha and for the activity's stored
                            // backgroundAlpha.
                            if (editorActivity.bgAlphaSeekBar!!.progress == 0) {
                                editorActivity.bgAlphaSeekBar!!.progress = 127
                            }
                            textSticker.bgDrawable = selectedName
                            textSticker.bgAlpha = editorActivity.bgAlphaSeekBar!!.progress
                            // The colour is cleared because a drawable now stands in its place.
                            // The name is also written into the sticker's textInfo, and copied
                            // back to the activity.
                            editorActivity.backgroundColor = 0
                            (editorActivity.canvasLayout!!.getChildAt(j) as TextStickerView).textInfo!!
                                .bgDrawable = selectedName
                            editorActivity.backgroundDrawable = textSticker.bgDrawable
                            editorActivity.backgroundAlpha = editorActivity.bgAlphaSeekBar!!.progress
                        }
                    }
                }
            }
        }
    }
}
