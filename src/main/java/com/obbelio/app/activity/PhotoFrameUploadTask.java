/*
 * Captures the photo frame editor's canvas, fits it to 300 by 300, saves it through the activity
 * and passes it with a JSON file and the canvas size to uploadJson through ApiClient.enqueue. The
 * saved photoFile becomes the image part, jsonFile the file part, and width and height go as
 * plain-text bodies next to the token body.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import java.io.File;

import kotlin.Unit;
import app.network2.ApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class PhotoFrameUploadTask extends Lambda implements Function0 {
    public final File jsonFile;
    public final RequestBody tokenBody;
    public final CustomPhotoFrameEditorActivity activity;

    public PhotoFrameUploadTask(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, File file, RequestBody tokenBody) {
        super(0);
        this.activity = customPhotoFrameEditorActivity;
        this.jsonFile = file;
        this.tokenBody = tokenBody;
    }

    @Override
    public final Object invoke() {
        FrameLayout frameLayout = this.activity.getCanvasFrame();
        // getCanvasFrame must return a view; a null one throws before any capture.
        Intrinsics.checkNotNull(frameLayout);
        Bitmap bitmap = this.activity.captureView(frameLayout);
        Bitmap fitBitmap = this.activity.fitBitmap(bitmap, 300, 300);
        CustomPhotoFrameEditorActivity.saveBitmapToCache(this.activity, fitBitmap);
        RequestBody.Companion requestBodyFactory = RequestBody.Companion;
        File file = this.activity.photoFile;
        // saveBitmapToCache must leave photoFile set, or checkNotNull throws and no request is
        // made.
        Intrinsics.checkNotNull(file);
        RequestBody createFileRequestBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory, file);
        MultipartBody.Part.Companion companion = MultipartBody.Part.Companion;
        MultipartBody.Part uploadImagePart = d_2.filePart(this.activity.photoFile, companion, "image", createFileRequestBody);
        File file2 = this.jsonFile;
        MediaType mediaType = MediaType.parse("image/*");
        MultipartBody.Part description = MultipartBody.Part.Companion.createFormData("file", this.jsonFile.getName(), RequestBody.Companion.create(file2, mediaType));
        // canvasWidth is truncated by the int cast, so 720.9 is sent as 720.
        String valueOf = String.valueOf((int) this.activity.canvasWidth);
        MediaType parse = MediaType.parse("text/plain");
        RequestBody textBody = RequestBody.Companion.create(valueOf, parse);
        String valueOf2 = String.valueOf(this.activity.screenHeight);
        MediaType parse2 = MediaType.parse("text/plain");
        // uploadJson binds by position: token, width, height, file part, image part.
        ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.tokenBody, textBody, RequestBody.Companion.create(valueOf2, parse2), description, uploadImagePart), new EditorExitCallback(this.activity), new EditorSaveCallback(this.activity), new PhotoFrameHideProgress(this.activity));
        return Unit.INSTANCE;
    }
}
