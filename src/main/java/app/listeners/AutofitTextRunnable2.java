/*
 * Runnable that, when run, hands its TextStickerView together with the string "$autofitTextRel"
 * and the flags true and false to androidx.appcompat.widget.r0_2.s. The mode given to the
 * constructor picks one of fourteen switch branches. Every branch, including default for any mode
 * outside 0 to 12, makes that same call with the same arguments and then returns, so the effect
 * does not depend on mode. Both fields are final and set once in the constructor, so running one
 * instance again repeats exactly the same work.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import app.editor.text.TextStickerView;
public final class AutofitTextRunnable2 implements Runnable {
    /**
     * Read only by run(). Values 0 to 12 each have their own case; any other value, negative ones
     * included, goes to default.
     */
    public final int mode;
    /**
     * The view passed to the call in every branch. Nothing here checks it for null, so a null host
     * reaches the call unchanged.
     */
    public final TextStickerView host;

    @Override
    public final void run() {
        // Every branch ends in return, so no case falls through into the next one.
        switch (mode) {
            case 0:{
                // Case 0 uses the field directly instead of copying it to a local first, which
                // gives the same call.
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 1:{
                TextStickerView host = this.host;
                int value = ChooseEditorFrameActivityNew.EmptyTask.ZERO;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 2: {
                TextStickerView host = this.host;
                int value = CustomChooseFramePhotoActivity.PlaceholderTask.MAX_ITEMS;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 3: {
                TextStickerView host = this.host;
                int value = CustomChooseFramePhotoActivity.PlaceholderTask2.LIMIT;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 4: {
                TextStickerView host = this.host;
                int value = CustomChooseVideoFrameActivity.ComponentLoadTask.MAX_PROGRESS;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 5: {
                TextStickerView host = this.host;
                int value = CustomChooseVideoFrameActivity.BlankPreExecuteTask.DEFAULT_FLAG;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 6: {
                TextStickerView host = this.host;
                int value = CustomLogoFrameEditorActivity.DefaultsTask.MAX_ITEMS;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 7: {
                TextStickerView host = this.host;
                Bitmap value = CustomPhotoFrameEditorActivity.frameBitmap;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 8: {
                TextStickerView host = this.host;
                Bitmap value = CustomPhotoFrameEditorActivity.frameBitmap;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 9: {
                TextStickerView host = this.host;
                int value = CustomPhotoFrameEditorActivityNew.ApplyTemplateDataTask.REQUEST_CODE;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 10: {
                TextStickerView host = this.host;
                int value = CustomPhotoFrameEditorActivityNew.ApplyItemsTask.DEFAULT_ORDER;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 11: {
                TextStickerView host = this.host;
                int value = CustomSaveEditorActivity.ApplyStickersTask.DEFAULT_TIMEOUT;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            case 12: {
                TextStickerView host = this.host;
                int value = Custom_VidAct2_Editor.LayerLoadTask.NONE;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
            }
            // Covers every mode other than 0 to 12.
            default:
                TextStickerView host = this.host;
                int value = Custom_VidAct2_Editor.PlaceholderTask.defaultValue;
                androidx.appcompat.widget.r0_2.s(host, "$autofitTextRel", true, false);
                return;
        }
    }

    /**
     * The parameter order is host then mode, the reverse of the field order. Swapping the
     * arguments would not compile, since the types differ.
     */
    public AutofitTextRunnable2(TextStickerView host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
