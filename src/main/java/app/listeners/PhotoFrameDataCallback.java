package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import java.util.ArrayList;

import app.model.StickerListItem;
import app.model.StickersResponse;

/**
 * Handles the stickers response. The dialog is hidden whatever the status, and the stickers dialog
 * opens only on success.
 */
public final class PhotoFrameDataCallback extends wc.i_2 implements vc.l_2 {
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameDataCallback(CustomPhotoFrameEditorActivity activity){
        super();
        this.activity=activity;
    }

    @Override
    public final Object c(Object obj) {
        StickersResponse response = (StickersResponse) obj;
        wc.h_2.f(response, "it");
        Boolean status = response.getStatus();
        wc.h_2.c(status);
        if (status.booleanValue()) {
            // Hidden before the try, so a failure while filling the lists still leaves the dialog
            // closed.
            this.activity.setCustomDialogVisible(false);
            try {
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = this.activity;
                ArrayList<StickerListItem> data = response.getData();
                wc.h_2.c(data);
                customPhotoFrameEditorActivity.getClass();
                customPhotoFrameEditorActivity.textItems = data;

                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity2 = this.activity;
                ArrayList<StickerListItem> data2 = response.getData();
                customPhotoFrameEditorActivity2.getClass();
                wc.h_2.f(data2, "<set-?>");
                customPhotoFrameEditorActivity2.stickerBackup = data2;

                // The first item starts selected. An empty list throws here, and the catch then
                // leaves the stickers dialog unopened.
                StickerListItem stickerListItem = this.activity.textItems.get(0);
                wc.h_2.c(stickerListItem);
                stickerListItem.set_selected(Boolean.TRUE);

                StickerListItem stickerListItem2 = this.activity.stickerBackup.get(0);
                wc.h_2.c(stickerListItem2);
                stickerListItem2.set_selected(Boolean.TRUE);

                CustomPhotoFrameEditorActivity.showStickersDialog(this.activity);

            } catch (Exception e) {
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }
        return kc.i_2.a;
    }
}
