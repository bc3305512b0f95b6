/*
 * When a background image is picked from the grid, it is applied to each text sticker on the
 * canvas whose border is showing, and the image and alpha are copied back onto the activity.
 */
package app.listeners

import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import app.editor.text.TextStickerView as AutofitTextRel
import app.picker.GridTouchListener

class LogoFrameBackgroundListener(private val activity: CustomLogoFrameEditorActivity) :
    GridTouchListener.OnItemSelectListener {

    override fun onItemSelected(position: Int) {
        val selectedImage = activity.backgroundTexts[position]

        for (i in 0 until activity.canvasLayout!!.childCount) {
            val view = activity.canvasLayout!!.getChildAt(i)

            // Only bordered text stickers are changed; if several show borders, each one gets the
            // image and the activity keeps the values from the last one.
            if (view is AutofitTextRel && view.borderVisibility) {
                val seekBar = activity.bgAlphaSeekBar!!
                // A progress of 0 is raised to 127 before it is used as the sticker's alpha and
                // stored on the activity.
                if (seekBar.progress == 0) {
                    seekBar.progress = 127
                }

                view.bgDrawable = selectedImage
                view.setBgAlpha(seekBar.progress)

                activity.bgColor = 0

                val textSticker = activity.canvasLayout!!.getChildAt(i) as AutofitTextRel
                // The image is also stored in the sticker's textInfo, alongside the view's own
                // bgDrawable.
                textSticker.textInfo.bgDrawable = selectedImage

                val bgDrawable = view.bgDrawable
                activity.bgDrawable = bgDrawable
                activity.bgAlpha = seekBar.progress
            }
        }
    }
}
