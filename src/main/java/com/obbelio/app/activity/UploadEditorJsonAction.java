/*
 * Uploads the current editor layout of ChooseEditorFrameActivityNew, but only when the activity's
 * pendingIndex equals remoteStickerCount. The upload carries the activity's componentInfos as JSON
 * in uploadJson.json, a 300 by 300 snapshot of canvasFrame2 and two text fields. The request is
 * built from the RequestBody given at construction plus four parts, and it is passed to
 * ApiClient.enqueue with three handlers bound to the same activity.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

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

public final class UploadEditorJsonAction extends Lambda implements Function0 {
    public final ChooseEditorFrameActivityNew activity;
    public final RequestBody body;

    public UploadEditorJsonAction(ChooseEditorFrameActivityNew cefan, RequestBody requestBody) {
        super(0);
        this.activity = cefan;
        this.body = requestBody;
    }

    @Override
    public final Object invoke() {
        try {
            ChooseEditorFrameActivityNew eact = this.activity;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals. Values of 3
            // and 3 go on, while 2 and 3 return Unit without writing or sending anything.
            if (!Intrinsics.areEqual(eact.pendingIndex, eact.remoteStickerCount)) {
                return Unit.INSTANCE;
            }
            Gson gson = new Gson();
            Intrinsics.checkNotNullExpressionValue(new FrameListTypeToken().getType(), "getType(...)");
            String json = gson.toJson(this.activity.componentInfos);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            // The JSON goes to a fixed name in the app's files directory, so each run overwrites
            // the last file. Closing the BufferedWriter in finally also closes the FileWriter
            // beneath it.
            File file = new File(this.activity.getFilesDir(), "uploadJson.json");
            FileWriter fileWriter = new FileWriter(file);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            try {
                bufferedWriter.write(json);
            } finally {
                bufferedWriter.close();
            }
            FrameLayout frameLayout = this.activity.canvasFrame2;
            Intrinsics.checkNotNull(frameLayout);
            // The snapshot is resized to 300 by 300 and written with writeBitmapToCache.
            // cachedImageFile is read after that and must be non-null.
            Bitmap resizeBitmap = this.activity.resizeBitmap(
                    this.activity.captureViewBitmap(frameLayout),
                    300, 300);
            ChooseEditorFrameActivityNew.writeBitmapToCache(this.activity, resizeBitmap);
            RequestBody.Companion requestBodyCompanion = RequestBody.Companion;
            File cachedImageFile = this.activity.cachedImageFile;
            Intrinsics.checkNotNull(cachedImageFile);
            RequestBody createFileBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyCompanion, cachedImageFile);
            MultipartBody.Part.Companion partCompanion = MultipartBody.Part.Companion;
            MultipartBody.Part createPart = d_2.filePart(this.activity.cachedImageFile, partCompanion, "image", createFileBody);
            RequestBody createFileBody2 = RequestBody.Companion.create(file, MediaType.Companion.parse("image/*"));
            // The JSON file is sent under the form name file with its own file name, next to the
            // snapshot part named image.
            MultipartBody.Part fileMultipartPart = MultipartBody.Part.Companion.createFormData("file", file.getName(), createFileBody2);
            // screenWidth is cast to int before it becomes text, so any fraction is dropped, for
            // example 1080.6 is sent as 1080. screenHeight goes through String.valueOf as is.
            RequestBody stickerCount = RequestBody.Companion.create(String.valueOf((int) this.activity.screenWidth), MediaType.Companion.parse("text/plain"));
            RequestBody imageCount = RequestBody.Companion.create(String.valueOf(this.activity.screenHeight), MediaType.Companion.parse("text/plain"));
            ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.body, stickerCount, imageCount, fileMultipartPart, createPart),
                    new CloseEditorAction(this.activity),
                    new ChooseEditorResponseHandler(this.activity),
                    new ChooseEditorHideProgressCallback(this.activity));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including an IOException from writing the JSON, leaves invoke through
            // rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time. The RuntimeException return type
        // only lets the caller write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
