/*
 * Final step of saving a photo frame design in CustomPhotoFrameEditorActivity;
 * PhotoFrameStickerUpdateHandler schedules it after recording a sticker upload. It relies on
 * shared activity state: pendingIndex and localImageCount must match, templateList holds the
 * designs, photoFile must be set, and the canvas frame must exist. The request carries the
 * caller's token body, and its outcome goes to LoginSuccessCallback, HideProgressOnResultAction
 * and HideProgressCallback, each given the activity.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import app.network2.ApiClient;
import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Runs after each sticker upload. Only when pendingIndex equals localImageCount (the local pictures
 * Save design counted) does it write templateList (the designs it fills) as JSON, cache a 300 by
 * 300 canvas capture, and post the JSON file, the photo and the canvas size.
 */
public final class UploadPhotoFrameTask extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivity activity;
    /**
     * Request body passed in by the caller and sent unchanged as the first argument of the upload.
     */
    public final RequestBody tokenBody;

    public UploadPhotoFrameTask(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, RequestBody requestBody) {
        super(0);
        this.activity = customPhotoFrameEditorActivity;
        this.tokenBody = requestBody;
    }

    @Override
    public final Object invoke() {
        try {
            // The equality is tested again when the task actually runs; if it no longer holds,
            // nothing is written or sent.
            if (Intrinsics.areEqual(this.activity.pendingIndex, this.activity.localImageCount)) {
                Gson gson = new Gson();
                // The token's type is obtained but never passed to toJson, which serialises
                // templateList by its runtime type.
                Intrinsics.checkNotNullExpressionValue(new FrameListTypeToken().getType(), "getType(...)");
                String json = gson.toJson(this.activity.templateList);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // The JSON goes to the app's files directory under a fixed name, so each save
                // overwrites the previous file, since FileWriter truncates.
                File file = new File(this.activity.getFilesDir(), "uploadJson.json");
                FileWriter fileWriter = new FileWriter(file);
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                try {
                    bufferedWriter.write(json);
                } finally {
                    // Closing in finally flushes the buffer and releases the file even when write
                    // throws.
                    bufferedWriter.close();
                }
                FrameLayout frameLayout = this.activity.getCanvasFrame();
                Intrinsics.checkNotNull(frameLayout);
                // The fitted capture is only saved to the cache and is not one of the parts sent
                // below.
                Bitmap fitBitmap = this.activity.fitBitmap(this.activity.captureView(frameLayout), 300, 300);
                CustomPhotoFrameEditorActivity.saveBitmapToCache(this.activity, fitBitmap);
                RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
                // photoFile must be set, or the check below fails before anything is sent, leaving
                // the JSON file and the cached capture already written.
                File file2 = this.activity.photoFile;
                Intrinsics.checkNotNull(file2);
                RequestBody photoRequest = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", requestBodyCompanion, file2);
                MultipartBody.Part.Companion partCompanion = MultipartBody.Part.Companion;
                MultipartBody.Part imagePart = androidx.activity.result.d_2.filePart(this.activity.photoFile, partCompanion, "image", photoRequest);
                RequestBody fileRequest = RequestBody.Companion.create(file, MediaType.parse("image/*"));
                // The JSON file becomes the part named file under its own name, uploadJson.json,
                // while photoFile is the part named image.
                MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData("file", file.getName(), fileRequest);
                // The width is the canvas width truncated to int, so 1079.6 is sent as 1079; the
                // height comes from screenHeight rather than the canvas.
                RequestBody widthBody = RequestBody.Companion.create(String.valueOf((int) this.activity.canvasWidth), MediaType.parse("text/plain"));
                RequestBody heightBody = RequestBody.Companion.create(String.valueOf(this.activity.screenHeight), MediaType.parse("text/plain"));
                ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.tokenBody, widthBody, heightBody, filePart, imagePart), new LoginSuccessCallback(this.activity), new HideProgressOnResultAction(this.activity), new HideProgressCallback(this.activity));
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any Throwable, including an IOException from the file write, is rethrown as it is
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Lets checked I/O exceptions pass through invoke(), which declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
