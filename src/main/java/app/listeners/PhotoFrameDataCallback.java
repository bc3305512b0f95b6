/*
 * Receives the stickers response for the photo frame editor. On a true status it hides the custom
 * dialog, stores the returned list as textItems and as stickerBackup, marks the first entry of
 * each as selected and opens the stickers dialog. On a false status it only hides the dialog. A
 * null status throws before either path, so the dialog stays as it was.
 */
package app.listeners;

import android.util.Log;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import java.util.ArrayList;

import app.model.StickerListItem;
import app.model.StickersResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameDataCallback extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameDataCallback(CustomPhotoFrameEditorActivity activity){
        super(1);
        this.activity=activity;
    }

    @Override
    public final Object invoke(Object obj) {
        StickersResponse response = (StickersResponse) obj;
        Intrinsics.checkNotNullParameter(response, "it");
        Boolean status = response.getStatus();
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            try {
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = this.activity;
                ArrayList<StickerListItem> data = response.getData();
                Intrinsics.checkNotNull(data);
                customPhotoFrameEditorActivity.getClass();
                customPhotoFrameEditorActivity.textItems = data;

                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity2 = this.activity;
                ArrayList<StickerListItem> data2 = response.getData();
                customPhotoFrameEditorActivity2.getClass();
                // A null list throws here or at the check above; both sit inside the try, so the
                // failure is logged rather than thrown out.
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                customPhotoFrameEditorActivity2.stickerBackup = data2;

                // The first item starts selected. An empty list marks nothing, and the stickers
                // dialog still opens.
                if (!this.activity.textItems.isEmpty() && !this.activity.stickerBackup.isEmpty()) {
                    StickerListItem stickerListItem = this.activity.textItems.get(0);
                    Intrinsics.checkNotNull(stickerListItem);
                    stickerListItem.set_selected(Boolean.TRUE);

                    StickerListItem stickerListItem2 = this.activity.stickerBackup.get(0);
                    Intrinsics.checkNotNull(stickerListItem2);
                    stickerListItem2.set_selected(Boolean.TRUE);
                }

                CustomPhotoFrameEditorActivity.showStickersDialog(this.activity);

            } catch (Exception e) {
                Log.e("PhotoFrameDataCallback", "Could not show sticker dialog", e);
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
