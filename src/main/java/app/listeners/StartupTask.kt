package app.listeners

import com.obbelio.app.activity.ChooseEditorFrameActivityNew
import com.obbelio.app.activity.CustomChooseVideoFrameActivity
import com.obbelio.app.activity.CustomLogoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew
import com.obbelio.app.activity.CustomSaveEditorActivity
import com.obbelio.app.activity.Custom_VidAct2_Editor

/**
 * One Runnable type serves many startup jobs, and taskId picks the job: ids 0 to 9 read an
 * editor's static bitmap; other ids do nothing. (The shrinker had merged the Facebook SDK's
 * app-event flush, in-app purchase logging and memory check into this class as further ids; that
 * code stands in the served library itself and is left out here.)
 */
class StartupTask(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {

            0 -> {
                val bitmap = ChooseEditorFrameActivityNew.colorPickBitmap
            }

            1 -> {
                val bitmap = CustomChooseVideoFrameActivity.previewBitmap
            }

            2 -> {
                val bitmap = CustomChooseVideoFrameActivity.previewBitmap
            }

            3 -> {
                val bitmap = CustomLogoFrameEditorActivity.cachedBitmap1
            }

            4 -> {
                val bitmap = CustomPhotoFrameEditorActivity.frameBitmap
            }

            5 -> {
                val bitmap = CustomPhotoFrameEditorActivity.frameBitmap
            }

            6 -> {
                val bitmap = CustomPhotoFrameEditorActivityNew.backgroundBitmap
            }

            7 -> {
                val bitmap = CustomSaveEditorActivity.sharedBitmap
            }

            8 -> {
                val bitmap = CustomSaveEditorActivity.sharedBitmap
            }

            9 -> {
                val bitmap = Custom_VidAct2_Editor.previewBitmap
            }
        }
    }
}
