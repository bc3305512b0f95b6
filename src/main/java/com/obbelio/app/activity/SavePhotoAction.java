/*
 * Saves the greetings activity's picture and moves on. It makes an empty timestamped PNG in the
 * cache directory, posts a BackgroundTask with it to the UI thread, may recycle sourceBitmap, and
 * asks the media scanner to index the file. If isAudio is true it then writes sourceBitmap scaled
 * to 1080x1080 under Pictures/ObbeLio and starts SaveImageTask; otherwise it opens
 * SaveAndShareActivityNew with the file path and the activity's settings and schedules
 * FinishAndDismissAction after 500 ms. Anything thrown is rethrown to the caller.
 */
package com.obbelio.app.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.media.b_2;
import android.widget.Toast;

import androidx.appcompat.widget.r0_2;

import com.obbelio.app.R;

import app.session.helpers.ToastUtils;
import app.listeners.BackgroundTask;
import app.listeners.MiscUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SavePhotoAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivityNewGreetings activity;

    public SavePhotoAction(CustomChooseFramePhotoActivityNewGreetings greetings) {
        super(0);
        this.activity = greetings;
    }

    @Override
    public final Object invoke() {
        try {
            File file = new File(this.activity.getCacheDir().getPath());
            // If the cache directory is missing and mkdirs fails, the user sees create_dir_err and
            // no file is made, but the code after this if/else still runs with fileName unchanged.
            if (file.exists() || file.mkdirs()) {
                // The name is Photo_ followed by System.currentTimeMillis() and .png, so two runs
                // within the same millisecond produce the same name.
                String photoName = b_2.stringBuilderOf("Photo_").append(System.currentTimeMillis()).append(".png").toString();
                Intrinsics.checkNotNullExpressionValue(photoName, "toString(...)");
                // fileName is kept on the activity because the non-audio branch later sends it to
                // SaveAndShareActivityNew as the uri extra.
                this.activity.fileName = file.getPath() + File.separator + photoName;
                String filePath = this.activity.fileName;
                Intrinsics.checkNotNull(filePath);
                File photoFile = new File(filePath);
                if (!photoFile.exists()) {
                    // createNewFile leaves an empty file; its boolean result is ignored, and an
                    // IOException from it reaches the catch below.
                    photoFile.createNewFile();
                }
                CustomChooseFramePhotoActivityNewGreetings greetings = this.activity;
                // Depending on the calling thread, runOnUiThread either runs the task at once or
                // queues it, so it may run before or after the steps below.
                greetings.runOnUiThread(new BackgroundTask(3, greetings, photoFile));
                if (this.activity.sourceBitmap != null) {
                    Boolean keepBitmap = this.activity.isAudio;
                    Intrinsics.checkNotNull(keepBitmap);
                    // sourceBitmap is recycled and cleared only when isAudio is false, because the
                    // isAudio branch below still needs it to build the scaled copy.
                    if (!keepBitmap.booleanValue()) {
                        Bitmap bitmap = this.activity.sourceBitmap;
                        Intrinsics.checkNotNull(bitmap);
                        bitmap.recycle();
                        this.activity.sourceBitmap = null;
                    }
                }
                // This broadcast asks the media scanner to index the new file by its file Uri.
                this.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(photoFile)));
            } else {
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
            }
            // imageName is set again on every run, before the isAudio branch reads it for the
            // saved file name.
            this.activity.imageName = b_2.t(new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss", Locale.ENGLISH), new StringBuilder().append("image_"));
            Boolean isAudio = this.activity.isAudio;
            Intrinsics.checkNotNull(isAudio);
            if (isAudio.booleanValue()) {
                Bitmap sourceBitmap = this.activity.sourceBitmap;
                Intrinsics.checkNotNull(sourceBitmap);
                CustomChooseFramePhotoActivityNewGreetings greetings = this.activity;
                // The 1080 by 1080 target goes to scaleBitmap, and only its result is written out;
                // sourceBitmap is left as is.
                Bitmap scaleBitmap = greetings.scaleBitmap(sourceBitmap, 1080, 1080);
                String imageName = greetings.imageName;
                Intrinsics.checkNotNull(imageName);
                // From Android 10 (API 29) the image is written through MediaStore with a relative
                // path; on older versions it is written with a FileOutputStream.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    File folder = new File(r0_2.m(Environment.DIRECTORY_PICTURES, new StringBuilder(), "/ObbeLio"));
                    if (!folder.exists()) {
                        folder.mkdirs();
                        folder.mkdir();
                    }
                    ContentResolver resolver = greetings.getContentResolver();
                    Intrinsics.checkNotNullExpressionValue(resolver, "getContentResolver(...)");
                    ContentValues values = new ContentValues();
                    values.put("_display_name", imageName + ".jpg");
                    values.put("mime_type", "image/jpg");
                    // relative_path places the new entry under Pictures/ObbeLio in shared storage.
                    values.put("relative_path", Environment.DIRECTORY_PICTURES + "/ObbeLio");
                    Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // insert returns null when the provider does not create the row; checkNotNull
                    // then throws and the catch rethrows it.
                    Intrinsics.checkNotNull(uri);
                    OutputStream outputStream = resolver.openOutputStream(uri);
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    Intrinsics.checkNotNull(outputStream);
                    // PNG is lossless, so the quality value of 100 does not change the output.
                    scaleBitmap.compress(compressFormat, 100, outputStream);
                    outputStream.close();
                } else {
                    File folder = new File(r0_2.m(Environment.DIRECTORY_PICTURES, new StringBuilder(), "/ObbeLio"));
                    if (!folder.exists()) {
                        folder.mkdirs();
                        folder.mkdir();
                    }
                    String folderPath = r0_2.m(Environment.DIRECTORY_PICTURES, new StringBuilder(), "/ObbeLio");
                    String outputName = MiscUtils.concatStrings(imageName, ".jpg");
                    File outputFile = new File(folderPath, outputName);
                    OutputStream outputStream = new FileOutputStream(outputFile);
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    Intrinsics.checkNotNull(outputStream);
                    scaleBitmap.compress(compressFormat, 100, outputStream);
                    outputStream.close();
                }
                CustomChooseFramePhotoActivityNewGreetings saveTarget = this.activity;
                // SaveImageTask is an inner class, so it is created on this activity and runs
                // after either save branch.
                saveTarget.new SaveImageTask().execute(new Void[0]);
            } else {
                // The non-audio path hands off to SaveAndShareActivityNew, passing the cached PNG
                // path as uri, way cover, isCustom false, and the activity's image type, download
                // category and type, political flag and size.
                Intent intent = new Intent(this.activity, SaveAndShareActivityNew.class);
                intent.putExtra("uri", this.activity.fileName);
                intent.putExtra("way", "cover");
                intent.putExtra("image_type", String.valueOf(this.activity.imageType));
                Boolean audioFlag = this.activity.isAudio;
                Intrinsics.checkNotNull(audioFlag);
                intent.putExtra("isAudio", audioFlag.booleanValue());
                intent.putExtra("user_download_category", this.activity.userDownloadCategory);
                intent.putExtra("user_download_type", this.activity.userDownloadType);
                intent.putExtra("isPolitical", this.activity.isPolitical);
                intent.putExtra("isCustom", false);
                intent.putExtra("image_height", this.activity.imageHeight);
                intent.putExtra("image_width", this.activity.imageWidth);
                this.activity.startActivity(intent);
                // overridePendingTransition applies to the activity just started, so it must
                // follow startActivity directly.
                this.activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                // FinishAndDismissAction runs 500 ms later through ToastUtils.runDelayed, after
                // the new activity has been started.
                ToastUtils.runDelayed(500L, new FinishAndDismissAction(this.activity));
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Anything thrown, errors included, reaches whoever invoked the callback, and the
            // steps after the failing one are skipped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked IO exceptions unchanged, since invoke() cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
