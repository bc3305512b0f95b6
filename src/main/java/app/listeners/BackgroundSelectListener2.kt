/*
 * Takes the index picked in a grid, looks up the fill name at that position in colorNames, and
 * applies it with the alpha slider's value to every text sticker on the canvas whose border is
 * shown. It also copies the fill, the alpha and a zero bgColor onto the activity, so the last
 * matching sticker sets what the activity holds.
 */
package app.listeners

import app.editor.text.TextStickerView
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import app.picker.GridTouchListener

// Applies the picked background to every text sticker whose border is visible.
class BackgroundSelectListener2(
    val activity: CustomPhotoFrameEditorActivityNew
) : GridTouchListener.OnItemSelectListener {
    override fun onItemSelected(index: Int) {
        // The index must be within colorNames; an index out of range or a null list throws here
        // before any sticker is touched.
        val fillName = activity.colorNames!![index]
        for (i in 0 until activity.canvasLayout!!.childCount) {
            val view = activity.canvasLayout!!.getChildAt(i)
            // More than one child can have its border visible, and each one that does gets the
            // same fill.
            if (view is TextStickerView && view.borderVisibility) {
                // Ensure alpha isn't zero
                if (activity.alphaSeekBar!!.progress == 0) {
                    // An alpha of 0 would make the new fill invisible, so it is raised to 127
                    // first, and the slider keeps that value for the later lines.
                    activity.alphaSeekBar!!.progress = 127
                }
                view.setBgDrawable(fillName)
                view.setBgAlpha(activity.alphaSeekBar!!.progress)
                activity.bgColor = 0
                val tv = activity.canvasLayout!!.getChildAt(i) as TextStickerView
                // The same fill name is also written into the object returned by getTextInfo(), so
                // that data matches the view.
                tv.getTextInfo().bgDrawable = fillName
                activity.bgDrawable = view.getBgDrawable()
                activity.backgroundAlpha = activity.alphaSeekBar!!.progress
            }
        }
    }
}
