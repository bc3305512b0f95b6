/*
 * Builds and sends the upload for a captured frame: the bitmap is scaled to 300 by 300 and saved
 * through the activity, the saved cacheImageFile becomes the image part, the given file becomes
 * the file part, and the activity's width and height go as plain-text bodies. The request goes out
 * through ApiClient.enqueue with three callbacks bound to the same activity.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;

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

public final class ChooseFrameUploadAction extends Lambda implements Function0 {
    public final Bitmap $bitmap;
    public final RequestBody $payload;
    public final File $file;
    public final CustomChooseFramePhotoActivity activity;

    public ChooseFrameUploadAction(CustomChooseFramePhotoActivity customChooseFramePhotoActivity, Bitmap bitmap, File file, RequestBody requestBody) {
        super(0);
        this.activity = customChooseFramePhotoActivity;
        this.$bitmap = bitmap;
        this.$file = file;
        this.$payload = requestBody;
    }

    @Override
    public final Object invoke() {
        Bitmap scaledBitmap = this.activity.scaleBitmap(this.$bitmap, 300, 300);
        CustomChooseFramePhotoActivity.saveUploadImage(this.activity, scaledBitmap);
        RequestBody.Companion requestBodyFactory = RequestBody.Companion;
        File file = this.activity.cacheImageFile;
        // saveUploadImage must leave cacheImageFile non-null, or checkNotNull throws and nothing
        // is sent.
        Intrinsics.checkNotNull(file);
        RequestBody createFileRequestBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory, file);
        MultipartBody.Part.Companion companion = MultipartBody.Part.Companion;
        MultipartBody.Part uploadImagePart = d_2.filePart(this.activity.cacheImageFile, companion, "image", createFileRequestBody);
        MediaType mediaType = MediaType.parse("image/*");
        MultipartBody.Part description = MultipartBody.Part.Companion.createFormData("file", this.$file.getName(), RequestBody.Companion.create(this.$file, mediaType));
        // The width is cast to int before formatting, so a baseWidth of 1080.7 is sent as the text
        // 1080.
        String widthText = String.valueOf((int) this.activity.baseWidth);
        MediaType widthType = MediaType.parse("text/plain");
        RequestBody textBody = RequestBody.Companion.create(widthText, widthType);
        String heightText = String.valueOf(this.activity.screenHeight);
        MediaType heightType = MediaType.parse("text/plain");
        // uploadJson binds by position: payload, width, height, file part, image part; swapping
        // width and height would send each under the other's slot.
        ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.$payload, textBody, RequestBody.Companion.create(heightText, heightType), description, uploadImagePart), new ChooseFrameFinishHandler(this.activity), new ChooseFrameResponseLogger(this.activity), new ChooseFrameCallback(this.activity));
        return Unit.INSTANCE;
    }
}
