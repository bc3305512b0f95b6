/*
 * Builds and sends the upload for CustomPhotoFrameEditorActivityNew, but only when its redoIndex
 * equals its cropIndex. It saves the activity's stickerItems as JSON in uploadJson.json, captures
 * canvasFrame into a bitmap, shrinks it to a preview size chosen from the frame's pixel size and
 * stores it through saveBitmap. The JSON file, the saved imageFile, width, height and the given
 * job body then go into one uploadJson request passed to ApiClient.enqueue with three
 * PhotoFrameNew callbacks. Any exception is rethrown unchanged.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;

import app.network2.ApiClient;
import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public final class UploadEditorTask extends Lambda implements Function0 {
   public final CustomPhotoFrameEditorActivityNew editorActivity;
   public final RequestBody job;

   public UploadEditorTask(CustomPhotoFrameEditorActivityNew editorActivity, RequestBody job) {
      super(0);
      this.editorActivity = editorActivity;
      this.job = job;
   }

   @Override
   public final Object invoke() {
      try {
         CustomPhotoFrameEditorActivityNew activity = this.editorActivity;
         // areEqual also treats two null indexes as equal; when the indexes differ, nothing is
         // written or sent.
         if (Intrinsics.areEqual(activity.redoIndex, activity.cropIndex)) {
            Gson gson = new Gson();
            Intrinsics.checkNotNullExpressionValue(new UploadJsonTypeToken().getType(), "getType(...)");
            String json = gson.toJson(activity.stickerItems);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            File jsonFile = new File(activity.getFilesDir(), "uploadJson.json");
            // FileWriter replaces any earlier uploadJson.json, so each call sends only the current
            // stickerItems.
            FileWriter fileWriter = new FileWriter(jsonFile);
            BufferedWriter writer = new BufferedWriter(fileWriter);
            try {
               writer.write(json);
            } finally {
               // Closing the BufferedWriter also closes the FileWriter beneath it, even when write
               // throws.
               writer.close();
            }
            FrameLayout canvasFrame = activity.canvasFrame;
            Intrinsics.checkNotNull(canvasFrame);
            Bitmap captured = activity.captureView(canvasFrame);
            String heightText = activity.lastColorName;
            Intrinsics.checkNotNull(heightText);
            // lastColorName holds the frame height and frameResolution the width; both must be
            // decimal integers, or parseInt throws NumberFormatException, which leaves this
            // method.
            int frameHeight = Integer.parseInt(heightText);
            String widthText = activity.frameResolution;
            Bitmap scaled;
            // Known print sizes get a matching preview size, everything else a square one
            if (frameHeight == 3508 && Integer.parseInt(widthText) == 2480) {
               // Each known size is scaled by one tenth and rounded, width first: a 2480 by 3508
               // frame gives 248 by 351.
               scaled = activity.fitBitmapToSize(captured, 248, 351);
            } else if (frameHeight == 2550 && Integer.parseInt(widthText) == 3300) {
               scaled = activity.fitBitmapToSize(captured, 330, 255);
            } else if (frameHeight == 3300 && Integer.parseInt(widthText) == 2550) {
               scaled = activity.fitBitmapToSize(captured, 255, 330);
            } else if (frameHeight == 3360 && Integer.parseInt(widthText) == 2160) {
               scaled = activity.fitBitmapToSize(captured, 216, 336);
            } else if (frameHeight == 2160 && Integer.parseInt(widthText) == 3360) {
               scaled = activity.fitBitmapToSize(captured, 336, 216);
            } else if (frameHeight == 3840 && Integer.parseInt(widthText) == 2160) {
               scaled = activity.fitBitmapToSize(captured, 216, 384);
            } else if (frameHeight == 1800 && Integer.parseInt(widthText) == 3150) {
               scaled = activity.fitBitmapToSize(captured, 315, 180);
            } else if (frameHeight == 3150 && Integer.parseInt(widthText) == 1800) {
               scaled = activity.fitBitmapToSize(captured, 180, 315);
            } else {
               scaled = activity.fitBitmapToSize(captured, 300, 300);
            }

            activity.saveBitmap(scaled);
            RequestBody.Companion bodyFactory = RequestBody.Companion;
            File imageFile = activity.imageFile;
            Intrinsics.checkNotNull(imageFile);
            // imageFile must be set by this point; it is read after saveBitmap has run.
            RequestBody imageBody = r0_2.fileBody(MediaType.Companion, "image/*", bodyFactory, imageFile);
            MultipartBody.Part.Companion partFactory = MultipartBody.Part.Companion;
            MultipartBody.Part imagePart = d_2.filePart(activity.imageFile, partFactory, "image", imageBody);
            RequestBody jsonBody = RequestBody.create(jsonFile, MediaType.parse("image/*"));
            MultipartBody.Part jsonPart = MultipartBody.Part.createFormData("file", jsonFile.getName(), jsonBody);
            String width = activity.frameResolution;
            Intrinsics.checkNotNull(width);
            // Parsing and printing the number again normalises the text: a width of "0300" is sent
            // as "300".
            RequestBody widthBody = RequestBody.create(String.valueOf(Integer.parseInt(width)), MediaType.parse("text/plain"));
            String height = activity.lastColorName;
            Intrinsics.checkNotNull(height);
            RequestBody heightBody = RequestBody.create(String.valueOf(Integer.parseInt(height)), MediaType.parse("text/plain"));
            ApiClient.enqueue(ApiClient.getRestApis().uploadJson(this.job, widthBody, heightBody, jsonPart, imagePart),
                    new PhotoFrameNewFinishAction(activity), new PhotoFrameNewResponseLogger(activity),
                    new PhotoFrameNewHideLoader(activity));
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Every throwable, checked or not, leaves this method as the same object, without being
         // wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Passes checked exceptions on unchanged, as the Kotlin lambda did
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so nothing is converted at run time; the
      // RuntimeException return type only lets the caller write throw sneakyThrow(...), and this
      // method never returns normally.
      throw (T) thrown;
   }
}
