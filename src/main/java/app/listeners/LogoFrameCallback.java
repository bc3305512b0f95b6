/*
 * Handles the stickers response of the logo frame editor. On success it stores the returned data
 * as both borderItems and fontList, marks the first entry of each as selected and opens the
 * stickers dialog. Exceptions in that step are logged, not rethrown. A false status only hides the
 * custom dialog and shows no message.
 */
package app.listeners;

import android.util.Log;
import app.model.StickerListItem;
import app.model.StickersResponse;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class LogoFrameCallback extends Lambda<Unit> implements Function1<StickersResponse, Unit> {
    public final CustomLogoFrameEditorActivity activity;

    public LogoFrameCallback(CustomLogoFrameEditorActivity customLogoFrameEditorActivity) {
        super(1);
        this.activity = customLogoFrameEditorActivity;
    }

    @Override
    public final Unit invoke(StickersResponse it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Boolean status = it.getStatus();
        // A missing status throws before the dialog is hidden, because this check sits outside the
        // try.
        Intrinsics.checkNotNull(status);
        if (status.booleanValue()) {
            this.activity.setCustomDialogVisible(false);
            try {
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity = this.activity;
                ArrayList<StickerListItem> data = it.getData();
                // A null data list throws and is logged by the catch, so no dialog opens and
                // borderItems keeps its earlier value.
                Intrinsics.checkNotNull(data);
                customLogoFrameEditorActivity.borderItems = data;
                CustomLogoFrameEditorActivity customLogoFrameEditorActivity2 = this.activity;
                ArrayList<StickerListItem> fontData = it.getData();
                Intrinsics.checkNotNullParameter(fontData, "<set-?>");
                customLogoFrameEditorActivity2.fontList = fontData;
                // An empty data list has no first item to mark; the stickers dialog is still shown.
                if (!this.activity.borderItems.isEmpty() && !this.activity.fontList.isEmpty()) {
                    StickerListItem stickerListItem = this.activity.borderItems.get(0);
                    Intrinsics.checkNotNull(stickerListItem);
                    stickerListItem.set_selected(true);
                    StickerListItem stickerListItem2 = this.activity.fontList.get(0);
                    Intrinsics.checkNotNull(stickerListItem2);
                    stickerListItem2.set_selected(true);
                }
                // This runs after the selection flags are set, so the dialog opens with the first
                // items already marked.
                CustomLogoFrameEditorActivity.showStickersDialog(this.activity);
            } catch (Exception unused) {
                // Failures end here with a log entry under the LogoFrameCallback tag; the user
                // sees no message.
                Log.e("LogoFrameCallback", "Could not show sticker dialog", unused);
            }
        } else {
            this.activity.setCustomDialogVisible(false);
        }
        return Unit.INSTANCE;
    }
}
