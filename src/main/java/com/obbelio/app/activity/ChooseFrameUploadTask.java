package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.activity.result.CastUtil;
import androidx.appcompat.widget.FileUtils;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import http.FileRequestBody;
import http.MediaType;
import http.Multipart;
import http.RequestBodies;
import http.TextRequestBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network2.ApiClient;

/**
 * Captures the frame canvas and caches a 300x300 copy of it. Sends that copy, the given file and
 * the screen size in one multipart upload.
 */
public final class ChooseFrameUploadTask extends Lambda implements Function0 {
   public final ChooseEditorFrameActivityNew activity;
   public final File file;
   public final RequestBodies requestBody;

   @Override
   public final Object invoke() {
      ChooseEditorFrameActivityNew editorActivity = this.activity;
      FrameLayout frame = editorActivity.canvasFrame2;
      Intrinsics.checkNotNull(frame);
      Bitmap bitmap = editorActivity.captureViewBitmap(frame);
      Bitmap resized = this.activity.resizeBitmap(bitmap, 300, 300);
      // This must set cachedImageFile, which is checked for null next.
      ChooseEditorFrameActivityNew.writeBitmapToCache(this.activity, resized);
      RequestBodies.Factory factory = RequestBodies.factory;
      File cachedImage = this.activity.cachedImageFile;
      Intrinsics.checkNotNull(cachedImage);
      FileRequestBody imagePart = FileUtils.createFileRequestBody(MediaType.mediaTypeDefault, "image/*", factory, cachedImage);
      Multipart.MultipartPart.Factory partFactory = Multipart.MultipartPart.factory;
      // The cached image goes out as form part "image" and the given file as part "file".
      Multipart.MultipartPart imageBody = CastUtil.createFormPart(this.activity.cachedImageFile, partFactory, "image", imagePart);
      FileRequestBody filePart = RequestBodies.Factory.asRequestBody(this.file, MediaType.Companion.parse("image/*"));
      Multipart.MultipartPart body = Multipart.MultipartPart.Factory.createFormData("file", this.file.getName(), filePart);
      // Width is cast to int before formatting, so a fractional width loses its decimals. Height
      // is formatted from its own type.
      TextRequestBody width = RequestBodies.Factory.create(String.valueOf((int) this.activity.screenWidth), MediaType.Companion.parse("text/plain"));
      TextRequestBody height = RequestBodies.Factory.create(String.valueOf(this.activity.screenHeight), MediaType.Companion.parse("text/plain"));
      // The callbacks are passed in this order: finish, result handling, then hiding progress.
      ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.requestBody, width, height, body, imageBody), new ChooseEditorFinishCallback(this.activity), new ChooseEditorResultHandler(this.activity), new ChooseEditorHideProgress(this.activity));
      return Unit.INSTANCE;
   }

   public ChooseFrameUploadTask(ChooseEditorFrameActivityNew activity, File file, TextRequestBody requestBody) {
       super(0);
      this.activity = activity;
      this.file = file;
      this.requestBody = requestBody;
   }
}
