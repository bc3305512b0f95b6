/*
 * Kotlin one-argument callback that turns a downloaded image response into a bitmap, takes one
 * credit from the stored balance and opens the crop screen from the video editor. The
 * StatusMessage argument is only null-checked. The work uses the response body, context, crop mode
 * and editor captured by the constructor. Steps run in a fixed order: decode the body stream,
 * close the body, decrement "available_credits" in the session preferences, store the bitmap in
 * the editor's static maskBitmap, start CropActivityTwo with a request code chosen by crop mode,
 * then unblock the editor's input.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obbelio.app.activity.Custom_VidAct2_Editor;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;

import java.io.InputStream;

import app.model.StatusMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class CreditCropLambda extends Lambda implements Function1 {
    public final ResponseBody imageSource;
    public final Context context;
    public final String cropMode;
    public final Custom_VidAct2_Editor editor;

    @Override
    public final Object invoke(Object result) {
        // The cast throws ClassCastException if the result is not a StatusMessage, and a null
        // result fails the check. Its contents are not used any further.
        Intrinsics.checkNotNullParameter((StatusMessage) result, "mainres");
        ResponseBody source = imageSource;
        // The response body must be non-null. Otherwise this throws before anything is decoded or
        // charged.
        Intrinsics.checkNotNull(source);
        InputStream stream = source.byteStream();
        Context context = this.context;
        String cropMode = this.cropMode;
        Custom_VidAct2_Editor activity = this.editor;
        // decodeStream returns null if the bytes cannot be decoded as an image. The steps below
        // then run the same way with that null.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        // Decoding has to come first, because the stream can no longer be read once the body is
        // closed.
        source.close();
        SharedPreferences preferences = android.support.v4.media.b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        // The stored balance must exist and parse as an int. A missing key fails the null check,
        // and a non-numeric string makes parseInt throw NumberFormatException, in both cases
        // before any intent is started.
        String credits = preferences.getString("available_credits", null);
        Intrinsics.checkNotNull(credits);
        // Example: a stored "5" becomes "4", and a stored "0" becomes "-1", since nothing here
        // stops the count at zero.
        String updatedCredits = String.valueOf(Integer.parseInt(credits) - 1);
        Intrinsics.checkNotNullParameter(updatedCredits, "value");
        SharedPreferences.Editor prefsEditor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(prefsEditor, "edit(...)");
        prefsEditor.putString("available_credits", updatedCredits);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process see the new value.
        prefsEditor.apply();
        // Static field, so the bitmap is shared through the class rather than passed in the
        // intent.
        Custom_VidAct2_Editor.maskBitmap = bitmap;
        // Crop mode "1" requests the result with requestCodePermission. Any other value, null
        // included, uses requestCodeStorage. Both intents carry the same extras, so the editor can
        // tell the two flows apart only by request code.
        if (Intrinsics.areEqual(cropMode, "1")) {
            Intent intent = new Intent(activity, CropActivityTwo.class);
            intent.putExtra("value", "sticker");
            intent.putExtra("type", "customvideo");
            activity.startActivityForResult(intent, activity.requestCodePermission);
        } else {
            Intent intent = new Intent(activity, CropActivityTwo.class);
            intent.putExtra("value", "sticker");
            intent.putExtra("type", "customvideo");
            activity.startActivityForResult(intent, activity.requestCodeStorage);
            activity.isInputBlocked = false;
        }
        // Input is unblocked after whichever branch started the crop screen.
        activity.isInputBlocked = false;
        return Unit.INSTANCE;
    }

    public CreditCropLambda(ResponseBody imageSource, Context context, String cropMode, Custom_VidAct2_Editor editor) {
        super(1);
        this.imageSource = imageSource;
        this.context = context;
        this.cropMode = cropMode;
        this.editor = editor;
    }
}
