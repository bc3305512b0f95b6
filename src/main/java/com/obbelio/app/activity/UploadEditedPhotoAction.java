/*
 * Captures the editor's canvasFrame as a bitmap, fits it to a size chosen from the activity's
 * heightText and heightParam strings, and saves it to cacheImageFile. It uploads that image with a
 * second file, a token body and a frame value via updateJson. Callbacks built from the activity go
 * to ApiClient.enqueue, and invoke returns without waiting for the call.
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

public final class UploadEditedPhotoAction extends Lambda<Unit> implements Function0<Unit> {
    public final CustomSaveEditorActivity activity;
    public final File file;
    public final RequestBody tokenBody;

    public UploadEditedPhotoAction(CustomSaveEditorActivity activity, File file, RequestBody tokenBody) {
        super(0);
        this.activity = activity;
        this.file = file;
        this.tokenBody = tokenBody;
    }

    @Override
    public final Unit invoke() {
        FrameLayout frameLayout = this.activity.canvasFrame;
        Intrinsics.checkNotNull(frameLayout);
        Bitmap captureViewBitmap = this.activity.captureViewBitmap(frameLayout);
        Bitmap bitmapFitBitmap;
        // Pick the output size from the selected page dimensions; anything unknown falls back to 300x300
        sizing:
        {
            String str = this.activity.heightText;
            Intrinsics.checkNotNull(str);
            if (Integer.parseInt(str) == 3508) {
                String str2 = this.activity.heightParam;
                Intrinsics.checkNotNull(str2);
                if (Integer.parseInt(str2) == 2480) {
                    bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 248, 351);
                    break sizing;
                }
            }
            String str3 = this.activity.heightText;
            Intrinsics.checkNotNull(str3);
            if (Integer.parseInt(str3) == 2550) {
                String str4 = this.activity.heightParam;
                Intrinsics.checkNotNull(str4);
                if (Integer.parseInt(str4) == 3300) {
                    bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 330, 255);
                    break sizing;
                }
            }
            String str5 = this.activity.heightText;
            Intrinsics.checkNotNull(str5);
            // This pair is the swap of the one above and yields the swapped size. The cases come
            // in such mirrored couples, except 3508 with 2480 and 3840 with 2160.
            if (Integer.parseInt(str5) == 3300) {
                String str6 = this.activity.heightParam;
                Intrinsics.checkNotNull(str6);
                if (Integer.parseInt(str6) == 2550) {
                    bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 255, 330);
                    break sizing;
                }
            }
            String str7 = this.activity.heightText;
            Intrinsics.checkNotNull(str7);
            if (Integer.parseInt(str7) == 3360) {
                String str8 = this.activity.heightParam;
                Intrinsics.checkNotNull(str8);
                if (Integer.parseInt(str8) == 2160) {
                    bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 216, 336);
                    break sizing;
                }
            }
            String str9 = this.activity.heightText;
            Intrinsics.checkNotNull(str9);
            if (Integer.parseInt(str9) == 2160) {
                String str10 = this.activity.heightParam;
                Intrinsics.checkNotNull(str10);
                if (Integer.parseInt(str10) == 3360) {
                    bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 336, 216);
                    break sizing;
                }
            }
            String str11 = this.activity.heightText;
            Intrinsics.checkNotNull(str11);
            if (Integer.parseInt(str11) == 3840) {
                String str12 = this.activity.heightParam;
                Intrinsics.checkNotNull(str12);
                if (Integer.parseInt(str12) == 2160) {
                    bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 216, 384);
                    break sizing;
                }
            }
            String str13 = this.activity.heightText;
            Intrinsics.checkNotNull(str13);
            if (Integer.parseInt(str13) == 1800) {
                String str14 = this.activity.heightParam;
                Intrinsics.checkNotNull(str14);
                if (Integer.parseInt(str14) == 3150) {
                    bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 315, 180);
                    break sizing;
                }
            }
            String str15 = this.activity.heightText;
            Intrinsics.checkNotNull(str15);
            if (Integer.parseInt(str15) == 3150) {
                String str16 = this.activity.heightParam;
                Intrinsics.checkNotNull(str16);
                if (Integer.parseInt(str16) == 1800) {
                    bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 180, 315);
                    break sizing;
                }
            }
            // Reached when no pair matches, including when only one side matches, such as
            // heightText 3508 with heightParam 3300.
            bitmapFitBitmap = this.activity.fitBitmap(captureViewBitmap, 300, 300);
        }
        // saveBitmapToCache runs before cacheImageFile is read below; that field must be non-null
        // by then and becomes the part named image.
        CustomSaveEditorActivity.saveBitmapToCache(this.activity, bitmapFitBitmap);
        RequestBody.Companion bodyCompanion = RequestBody.Companion;
        File cacheImageFile = this.activity.cacheImageFile;
        Intrinsics.checkNotNull(cacheImageFile);
        RequestBody fileRequestBody = r0_2.fileBody(MediaType.Companion, "image/*", bodyCompanion, cacheImageFile);
        MultipartBody.Part.Companion partCompanion = MultipartBody.Part.Companion;
        MultipartBody.Part imagePart = d_2.filePart(this.activity.cacheImageFile, partCompanion, "image", fileRequestBody);
        // this.file goes out as the part named file under its own name. OkHttp reads it when the
        // request is written, so it must still exist then.
        RequestBody fileRequestBody2 = RequestBody.create(this.file, MediaType.parse("image/*"));
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", this.file.getName(), fileRequestBody2);
        String str17 = this.activity.frameDescription;
        Intrinsics.checkNotNull(str17);
        // Parsing and re-stringifying frameDescription normalizes it, so "007" is sent as "7".
        // Anything non-numeric throws NumberFormatException before the request is enqueued.
        RequestBody textRequestBody = RequestBody.create(String.valueOf(Integer.parseInt(str17)), MediaType.parse("text/plain"));
        // tokenBody is the first argument to updateJson, ahead of the frame value and the two file
        // parts.
        ApiClient.enqueue(ApiClient.getRestApis().updateJson(this.tokenBody, textRequestBody, filePart, imagePart), new BuyPremiumListener(this.activity), new SaveResultHandler(this.activity), new HideProgressAction(this.activity));
        return Unit.INSTANCE;
    }
}
