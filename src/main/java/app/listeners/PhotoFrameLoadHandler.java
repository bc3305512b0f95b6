/*
 * Handles the stickers response for CustomPhotoFrameEditorActivityNew. The loading dialog is
 * hidden in both outcomes. On success, the returned data is stored as both frameItems and
 * stickerItems2, the first entry of each is marked selected and the stickers dialog is opened. A
 * false status only hides the dialog, and a null status throws before either branch runs.
 */
package app.listeners;

import android.util.Log;
import app.model.StickerListItem;
import app.model.StickersResponse;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameLoadHandler extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameLoadHandler(CustomPhotoFrameEditorActivityNew activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object o) {

        StickersResponse response = (StickersResponse) o;
        Intrinsics.checkNotNullParameter(response, "it");
        // getStatus returns a nullable Boolean; null fails checkNotNull here, outside the try
        // block, so it is not caught below.
        Boolean status = response.getStatus();
        Intrinsics.checkNotNull(status);
        if (status) {

            // The dialog is hidden before the data is read, so it closes even if storing the data
            // fails.
            this.activity.setCustomDialogVisible(false);
            try {
                CustomPhotoFrameEditorActivityNew editor = this.activity;
                ArrayList<StickerListItem> data = response.getData();
                // Null data throws here, and the catch below turns that into a log entry.
                Intrinsics.checkNotNull(data);

                editor.getClass();
                editor.frameItems = data;

                CustomPhotoFrameEditorActivityNew activity1 = this.activity;
                ArrayList<StickerListItem> data2 = response.getData();
                activity1.getClass();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                // Both fields take getData from the same response; a null value fails
                // checkNotNullParameter and also lands in the catch.
                activity1.stickerItems2 = data2;

                // The first entry of each list is preselected when the lists are not empty.
                if (!this.activity.frameItems.isEmpty() && !this.activity.stickerItems2.isEmpty()) {
                    // get(0) is guarded by the isEmpty checks; a null first element fails
                    // checkNotNull and lands in the catch.
                    Object item = this.activity.frameItems.get(0);
                    Intrinsics.checkNotNull(item);
                    StickerListItem firstItem = (StickerListItem) item;
                    Boolean selected = Boolean.TRUE;
                    firstItem.set_selected(selected);
                    Object item2 = this.activity.stickerItems2.get(0);
                    Intrinsics.checkNotNull(item2);
                    ((StickerListItem) item2).set_selected(selected);
                }
                // On an exception above the stickers dialog is not shown.
                CustomPhotoFrameEditorActivityNew.showStickersDialog(this.activity);
            } catch (Exception e) {
                // missing data opens no dialog; it is logged
                Log.e("PhotoFrameLoadHandler", "Could not show sticker dialog", e);
            }


        } else {
            // A failed status closes the dialog and leaves both lists and the sticker dialog
            // untouched.
            this.activity.setCustomDialogVisible(false);
        }

        return Unit.INSTANCE;
    }
}
