package com.obbelio.app.activity;

import android.support.v4.media.b_2;

import androidx.appcompat.widget.r0_2;

import app.session.helpers.ToastUtils;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.UploadImageResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

/**
 * Runs after an image upload. It repoints the matching sticker components at the uploaded image,
 * then schedules the next save-and-upload step.
 */
public final class StickerUpdateHandler extends Lambda implements Function1 {
    public final CustomSaveEditorActivity activity;
    public final CustomSaveEditorActivity.ImageUploadTask item;
    public final RequestBody tokenBody;

    public StickerUpdateHandler(CustomSaveEditorActivity editor, CustomSaveEditorActivity.ImageUploadTask task, RequestBody tokenBody) {
        super(1);
        this.activity = editor;
        this.item = task;
        this.tokenBody = tokenBody;
    }

    @Override
    public final Object invoke(Object o) {
        UploadImageResponse it = (UploadImageResponse) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The count comes from the frame at index 0 of recentFrames, and only that frame's
        // components are scanned.
        int totalItems = r0_2.c((DynamicFrameListItem) r0_2.elementAt(this.activity.recentFrames, 0));
        for (int index = 0; index < totalItems; index++) {
            ComponentInfo componentInfo = (ComponentInfo) b_2.n(
                    (DynamicFrameListItem) r0_2.elementAt(this.activity.recentFrames, 0), index);
            // Every component whose order text equals item.fileLabel is updated, not just the
            // first one. maxTextSize goes up once per match.
            if (Intrinsics.areEqual(this.item.fileLabel, componentInfo.getOrder())) {
                ((ComponentInfo) b_2.n(
                        (DynamicFrameListItem) r0_2.elementAt(this.activity.recentFrames, 0), index))
                        .setStkr_path(String.valueOf(it.getData().getImage()));
                this.activity.maxTextSize = r0_2.i(this.activity.maxTextSize, 1);
            }
        }
        // The continuation runs 100 ms later and reuses the same request body; only the answer that
        // completes the count schedules it (each answer's would find the count whole once the last is
        // in, and the second would write uploadJson.json over the first's upload as it is read).
        if (Intrinsics.areEqual(this.activity.maxTextSize, this.activity.minTextSize)) {
            ToastUtils.scheduleRun(100L, new SaveAndUploadAction(this.activity, this.tokenBody));
        }
        return Unit.INSTANCE;
    }
}
