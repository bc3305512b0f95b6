package com.obbelio.app.activity;

import app.model.DynamicFrameListItem;
import app.model.ComponentInfo;
import app.model.UploadImageResponse;
import app.session.helpers.ToastUtils;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

/**
 * After one image upload, sets the returned image path on each sticker in the first design of
 * templateList (the list Save design fills) whose order equals the task's textValue, then
 * schedules the design upload.
 */
public final class PhotoFrameStickerUpdateHandler extends Lambda implements Function1 {
    public final CustomPhotoFrameEditorActivity activity;
    public final CustomPhotoFrameEditorActivity.UploadImageTask uploadTask;
    public final RequestBody tokenBody;

    public PhotoFrameStickerUpdateHandler(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, CustomPhotoFrameEditorActivity.UploadImageTask uploadImageTask, RequestBody requestBody) {
        super(1);
        this.activity = customPhotoFrameEditorActivity;
        this.uploadTask = uploadImageTask;
        this.tokenBody = requestBody;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadImageResponse uploadImageResponse = (UploadImageResponse) obj;
        Intrinsics.checkNotNullParameter(uploadImageResponse, "it");
        int count = androidx.appcompat.widget.r0_2.c((DynamicFrameListItem) androidx.appcompat.widget.r0_2.elementAt(this.activity.templateList, 0));
        for (int i = 0; i < count; i++) {
            // Orders are compared as objects, so every sticker with the same order gets the same
            // path and updates pendingIndex once.
            if (Intrinsics.areEqual(this.uploadTask.getTextValue(),
                    ((ComponentInfo) android.support.v4.media.b_2.n((DynamicFrameListItem) androidx.appcompat.widget.r0_2.elementAt(this.activity.templateList, 0), i)).getOrder())) {
                ((ComponentInfo) android.support.v4.media.b_2.n((DynamicFrameListItem) androidx.appcompat.widget.r0_2.elementAt(this.activity.templateList, 0), i))
                        .setStkr_path(String.valueOf(uploadImageResponse.getData().getImage()));
                this.activity.pendingIndex = androidx.appcompat.widget.r0_2.i(this.activity.pendingIndex, 1);
            }
        }
        // Runs 100 ms after the response that completes the count (pendingIndex equals localImageCount): each
        // response's would find the count whole once the last is in, and the design would be sent twice.
        if (Intrinsics.areEqual(this.activity.pendingIndex, this.activity.localImageCount)) {
            ToastUtils.runAfterDelay(100L, new UploadPhotoFrameTask(this.activity, this.tokenBody));
        }
        return Unit.INSTANCE;
    }
}
