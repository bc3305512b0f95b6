/*
 * Handles one successful image upload for a sticker: it logs the response as JSON, writes the
 * returned image path into each component of the first stickerItems entry whose order equals the
 * sticker's label, and updates redoIndex per match. Once redoIndex equals cropIndex, an
 * UploadEditorTask is scheduled with the stored text body.
 */
package com.obbelio.app.activity;

import android.support.v4.media.b_2;
import android.util.Log;

import androidx.appcompat.widget.r0_2;

import com.google.gson.Gson;

import app.session.helpers.ToastUtils;
import kotlin.Unit;
import app.model.ComponentInfo;
import app.model.DynamicFrameListItem;
import app.model.UploadImageResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

public final class PhotoFrameApiResponseHandler extends Lambda implements Function1 {
    public final RequestBody body;
    public final CustomPhotoFrameEditorActivityNew.FileUploadTask sticker;
    public final CustomPhotoFrameEditorActivityNew activity;

    public PhotoFrameApiResponseHandler(CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew, CustomPhotoFrameEditorActivityNew.FileUploadTask fileUploadTask, RequestBody textRequestBody) {
        super(1);
        this.activity = customPhotoFrameEditorActivityNew;
        this.sticker = fileUploadTask;
        this.body = textRequestBody;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadImageResponse uploadImageResponse = (UploadImageResponse) obj;
        Intrinsics.checkNotNullParameter(uploadImageResponse, "it");
        // A new Gson instance serializes the whole response just for this debug log.
        Log.d("ApiResponse", "" + new Gson().toJson(uploadImageResponse));
        // Only the first entry of stickerItems is searched; the loop bound comes from r0_2.c on
        // that entry.
        int size = r0_2.c((DynamicFrameListItem) r0_2.elementAt(this.activity.stickerItems, 0));
        int i = 0;
        // Store the uploaded image path on every component whose order matches the sticker
        while (i < size) {
            // areEqual compares with equals and accepts null on either side, so a missing label or
            // order does not throw here.
            if (Intrinsics.areEqual(this.sticker.label, ((ComponentInfo) b_2.n((DynamicFrameListItem) r0_2.elementAt(this.activity.stickerItems, 0), i)).getOrder())) {
                ((ComponentInfo) b_2.n((DynamicFrameListItem) r0_2.elementAt(this.activity.stickerItems, 0), i)).setStkr_path(String.valueOf(uploadImageResponse.getData().getImage()));
                // redoIndex is updated once per matching component, so one response can update it
                // several times.
                this.activity.redoIndex = r0_2.i(this.activity.redoIndex, 1);
            }
            i++;
        }
        // The last sticker's answer alone sends the design, 100 ms later, carrying the same text body through.
        if (Intrinsics.areEqual(this.activity.redoIndex, this.activity.cropIndex)) {
            ToastUtils.postDelayed(100, new UploadEditorTask(this.activity, this.body));
        }
        return Unit.INSTANCE;
    }
}
