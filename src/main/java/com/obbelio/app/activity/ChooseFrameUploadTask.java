/*
 * Builds and sends a multipart upload from the choose-frame editor when invoked. It snapshots
 * canvasFrame2 to a bitmap, shrinks it with resizeBitmap to 300 by 300, writes it with
 * writeBitmapToCache and reads the cached file back through cachedImageFile as the "image" part.
 * The constructor's file becomes the "file" part and the screen size goes as two text/plain
 * fields. All of them, with requestBody, go to uploadJson, which is queued through
 * ApiClient.enqueue with three handlers bound to the activity.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network2.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ChooseFrameUploadTask extends Lambda implements Function0 {
   public final ChooseEditorFrameActivityNew activity;
   public final File file;
   public final RequestBody requestBody;

   @Override
   public final Object invoke() {
      ChooseEditorFrameActivityNew editorActivity = this.activity;
      FrameLayout frame = editorActivity.canvasFrame2;
      Intrinsics.checkNotNull(frame);
      Bitmap bitmap = editorActivity.captureViewBitmap(frame);
      Bitmap resized = this.activity.resizeBitmap(bitmap, 300, 300);
      ChooseEditorFrameActivityNew.writeBitmapToCache(this.activity, resized);
      RequestBody.Companion factory = RequestBody.Companion;
      // cachedImageFile is read only after writeBitmapToCache has run, so this step must follow
      // it; a null value here makes checkNotNull throw and nothing is sent.
      File cachedImage = this.activity.cachedImageFile;
      Intrinsics.checkNotNull(cachedImage);
      RequestBody imagePart = r0_2.fileBody(MediaType.Companion, "image/*", factory, cachedImage);
      MultipartBody.Part.Companion partFactory = MultipartBody.Part.Companion;
      MultipartBody.Part imageBody = d_2.filePart(this.activity.cachedImageFile, partFactory, "image", imagePart);
      RequestBody filePart = RequestBody.create(this.file, MediaType.Companion.parse("image/*"));
      MultipartBody.Part body = MultipartBody.Part.createFormData("file", this.file.getName(), filePart);
      // Only the width is cast to int, so a width of 1080.0 is sent as "1080"; the height is sent
      // in whatever form String.valueOf gives for its own type.
      RequestBody width = RequestBody.create(String.valueOf((int) this.activity.screenWidth), MediaType.Companion.parse("text/plain"));
      RequestBody height = RequestBody.create(String.valueOf(this.activity.screenHeight), MediaType.Companion.parse("text/plain"));
      ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.requestBody, width, height, body, imageBody), new ChooseEditorFinishCallback(this.activity), new ChooseEditorResultHandler(this.activity), new ChooseEditorHideProgress(this.activity));
      return Unit.INSTANCE;
   }

   public ChooseFrameUploadTask(ChooseEditorFrameActivityNew activity, File file, RequestBody requestBody) {
       super(0);
      this.activity = activity;
      this.file = file;
      this.requestBody = requestBody;
   }
}
