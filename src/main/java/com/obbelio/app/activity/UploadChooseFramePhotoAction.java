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

/**
 * Captures the canvas, always scales it to 300 x 300 and caches it. It then enqueues a multipart
 * upload with the image, the given file and two text fields.
 */
public final class UploadChooseFramePhotoAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivity activity;
    public final File file;
    public final jd.c0_2 metadata;

    public UploadChooseFramePhotoAction(CustomChooseFramePhotoActivity activity, File file, jd.b0_2 requestBody) {
        super(0);
        this.activity = activity;
        this.file = file;
        this.metadata = requestBody;
    }

    @Override
    public final Object invoke() {
        FrameLayout frameLayout = this.activity.canvasFrame;
        Intrinsics.checkNotNull(frameLayout);
        Bitmap bitmapCaptureView = this.activity.captureView(frameLayout);
        Bitmap bitmapScaleBitmap = this.activity.scaleBitmap(bitmapCaptureView, 300, 300);
        // This must run before cacheImageFile is read below, because the "image" part comes from
        // that cached file.
        CustomChooseFramePhotoActivity.saveUploadImage(this.activity, bitmapScaleBitmap);
        jd.c0_2.a_2 bodyCompanion = jd.c0_2.a;
        File cacheImageFile = this.activity.cacheImageFile;
        Intrinsics.checkNotNull(cacheImageFile);
        jd.z_2 fileRequestBody = r0_2.q(jd.t.f, "image/*", bodyCompanion, cacheImageFile);
        jd.u_2.c_2.a_2 partCompanion = jd.u_2.c_2.c;
        jd.u_2.c_2 imagePart = d_2.s(this.activity.cacheImageFile, partCompanion, "image", fileRequestBody);
        jd.z_2 fileRequestBody2 = jd.c0_2.a_2.a(this.file, jd.t.a_2.b("image/*"));
        jd.u_2.c_2 filePart = jd.u_2.c_2.a_2.b("file", this.file.getName(), fileRequestBody2);
        // A fractional baseWidth is truncated by the cast, so 1079.7 is sent as "1079".
        jd.b0_2 textRequestBodyA = jd.c0_2.a_2.b(String.valueOf((int) this.activity.baseWidth), jd.t.a_2.b("text/plain"));
        jd.b0_2 textRequestBodyA2 = jd.c0_2.a_2.b(String.valueOf(this.activity.screenHeight), jd.t.a_2.b("text/plain"));
        ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.metadata, textRequestBodyA, textRequestBodyA2, filePart, imagePart), new FinishOnResultAction(this.activity), new ShowMessageAndFinishAction(this.activity), new HideLoadingAction(this.activity));
        return Unit.INSTANCE;
    }
}
