/*
 * Handles a StickersResponse for CustomChooseVideoFrameActivity. In every path that gets past the
 * status check, the loading dialog is hidden. On a true status, the response data is stored in
 * both textItems and textItems2, the first entry of each is marked selected, and the stickers
 * dialog opens. A false status does nothing more than hide the dialog.
 */
package app.listeners;

import android.util.Log;
import app.model.StickerListItem;
import app.model.StickersResponse;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class LoadResultHandler extends Lambda implements Function1 {
    public final CustomChooseVideoFrameActivity activity;

    public LoadResultHandler(CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        super(1);
        this.activity = customChooseVideoFrameActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        StickersResponse stickersResponse = (StickersResponse) obj;
        Intrinsics.checkNotNullParameter(stickersResponse, "it");
        Boolean status = stickersResponse.getStatus();
        // A null status throws here, outside the try block. The exception then reaches the caller,
        // and the loading dialog stays visible.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            // Null data throws inside the try block. That failure is logged, and the stickers
            // dialog then never opens.
            try {
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity = this.activity;
                // getData is read twice, once for each field, and each read must be non-null.
                ArrayList<StickerListItem> data = stickersResponse.getData();
                Intrinsics.checkNotNull(data);
                customChooseVideoFrameActivity.textItems = data;
                CustomChooseVideoFrameActivity customChooseVideoFrameActivity2 = this.activity;
                ArrayList<StickerListItem> data2 = stickersResponse.getData();
                Intrinsics.checkNotNull(data2);
                customChooseVideoFrameActivity2.textItems2 = data2;
                // The first item of each list is preselected when the list has one; the dialog
                // opens either way.
                if (!this.activity.textItems.isEmpty() && !this.activity.textItems2.isEmpty()) {
                    // A null first element throws into the catch below. Then the stickers dialog
                    // does not open, even though the loading dialog is already hidden.
                    Object firstItem = this.activity.textItems.get(0);
                    Intrinsics.checkNotNull(firstItem);
                    ((StickerListItem) firstItem).set_selected(true);
                    Object firstItem2 = this.activity.textItems2.get(0);
                    Intrinsics.checkNotNull(firstItem2);
                    ((StickerListItem) firstItem2).set_selected(true);
                }
                // This runs only after both lists are stored, so the dialog works with the new
                // data.
                CustomChooseVideoFrameActivity.showStickersDialog(this.activity);
            } catch (Exception unused) {
                Log.e("LoadResultHandler", "Could not show sticker dialog", unused);
            }
        } else {
            // A false status hides the loading dialog and leaves textItems and textItems2 as they
            // were.
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
