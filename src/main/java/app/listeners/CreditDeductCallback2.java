/*
 * Runs once a status message arrives. It decodes the image held in a response body into a bitmap
 * and closes that body. It then lowers the stored "available_credits" count by one and hands the
 * bitmap to the editor activity through the static field cachedFrame. Last, it starts
 * CropActivityTwo for a result, with a request code chosen by editorType.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.media.b_2;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.StatusMessage;

import java.io.InputStream;
import okhttp3.ResponseBody;

public final class CreditDeductCallback2 extends Lambda implements Function1 {
    /**
     * Read and closed inside invoke, so each instance can decode its body only once.
     */
    public final ResponseBody requestSource;
    public final Context context;
    /**
     * Selects the request code at the switch: "1", "3", "4" and "5" each map to a field, and every
     * other string maps to colorRequest. A null value throws NullPointerException at the switch.
     */
    public final String editorType;
    public final CustomPhotoFrameEditorActivityNew activity;

    public CreditDeductCallback2(ResponseBody streamSource, Context context, String str, CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew) {
        super(1);
        this.requestSource = streamSource;
        this.context = context;
        this.editorType = str;
        this.activity = customPhotoFrameEditorActivityNew;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusMessage statusMessage = (StatusMessage) obj;
        // The message is only null-checked and its contents are never read, so the flow goes on
        // whatever it holds.
        Intrinsics.checkNotNullParameter(statusMessage, "mainres");
        InputStream stream = requestSource.byteStream();
        Context context = this.context;
        String str = this.editorType;
        CustomPhotoFrameEditorActivityNew customPhotoFrameEditorActivityNew = this.activity;
        Bitmap decodeStream;
        try {
            // BitmapFactory returns null when the bytes cannot be decoded, and that null is still
            // stored in cachedFrame below.
            decodeStream = BitmapFactory.decodeStream(stream);
        } finally {
            // The finally block closes the body even when decoding throws.
            requestSource.close();
        }
        SharedPreferences sharedPreferences = b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        // The count is stored as a string. A missing key fails checkNotNull, and text that is not
        // a number throws NumberFormatException from parseInt.
        String string = sharedPreferences.getString("available_credits", null);
        Intrinsics.checkNotNull(string);
        // For example "5" becomes "4". There is no floor, so "0" becomes "-1".
        String valueOf = String.valueOf(Integer.parseInt(string) - 1);
        Intrinsics.checkNotNullParameter(valueOf, "value");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        edit.putString("available_credits", valueOf);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
        // This is static state, so the bitmap reaches other code through the class rather than
        // through the intent.
        CustomPhotoFrameEditorActivityNew.cachedFrame = decodeStream;
        Intent intent = new Intent(customPhotoFrameEditorActivityNew, CropActivityTwo.class);
        // Every branch puts the same two extras, so only the request code differs. For example,
        // "4" gives frameSize.
        int i = 0;
        switch (str) {
            case "1":
                intent.putExtra("value", "stickernew");
                intent.putExtra("type", "greetingsnew");
                i = customPhotoFrameEditorActivityNew.defaultWidth;
                break;
            default:
                intent.putExtra("value", "stickernew");
                intent.putExtra("type", "greetingsnew");
                i = customPhotoFrameEditorActivityNew.colorRequest;
                break;
            case "3":
                intent.putExtra("value", "stickernew");
                intent.putExtra("type", "greetingsnew");
                i = customPhotoFrameEditorActivityNew.minHeight;
                break;
            case "4":
                intent.putExtra("value", "stickernew");
                intent.putExtra("type", "greetingsnew");
                i = customPhotoFrameEditorActivityNew.frameSize;
                break;
            case "5":
                intent.putExtra("value", "stickernew");
                intent.putExtra("type", "greetingsnew");
                i = customPhotoFrameEditorActivityNew.backgroundRequest;
                break;
        }
        // The activity gets this code back in onActivityResult, which is how it tells which editor
        // type started the crop.
        customPhotoFrameEditorActivityNew.startActivityForResult(intent, i);
        customPhotoFrameEditorActivityNew.isFirstRun = false;
        return Unit.INSTANCE;
    }
}
