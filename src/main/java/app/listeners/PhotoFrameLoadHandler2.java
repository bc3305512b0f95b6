/*
 * Handles the background list response for CustomPhotoFrameEditorActivity. On a true status it
 * hides the progress dialog, stores the returned list in both backgroundCatalog and
 * backgroundBackup, marks the first entry of each as selected and opens the background dialog. On
 * a false status it only hides the progress dialog. A null status throws before the try block, so
 * that case is not caught here.
 */
package app.listeners;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import app.model.BackgroundListItem;
import app.model.BackgroundResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoFrameLoadHandler2 extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameLoadHandler2(CustomPhotoFrameEditorActivity activity2) {
        super(1);
        this.activity = activity2;
    }

    @Override
    public final Object invoke(Object p0) {
        BackgroundResponse it = (BackgroundResponse) p0;
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            // Any exception here is dropped, and the background dialog is then not shown. An
            // empty list marks nothing, and the dialog is still shown.
            try {
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = this.activity;
                ArrayList<BackgroundListItem> data = it.getData();
                Intrinsics.checkNotNull(data);
                customPhotoFrameEditorActivity.backgroundCatalog = data;
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity2 = this.activity;
                ArrayList<BackgroundListItem> data2 = it.getData();
                Intrinsics.checkNotNullParameter(data2, "<set-?>");
                customPhotoFrameEditorActivity2.backgroundBackup = data2;
                // The first entry is marked only when both lists are non-empty, so index 0 of each
                // list becomes the preselected background.
                if (!this.activity.backgroundCatalog.isEmpty() && !this.activity.backgroundBackup.isEmpty()) {
                    BackgroundListItem backgroundListItem = this.activity.backgroundCatalog.get(0);
                    Intrinsics.checkNotNull(backgroundListItem);
                    backgroundListItem.set_selected(true);
                    BackgroundListItem backgroundListItem2 = this.activity.backgroundBackup.get(0);
                    Intrinsics.checkNotNull(backgroundListItem2);
                    backgroundListItem2.set_selected(true);
                }
                // The selection flags are set before this call, so they are already in place when
                // the dialog opens.
                CustomPhotoFrameEditorActivity.showBackgroundDialog(this.activity);
            } catch (Exception e) {
            }
        } else {
            // A false status shows no message to the user; only the progress dialog is hidden.
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
