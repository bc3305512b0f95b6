/*
 * Callback for the stickers response on the choose-frame screen. It hides the loading dialog on
 * both outcomes and does nothing more when the status is false. On success it stores the returned
 * data as both the activity's sticker list and its history list. When both lists are non-empty it
 * marks the first item of each as selected, then opens the stickers dialog.
 */
package app.listeners;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;

import android.util.Log;

import java.util.ArrayList;

import app.model.StickerListItem;
import app.model.StickersResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChooseFrameResponseHandler extends Lambda implements Function1 {
    public final ChooseEditorFrameActivityNew activity;

    public ChooseFrameResponseHandler(final ChooseEditorFrameActivityNew activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object p1) {
        final StickersResponse it = (StickersResponse) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        final Boolean status = it.getStatus();
        Intrinsics.checkNotNull(status);
        if (!status) {
            // On a false status the dialog is only hidden, and the lists keep whatever they held
            // before.
            activity.setCustomDialogVisible(false);
            return Unit.INSTANCE;
        }
        activity.setCustomDialogVisible(false);
        // An empty data list has no first item to mark; the dialog still opens.
        try {
            final ArrayList<StickerListItem> data = it.getData();
            Intrinsics.checkNotNull(data);
            activity.stickerList = data;
            final ArrayList<StickerListItem> history = it.getData();
            Intrinsics.checkNotNullParameter(history, "<set-?>");
            activity.historyList = history;
            if (!activity.stickerList.isEmpty() && !activity.historyList.isEmpty()) {
                final Object firstSticker = activity.stickerList.get(0);
                Intrinsics.checkNotNull(firstSticker);
                ((StickerListItem) firstSticker).set_selected(Boolean.TRUE);
                final Object firstHistory = activity.historyList.get(0);
                Intrinsics.checkNotNull(firstHistory);
                ((StickerListItem) firstHistory).set_selected(Boolean.TRUE);
            }
            ChooseEditorFrameActivityNew.showStickersDialog(activity);
        }
        catch (Exception ex) {
            Log.e("ChooseFrameResponseHandler", "Could not show sticker dialog", ex);
        }
        return Unit.INSTANCE;
    }
}
