/*
 * Callback run with the UploadImageResponse for one uploaded image. It writes the returned image
 * path into each matching component of the activity's first secondary item, and it schedules the
 * JSON save task once the activity's uploadedCount equals its pendingUploads. The activity, the
 * upload task that names the file and the request body are captured at construction and only read
 * here. uploadedCount is the state shared by every response handled this way.
 */
package com.obbelio.app.activity;

import android.support.v4.media.b_2;
import android.util.Log;

import com.google.gson.Gson;

import androidx.appcompat.widget.r0_2;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.UploadImageResponse;
import app.session.helpers.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

public final class ApiResponseHandler extends Lambda implements Function1 {
    public final CustomChooseFramePhotoActivity activity;
    public final CustomChooseFramePhotoActivity.UploadImageTask frameHolder;
    public final RequestBody scope;

    public ApiResponseHandler(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, CustomChooseFramePhotoActivity.UploadImageTask uploadImageTask, RequestBody textRequestBody) {
        super(1);
        this.activity = customChooseFramePhotoActivity;
        this.frameHolder = uploadImageTask;
        this.scope = textRequestBody;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        UploadImageResponse uploadImageResponse = (UploadImageResponse) obj;
        Intrinsics.checkNotNullParameter(uploadImageResponse, "it");
        // Serializes the whole response with a new Gson on every call, only for the debug log.
        Log.d("ApiResponse", "" + new Gson().toJson(uploadImageResponse));
        // The loop bound comes from r0_2.c on element 0 of secondaryItems, so that list must hold
        // at least one item before any response arrives.
        int count = r0_2.c((DynamicFrameListItem) r0_2.elementAt(this.activity.secondaryItems, 0));
        for (int i = 0; i < count; i++) {
            // Every component whose order equals the task's image file name is updated, not only
            // the first; with no match, uploadedCount is left as it was.
            if (Intrinsics.areEqual(this.frameHolder.imageFileName, ((ComponentInfo) b_2.n((DynamicFrameListItem) r0_2.elementAt(this.activity.secondaryItems, 0), i)).getOrder())) {
                ((ComponentInfo) b_2.n((DynamicFrameListItem) r0_2.elementAt(this.activity.secondaryItems, 0), i)).setStkr_path(String.valueOf(uploadImageResponse.getData().getImage()));
                CustomChooseFramePhotoActivity customChooseFramePhotoActivity = this.activity;
                customChooseFramePhotoActivity.uploadedCount = r0_2.i(customChooseFramePhotoActivity.uploadedCount, 1);
            }
        }
        // The save is scheduled 100 ms after the response that completes the count (uploadedCount equals
        // pendingUploads): each response's would find the count whole once the last is in, and the design would be sent twice.
        if (Intrinsics.areEqual(this.activity.uploadedCount, this.activity.pendingUploads)) {
            // The captured request body is handed on unchanged to CustomChooseFrameSaveJsonTask.
            // Intrinsics.areEqual is null-aware, so two null counts would also compare equal.
            ToastUtils.runDelayed(100L, new CustomChooseFrameSaveJsonTask(this.activity, this.scope));
        }
        return Unit.INSTANCE;
    }
}
