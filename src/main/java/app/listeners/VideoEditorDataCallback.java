/*
 * Handles the sticker list reply for the video editor. On a true status it hides the loading
 * overlay, stores the list in colorList and elements2, marks the first entries selected and opens
 * the sticker dialog. On a false status it only hides the overlay. Exceptions raised while storing
 * the lists or opening the dialog are logged, and the callback still returns normally.
 */
package app.listeners;

import android.util.Log;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import java.util.ArrayList;

import app.model.StickerListItem;
import app.model.StickersResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoEditorDataCallback extends Lambda implements Function1 {
    public final Custom_VidAct2_Editor editor;

    public VideoEditorDataCallback(Custom_VidAct2_Editor custom_VidAct2_Editor) {
        super(1);
        this.editor = custom_VidAct2_Editor;
    }

    @Override
    public final Object invoke(Object obj) {
        StickersResponse stickersResponse = (StickersResponse) obj;
        Intrinsics.checkNotNullParameter(stickersResponse, "it");
        Boolean status = stickersResponse.getStatus();
        // A missing status throws here, outside the try, so the handler below does not catch it.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.editor.setCustomDialogVisible(false);
            try {
                Custom_VidAct2_Editor custom_VidAct2_Editor = this.editor;
                ArrayList<StickerListItem> data = stickersResponse.getData();
                // A null list throws inside the try and is only logged, so the dialog does not
                // open.
                Intrinsics.checkNotNull(data);
                custom_VidAct2_Editor.getClass();
                custom_VidAct2_Editor.colorList = data;
                Custom_VidAct2_Editor custom_VidAct2_Editor2 = this.editor;
                ArrayList<StickerListItem> data2 = stickersResponse.getData();
                custom_VidAct2_Editor2.getClass();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                custom_VidAct2_Editor2.elements2 = data2;
                // Marks the first item selected in both lists; an empty list marks nothing, and the
                // dialog still opens.
                if (!this.editor.colorList.isEmpty() && !this.editor.elements2.isEmpty()) {
                    Object obj2 = this.editor.colorList.get(0);
                    Intrinsics.checkNotNull(obj2);
                    ((StickerListItem) obj2).set_selected(Boolean.TRUE);
                    Object obj3 = this.editor.elements2.get(0);
                    Intrinsics.checkNotNull(obj3);
                    ((StickerListItem) obj3).set_selected(Boolean.TRUE);
                }
                // The dialog is opened last, after both fields are filled and marked.
                Custom_VidAct2_Editor.showStickersDialog(this.editor);
            } catch (Exception unused) {
                // The overlay was hidden before the try, so it stays hidden even when this branch
                // runs.
                Log.e("VideoEditorDataCallback", "Could not show sticker dialog", unused);
            }
        } else {
            // On a false status no dialog or message appears; only the overlay is hidden.
            this.editor.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
