/*
 * Writes the activity's secondaryItems as JSON to uploadJson.json in the app's files directory,
 * then schedules ChooseFrameCaptureTask with that file and the stored requestBody. This happens
 * only when uploadedCount equals pendingUploads; otherwise invoke does nothing and returns Unit.
 */
package com.obbelio.app.activity;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.RequestBody;

public final class CustomChooseFrameSaveJsonTask extends Lambda implements Function0 {
   public final CustomChooseFramePhotoActivity activity;
   public final RequestBody requestBody;

   @Override
   public final Object invoke() {
      try {
         // Writes the layout JSON once every picture to upload is uploaded (ApiResponseHandler counts them)
         if (Intrinsics.areEqual(this.activity.uploadedCount, this.activity.pendingUploads)) {
            Gson gson = new Gson();
            Type type = (new FrameListTypeToken()).getType();
            Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
            String json = gson.toJson(this.activity.secondaryItems);
            Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
            File jsonFile = new File(this.activity.getFilesDir(), "uploadJson.json");
            // FileWriter opens the file without append, so each run replaces the previous JSON;
            // the finally block closes the buffered writer, and with it the file writer, even if
            // write fails.
            FileWriter fileWriter = new FileWriter(jsonFile);
            BufferedWriter bufferWriter = new BufferedWriter(fileWriter);
            try {
               bufferWriter.write(json);
            } finally {
               bufferWriter.close();
            }
            ToastUtils.runAfterDelay(100L, new ChooseFrameCaptureTask(this.activity, jsonFile, this.requestBody));
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public CustomChooseFrameSaveJsonTask(CustomChooseFramePhotoActivity activity, RequestBody requestBody) {
       super(0);
      this.activity = activity;
      this.requestBody = requestBody;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
