/*
 * When a grid item is picked, the background drawable name at that position is applied to every
 * text sticker on the canvas whose border is visible. For each such sticker it sets the drawable
 * on the view and on its text info, and applies the seek bar's alpha. It then copies the drawable
 * name and alpha into the activity's fields.
 */
package app.listeners

import app.editor.text.TextStickerView
import app.picker.GridTouchListener.OnItemSelectListener
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity

class BackgroundSelectListener3(
    val activity: CustomPhotoFrameEditorActivity
) : OnItemSelectListener {

    override fun onItemSelected(position: Int) {
        val textColor = activity.fontNames2[position]
        val childCount = activity.canvasLayout!!.childCount
        for (i in 0 until childCount) {
            val childAt = androidx.appcompat.widget.r0_2.f(activity.canvasLayout, i, "getChildAt(...)")
            if (childAt is TextStickerView) {
                if (childAt.borderVisibility) {
                    // A zero progress would apply the new background with zero alpha, so progress
                    // is raised to 127 before it is applied and stored.
                    if (activity.bgSeekBar!!.progress == 0) {
                        activity.bgSeekBar!!.progress = 127
                    }
                    childAt.bgDrawable = textColor
                    childAt.setBgAlpha(activity.bgSeekBar!!.progress)
                    activity.bgColor = 0
                    (androidx.activity.result.d_2.e(
                        activity.canvasLayout, i,
                        "null cannot be cast to non-null type com.obbelio.app.customeditor.textmodule.AutofitTextRel"
                    ) as TextStickerView).textInfo.bgDrawable = textColor
                    val bgDrawable: String = childAt.bgDrawable
                    activity.bgDrawableName = bgDrawable
                    activity.bgAlpha = activity.bgSeekBar!!.progress
                }
            }
        }
    }
}
