/*
 * Saves the editor's design and uploads it, but only when the activity's maxTextSize equals its
 * minTextSize; otherwise invoke just returns Unit. It writes recentFrames as JSON to
 * uploadJson.json in the app's files folder, captures the canvas frame as a bitmap and fits it to
 * a size picked from the heightText and heightParam pair. It then caches that bitmap and enqueues
 * one ApiClient call carrying the token body, the parsed frame description, the JSON file and the
 * image. Any throwable, checked ones included, leaves invoke unchanged through rethrow.
 */
package com.obbelio.app.activity;

import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Type;

import androidx.activity.result.d_2;
import androidx.appcompat.widget.r0_2;
import app.network2.ApiClient;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;

public final class SaveAndUploadAction extends Lambda implements Function0 {
    public final CustomSaveEditorActivity activity;
    public final RequestBody tokenBody;

    public SaveAndUploadAction(CustomSaveEditorActivity customSaveEditorActivity, RequestBody tokenBody) {
        super(0);
        this.activity = customSaveEditorActivity;
        this.tokenBody = tokenBody;
    }

    @Override // Function0
    public final Object invoke() {
        try {
            // The whole save is guarded here; when the two sizes differ, no file is written and no
            // request is made.
            if (Intrinsics.areEqual(this.activity.maxTextSize, this.activity.minTextSize)) {
                Gson gson = new Gson();
                Type type = new HashMapIntObjectTypeToken().getType();
                Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
                // recentFrames is serialized as it stands at this moment, so later edits are not
                // in the uploaded file.
                String json = gson.toJson(this.activity.recentFrames);
                Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                // FileWriter opens the file without append, so each save replaces the previous
                // uploadJson.json.
                File file = new File(this.activity.getFilesDir(), "uploadJson.json");
                FileWriter fileWriter = new FileWriter(file);
                // Closing the BufferedWriter also closes the FileWriter under it; the second close
                // when the try block exits has no further effect.
                try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                    bufferedWriter.write(json);
                    bufferedWriter.close();
                }
                FrameLayout frameLayout = this.activity.canvasFrame;
                Intrinsics.checkNotNull(frameLayout);
                // The capture reads canvasFrame as it is now; the check above throws if the frame
                // is null.
                Bitmap captureViewBitmap2 = this.activity.captureViewBitmap(frameLayout);
                Bitmap captureViewBitmap;
                // Scale the captured canvas according to the print size in pixels
                scaled: {
                    // heightText and heightParam must parse as integers; a null or non-numeric
                    // value throws and leaves invoke through the catch below.
                    String str = this.activity.heightText;
                    Intrinsics.checkNotNull(str);
                    if (Integer.parseInt(str) == 3508) {
                        String str2 = this.activity.heightParam;
                        Intrinsics.checkNotNull(str2);
                        if (Integer.parseInt(str2) == 2480) {
                            // Each listed pair passes about a tenth of heightParam and then a
                            // tenth of heightText. Here 2480 gives 248 and 3508 gives 351, rounded
                            // up from 350.8.
                            captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 248, 351);
                            break scaled;
                        }
                    }
                    String str4 = this.activity.heightText;
                    Intrinsics.checkNotNull(str4);
                    if (Integer.parseInt(str4) == 2550) {
                        String str5 = this.activity.heightParam;
                        Intrinsics.checkNotNull(str5);
                        if (Integer.parseInt(str5) == 3300) {
                            // With 2550 and 3300 the same rule gives 330 and then 255.
                            captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 330, 255);
                            break scaled;
                        }
                    }
                    String str6 = this.activity.heightText;
                    Intrinsics.checkNotNull(str6);
                    if (Integer.parseInt(str6) == 3300) {
                        String str7 = this.activity.heightParam;
                        Intrinsics.checkNotNull(str7);
                        if (Integer.parseInt(str7) == 2550) {
                            // Pairs are tried in order and the first match wins; swapping the two
                            // values, as 3300 and 2550 here, swaps the two arguments.
                            captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 255, 330);
                            break scaled;
                        }
                    }
                    String str8 = this.activity.heightText;
                    Intrinsics.checkNotNull(str8);
                    if (Integer.parseInt(str8) == 3360) {
                        String str9 = this.activity.heightParam;
                        Intrinsics.checkNotNull(str9);
                        if (Integer.parseInt(str9) == 2160) {
                            captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 216, 336);
                            break scaled;
                        }
                    }
                    String str10 = this.activity.heightText;
                    Intrinsics.checkNotNull(str10);
                    if (Integer.parseInt(str10) == 2160) {
                        String str11 = this.activity.heightParam;
                        Intrinsics.checkNotNull(str11);
                        if (Integer.parseInt(str11) == 3360) {
                            captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 336, 216);
                            break scaled;
                        }
                    }
                    String str12 = this.activity.heightText;
                    Intrinsics.checkNotNull(str12);
                    if (Integer.parseInt(str12) == 3840) {
                        String str13 = this.activity.heightParam;
                        Intrinsics.checkNotNull(str13);
                        if (Integer.parseInt(str13) == 2160) {
                            captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 216, 384);
                            break scaled;
                        }
                    }
                    String str14 = this.activity.heightText;
                    Intrinsics.checkNotNull(str14);
                    if (Integer.parseInt(str14) == 1800) {
                        String str15 = this.activity.heightParam;
                        Intrinsics.checkNotNull(str15);
                        if (Integer.parseInt(str15) == 3150) {
                            captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 315, 180);
                            break scaled;
                        }
                    }
                    String str16 = this.activity.heightText;
                    Intrinsics.checkNotNull(str16);
                    if (Integer.parseInt(str16) == 3150) {
                        String str17 = this.activity.heightParam;
                        Intrinsics.checkNotNull(str17);
                        if (Integer.parseInt(str17) == 1800) {
                            captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 180, 315);
                            break scaled;
                        }
                    }
                    // Any pair not listed above, an equal pair such as 3000 and 3000 included,
                    // falls back to 300 by 300.
                    captureViewBitmap = this.activity.fitBitmap(captureViewBitmap2, 300, 300);
                }
                // The scaled bitmap, not the raw capture, is what gets cached. cacheImageFile is
                // read only after this call and must be non-null by then.
                CustomSaveEditorActivity.saveBitmapToCache(this.activity, captureViewBitmap);
                RequestBody.Companion requestBodyFactory = RequestBody.Companion;
                File file2 = this.activity.cacheImageFile;
                Intrinsics.checkNotNull(file2);
                RequestBody imageBody = r0_2.fileBody(MediaType.Companion, "image/*", requestBodyFactory, file2);
                MultipartBody.Part.Companion companion = MultipartBody.Part.Companion;
                MultipartBody.Part imagePart = d_2.filePart(this.activity.cacheImageFile, companion, "image", imageBody);
                RequestBody jsonFileBody = RequestBody.create(file, MediaType.parse("image/*"));
                // The JSON file goes up as the form field file, with uploadJson.json as its file
                // name.
                MultipartBody.Part jsonFilePart = MultipartBody.Part.createFormData("file", file.getName(), jsonFileBody);
                RequestBody.create(String.valueOf((int) this.activity.baseSize), MediaType.parse("text/plain"));
                RequestBody.create(String.valueOf(this.activity.screenHeight2), MediaType.parse("text/plain"));
                String str3 = this.activity.frameDescription;
                Intrinsics.checkNotNull(str3);
                // frameDescription is parsed and turned back into text, so it must be a whole
                // number, and a value such as 07 is sent as 7.
                RequestBody frameDescriptionBody = RequestBody.create(String.valueOf(Integer.parseInt(str3)), MediaType.parse("text/plain"));
                // tokenBody is passed through unchanged as the first request argument, ahead of the
                // description and both files.
                ApiClient.enqueue(ApiClient.getRestApis().updateJson(this.tokenBody, frameDescriptionBody, jsonFilePart, imagePart), new SaveEditorFinishHandler2(this.activity), new SaveEditorStringHandler(this.activity), new SaveEditorHideProgressAction(this.activity));
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check runs and the original throwable, checked or
        // not, propagates unchanged.
        throw (T) thrown;
    }
}
