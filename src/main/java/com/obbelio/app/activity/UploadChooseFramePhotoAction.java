/*
 * Captures the activity's canvasFrame as a bitmap, scales it to 300 by 300 and saves it through
 * saveUploadImage. It then uploads that image, a second file and a metadata body in one multipart
 * uploadJson call. The call is enqueued through ApiClient with three callbacks built from the
 * activity, one of them HideLoadingAction, and invoke returns without waiting for it.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network2.ApiClient;

import java.io.File;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadChooseFramePhotoAction extends Lambda<Unit> implements Function0<Unit> {
    public final CustomChooseFramePhotoActivity activity;
    public final File file;
    public final RequestBody metadata;

    public UploadChooseFramePhotoAction(CustomChooseFramePhotoActivity activity, File file, RequestBody requestBody) {
        super(0);
        this.activity = activity;
        this.file = file;
        this.metadata = requestBody;
    }

    @Override
    public final Unit invoke() {
        FrameLayout frameLayout = this.activity.canvasFrame;
        Intrinsics.checkNotNull(frameLayout);
        Bitmap bitmapCaptureView = this.activity.captureView(frameLayout);
        Bitmap bitmapScaleBitmap = this.activity.scaleBitmap(bitmapCaptureView, 300, 300);
        CustomChooseFramePhotoActivity.saveUploadImage(this.activity, bitmapScaleBitmap);
        RequestBody.Companion bodyCompanion = RequestBody.Companion;
        // cacheImageFile is read after saveUploadImage and must be non-null by then; it becomes
        // the part named image.
        File cacheImageFile = this.activity.cacheImageFile;
        Intrinsics.checkNotNull(cacheImageFile);
        RequestBody fileRequestBody = r0_2.fileBody(MediaType.Companion, "image/*", bodyCompanion, cacheImageFile);
        MultipartBody.Part.Companion partCompanion = MultipartBody.Part.Companion;
        MultipartBody.Part imagePart = d_2.filePart(this.activity.cacheImageFile, partCompanion, "image", fileRequestBody);
        // this.file becomes the part named file under its own name. OkHttp reads its bytes when
        // the request is written, so the file must still exist then.
        RequestBody fileRequestBody2 = RequestBody.create(this.file, MediaType.parse("image/*"));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", this.file.getName(), fileRequestBody2);
        // baseWidth is cast to int, which truncates, so 1080.9 is sent as "1080"; screenHeight
        // goes as its plain decimal string.
        RequestBody textRequestBodyA = RequestBody.create(String.valueOf((int) this.activity.baseWidth), MediaType.parse("text/plain"));
        RequestBody textRequestBodyA2 = RequestBody.create(String.valueOf(this.activity.screenHeight), MediaType.parse("text/plain"));
        ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.metadata, textRequestBodyA, textRequestBodyA2, filePart, imagePart), new FinishOnResultAction(this.activity), new ShowMessageAndFinishAction(this.activity), new HideLoadingAction(this.activity));
        return Unit.INSTANCE;
    }
}
