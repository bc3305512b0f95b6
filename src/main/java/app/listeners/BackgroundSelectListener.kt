/*
 * Handles a tap in a background list in one of two ways, chosen by mode. Mode 0 takes an overlay
 * name from BitmapUtil.groupW and sets the matching drawable as the editor's background. Any other
 * mode applies a drawable id from buttonTextIds to each bordered text sticker on the video-frame
 * overlay, and stores that id and the alpha on the activity.
 */
package app.listeners

import app.db.BitmapUtil
import app.recycler.touch.RecyclerTouchListener
import com.obbelio.app.BaseActivity
import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import app.editor.text.TextStickerView as AutofitTextRel

class BackgroundSelectListener(val host: BaseActivity, val mode: Int) :
    RecyclerTouchListener.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // The cast in each branch throws ClassCastException if host is not the activity type that
        // branch expects.
        when (mode) {
            0 -> {
                val editor = host as ChooseEditorFrameActivityNew
                // The name is stored on the editor before the lookup; getIdentifier returns 0 when
                // no drawable of that name exists.
                editor.overlayName = BitmapUtil.groupW[position]

                // Load the background
                editor.setBackgroundImage(
                    editor.resources.getIdentifier(
                        editor.overlayName,
                        "drawable",
                        editor.packageName
                    )
                )
            }
            else -> {
                val activity = host as CustomChooseVideoFrameActivity
                val imageId = activity.buttonTextIds[position]
                for (i in 0 until activity.overlayContainer!!.childCount) {
                    if (activity.overlayContainer!!.getChildAt(i) is AutofitTextRel) {
                        val textSticker = activity.overlayContainer!!.getChildAt(i) as AutofitTextRel
                        if (textSticker.getBorderVisibility()) {

                            // When the alpha seek bar is at 0, it is set to 127 before being used,
                            // and the activity's background colour is reset to 0.
                            if (activity.bgAlphaSeekBar!!.progress == 0) {
                                activity.bgAlphaSeekBar!!.progress = 127
                            }
                            textSticker.setBgDrawable(imageId)
                            textSticker.setBgAlpha(activity.bgAlphaSeekBar!!.progress)
                            activity.bgColor = 0
                            val textInfo = activity.overlayContainer!!.getChildAt(i) as AutofitTextRel
                            textInfo.getTextInfo().bgDrawable = imageId
                            activity.backgroundDrawable = textSticker.getBgDrawable()
                            activity.bgAlpha = activity.bgAlphaSeekBar!!.progress
                        }
                    }
                }
            }
        }
    }
}
