/*
 * Runs after a status reply for a sticker download. It decodes an image from the held OkHttp
 * ResponseBody and takes one credit off available_credits in SharedPreferences. It then puts the
 * bitmap in CustomSaveEditorActivity.cachedBitmap2 and opens CropActivityTwo with the value extra
 * "sticker_edit". type picks the request code: "1" uses REQUEST_COLOR and any other value uses
 * REQUEST_TEXT_EDIT. The editor is then marked as having no unsaved changes.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.b_2;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;

import java.io.InputStream;

import app.model.StatusMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class SaveStickerCreditsContinuation extends Lambda implements Function1 {
    public final ResponseBody body;
    public final Context context;
    public final String type;
    public final CustomSaveEditorActivity activity;

    public SaveStickerCreditsContinuation(ResponseBody responseBody, Context context, String str, CustomSaveEditorActivity customSaveEditorActivity) {
        super(1);
        this.body = responseBody;
        this.context = context;
        this.type = str;
        this.activity = customSaveEditorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the non-null check is applied to the status message; the image comes from the body
        // given at construction.
        Intrinsics.checkNotNullParameter((StatusMessage) obj, "mainres");
        InputStream inputStream = this.body.byteStream();
        Context context = this.context;
        String str = this.type;
        CustomSaveEditorActivity customSaveEditorActivity = this.activity;
        Bitmap bitmap;
        try {
            // Data that cannot be decoded gives a null bitmap, and the steps below still run.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } finally {
            // Closing in finally releases the body even if decoding throws; the stream cannot be
            // read again after this.
            this.body.close();
        }
        SharedPreferences preferences = b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        String credits = preferences.getString("available_credits", null);
        // A missing value throws NullPointerException, and a value that is not a number throws
        // NumberFormatException.
        Intrinsics.checkNotNull(credits);
        // Example: "5" becomes "4"; "0" becomes "-1", since no lower bound is checked.
        String value = String.valueOf(Integer.parseInt(credits) - 1);
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        edit.putString("available_credits", value);
        // apply updates the in-memory value at once and writes to disk asynchronously.
        edit.apply();
        // The bitmap is handed over through a static field instead of an intent extra.
        CustomSaveEditorActivity.cachedBitmap2 = bitmap;
        if (Intrinsics.areEqual(str, "1")) {
            Intent intent = new Intent(customSaveEditorActivity, CropActivityTwo.class);
            intent.putExtra("value", "sticker_edit");
            customSaveEditorActivity.startActivityForResult(intent, customSaveEditorActivity.REQUEST_COLOR);
        } else {
            Intent intent2 = new Intent(customSaveEditorActivity, CropActivityTwo.class);
            intent2.putExtra("value", "sticker_edit");
            customSaveEditorActivity.startActivityForResult(intent2, customSaveEditorActivity.REQUEST_TEXT_EDIT);
        }
        customSaveEditorActivity.hasUnsavedChanges = false;
        return Unit.INSTANCE;
    }
}
