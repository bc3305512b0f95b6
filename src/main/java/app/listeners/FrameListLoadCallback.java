/*
 * Handles the sticker/frame list response for the photo-frame chooser. On success it hides the
 * loading dialog, stores the returned data as both the frame items and the sticker groups, marks
 * the first entry of each as selected, and redraws the frames. On a failed status it only hides
 * the dialog. A null status throws a NullPointerException before either path runs.
 */
package app.listeners;

import app.model.StickerListItem;
import app.model.StickersResponse;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class FrameListLoadCallback extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;

    @Override
    public final Object invoke(Object response) {
        StickersResponse stickersResponse = (StickersResponse) response;
        Intrinsics.checkNotNullParameter(stickersResponse, "it");
        Boolean status = stickersResponse.getStatus();
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            // The dialog is hidden before the try, so it closes even if storing or redrawing
            // throws.
            this.activity.setCustomDialogVisible(false);
            try {
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity = this.activity;
                ArrayList<StickerListItem> data = stickersResponse.getData();
                Intrinsics.checkNotNull(data);
                customChooseFramePhotoActivity.getClass();
                // frameItems is assigned from data, which was null-checked just above.
                // stickerGroups goes through its own not-null check before assignment.
                customChooseFramePhotoActivity.frameItems = data;
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity2 = this.activity;
                ArrayList<StickerListItem> data2 = stickersResponse.getData();
                customChooseFramePhotoActivity2.getClass();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                customChooseFramePhotoActivity2.stickerGroups = data2;
                // Index 0 is marked selected before updateFrames runs. An empty list marks nothing,
                // and updateFrames still runs.
                if (!this.activity.frameItems.isEmpty() && !this.activity.stickerGroups.isEmpty()) {
                    StickerListItem stickerListItem = this.activity.frameItems.get(0);
                    Intrinsics.checkNotNull(stickerListItem);
                    stickerListItem.set_selected(Boolean.TRUE);
                    StickerListItem stickerListItem2 = this.activity.stickerGroups.get(0);
                    Intrinsics.checkNotNull(stickerListItem2);
                    stickerListItem2.set_selected(Boolean.TRUE);
                }
                // A static helper takes the activity explicitly and redraws from the lists just
                // assigned.
                CustomChooseFramePhotoActivity.updateFrames(this.activity);
            } catch (Exception e) {
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }

    public FrameListLoadCallback(CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
    }
}
