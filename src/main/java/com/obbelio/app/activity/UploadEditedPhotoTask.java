/*
 * Captures the edited canvas of CustomPhotoFrameEditorActivityNew and scales it to a size chosen
 * from the activity's lastColorName and frameResolution values. It then saves the result and
 * uploads it together with the caller's file and text body as one multipart request. Both activity
 * values must hold decimal integer strings: a null throws at the checks, and non-numeric text
 * throws NumberFormatException before anything is queued. The reply goes to
 * PhotoEditorNewCloseHandler and PhotoEditorNewResultHandler, which are passed to
 * ApiClient.enqueue with PermissionListener.INSTANCE.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import app.network2.ApiClient;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadEditedPhotoTask extends Lambda implements Function0 {
    public final CustomPhotoFrameEditorActivityNew activity;

    /**
     * The text part passed first to the upload call, ahead of the parsed resolution and
     * lastColorName values.
     */
    public final RequestBody body;

    /**
     * Sent as the "file" form part under its own file name, separately from the bitmap this task
     * saves.
     */
    public final File file;

    public UploadEditedPhotoTask(CustomPhotoFrameEditorActivityNew activity, File file, RequestBody textRequestBody) {
        super(0);
        this.activity = activity;

        this.file = file;
        this.body = textRequestBody;
    }

    @Override
    public final Object invoke() {
        Bitmap item;
        FrameLayout canvasFrame = this.activity.canvasFrame;
        Intrinsics.checkNotNull(canvasFrame);
        // The canvas is read when invoke runs, so the edits present at that moment are the ones
        // uploaded.
        Bitmap bmp = this.activity.captureView(canvasFrame);
        // The output size depends on the frame's dimensions; anything unknown becomes 300x300
        resize:
        {
            String colorName = this.activity.lastColorName;
            Intrinsics.checkNotNull(colorName);
            // Each case pairs lastColorName with frameResolution, and the target size is
            // frameResolution / 10 by lastColorName / 10; 3508 with 2480 gives 248 x 351, with
            // 350.8 rounded.
            if (Integer.parseInt(colorName) == 3508) {
                String resolution = this.activity.frameResolution;
                Intrinsics.checkNotNull(resolution);
                if (Integer.parseInt(resolution) == 2480) {
                    item = this.activity.fitBitmapToSize(bmp, 248, 351);
                    break resize;
                }
            }
            colorName = this.activity.lastColorName;
            Intrinsics.checkNotNull(colorName);
            // Reached only when the pair above did not match; swapping the two values swaps the
            // output, so 2550 with 3300 gives 330 x 255 while 3300 with 2550 below gives 255 x
            // 330.
            if (Integer.parseInt(colorName) == 2550) {
                String resolution = this.activity.frameResolution;
                Intrinsics.checkNotNull(resolution);
                if (Integer.parseInt(resolution) == 3300) {
                    item = this.activity.fitBitmapToSize(bmp, 330, 255);
                    break resize;
                }
            }
            colorName = this.activity.lastColorName;
            Intrinsics.checkNotNull(colorName);
            if (Integer.parseInt(colorName) == 3300) {
                String resolution = this.activity.frameResolution;
                Intrinsics.checkNotNull(resolution);
                if (Integer.parseInt(resolution) == 2550) {
                    item = this.activity.fitBitmapToSize(bmp, 255, 330);
                    break resize;
                }
            }
            colorName = this.activity.lastColorName;
            Intrinsics.checkNotNull(colorName);
            if (Integer.parseInt(colorName) == 3360) {
                String resolution = this.activity.frameResolution;
                Intrinsics.checkNotNull(resolution);
                if (Integer.parseInt(resolution) == 2160) {
                    item = this.activity.fitBitmapToSize(bmp, 216, 336);
                    break resize;
                }
            }
            colorName = this.activity.lastColorName;
            Intrinsics.checkNotNull(colorName);
            if (Integer.parseInt(colorName) == 2160) {
                String resolution = this.activity.frameResolution;
                Intrinsics.checkNotNull(resolution);
                if (Integer.parseInt(resolution) == 3360) {
                    item = this.activity.fitBitmapToSize(bmp, 336, 216);
                    break resize;
                }
            }
            colorName = this.activity.lastColorName;
            Intrinsics.checkNotNull(colorName);
            if (Integer.parseInt(colorName) == 3840) {
                String resolution = this.activity.frameResolution;
                Intrinsics.checkNotNull(resolution);
                if (Integer.parseInt(resolution) == 2160) {
                    item = this.activity.fitBitmapToSize(bmp, 216, 384);
                    break resize;
                }
            }
            colorName = this.activity.lastColorName;
            Intrinsics.checkNotNull(colorName);
            if (Integer.parseInt(colorName) == 1800) {
                String resolution = this.activity.frameResolution;
                Intrinsics.checkNotNull(resolution);
                if (Integer.parseInt(resolution) == 3150) {
                    item = this.activity.fitBitmapToSize(bmp, 315, 180);
                    break resize;
                }
            }
            colorName = this.activity.lastColorName;
            Intrinsics.checkNotNull(colorName);
            // The fallback also covers a listed lastColorName whose frameResolution differs; 3150
            // with 2160 ends at 300 x 300.
            if (Integer.parseInt(colorName) == 3150) {
                String resolution = this.activity.frameResolution;
                Intrinsics.checkNotNull(resolution);
                if (Integer.parseInt(resolution) == 1800) {
                    item = this.activity.fitBitmapToSize(bmp, 180, 315);
                } else {
                    item = this.activity.fitBitmapToSize(bmp, 300, 300);
                }
            } else {
                item = this.activity.fitBitmapToSize(bmp, 300, 300);
            }
        }
        // imageFile is read for the "image" part only after saveBitmap has run on the fitted
        // bitmap.
        this.activity.saveBitmap(item);
        RequestBody.Companion requestBodies = RequestBody.Companion;
        File imageFile = this.activity.imageFile;
        Intrinsics.checkNotNull(imageFile);
        RequestBody imageBody = androidx.appcompat.widget.r0_2.fileBody(MediaType.Companion, "image/*", requestBodies, imageFile);
        MultipartBody.Part.Companion partFactory = MultipartBody.Part.Companion;
        MultipartBody.Part imagePart = androidx.activity.result.d_2.filePart(this.activity.imageFile, partFactory, "image", imageBody);
        RequestBody fileBody = RequestBody.create(this.file, MediaType.parse("image/*"));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", this.file.getName(), fileBody);
        String resolution = this.activity.frameResolution;
        Intrinsics.checkNotNull(resolution);
        // Parsing and printing again normalises the text, so "0300" is sent as "300", and
        // non-numeric values throw before the call is queued.
        RequestBody resolutionBody = RequestBody.create(String.valueOf(Integer.parseInt(resolution)), MediaType.parse("text/plain"));
        String colorName = this.activity.lastColorName;
        Intrinsics.checkNotNull(colorName);
        RequestBody colorNameBody = RequestBody.create(String.valueOf(Integer.parseInt(colorName)), MediaType.parse("text/plain"));
        // The upload arguments are passed in this order: body, resolution, lastColorName, the
        // "file" part, then the "image" part.
        ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.body, resolutionBody, colorNameBody, filePart, imagePart), new PhotoEditorNewCloseHandler(this.activity), new PhotoEditorNewResultHandler(this.activity), PermissionListener.INSTANCE);
        return Unit.INSTANCE;
    }
}
