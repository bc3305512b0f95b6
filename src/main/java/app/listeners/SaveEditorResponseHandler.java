/*
 * Handles the stickers reply for CustomSaveEditorActivity. With a true status it hides the custom
 * dialog and stores the returned list in frameCategories and colorItems2. It marks the first item
 * of each as selected when both lists are non-empty, then opens the stickers dialog, and any
 * exception there is logged. With a false status it only hides the custom dialog. A null status
 * throws before either path.
 */
package app.listeners;

import android.util.Log;
import java.util.ArrayList;

import app.model.StickerListItem;
import app.model.StickersResponse;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveEditorResponseHandler extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;

    public SaveEditorResponseHandler(CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        StickersResponse stickersResponse = (StickersResponse) obj;
        Intrinsics.checkNotNullParameter(stickersResponse, "it");
        Boolean status = stickersResponse.getStatus();
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            try {
                CustomSaveEditorActivity customSaveEditorActivity = this.activity;
                ArrayList<StickerListItem> data = stickersResponse.getData();
                Intrinsics.checkNotNull(data);
                customSaveEditorActivity.getClass();
                // Both lists are filled from getData(). A null second result fails the check
                // below, and the catch logs that failure.
                customSaveEditorActivity.frameCategories = data;
                CustomSaveEditorActivity customSaveEditorActivity2 = this.activity;
                ArrayList<StickerListItem> data2 = stickersResponse.getData();
                customSaveEditorActivity2.getClass();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                customSaveEditorActivity2.colorItems2 = data2;
                // An empty list has no first item to mark; the stickers dialog is still shown.
                if (!this.activity.frameCategories.isEmpty() && !this.activity.colorItems2.isEmpty()) {
                    StickerListItem stickerListItem = this.activity.frameCategories.get(0);
                    Intrinsics.checkNotNull(stickerListItem);
                    stickerListItem.set_selected(Boolean.TRUE);
                    StickerListItem stickerListItem2 = this.activity.colorItems2.get(0);
                    Intrinsics.checkNotNull(stickerListItem2);
                    stickerListItem2.set_selected(Boolean.TRUE);
                }
                // Shown even when the lists are empty; the graphics handler instead ends in its
                // catch on an empty list.
                CustomSaveEditorActivity.showStickersDialog(this.activity);
            } catch (Exception unused) {
                // Failures are only logged under this class's tag; the user sees no message, and
                // the custom dialog stays hidden.
                Log.e("SaveEditorResponseHandler", "Could not show sticker dialog", unused);
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
