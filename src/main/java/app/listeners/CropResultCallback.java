/*
 * Runs when a sticker image download returns: it turns the body into a bitmap, takes one credit
 * from the stored balance and opens the crop screen. The bitmap reaches the crop screen through a
 * static field of ChooseEditorFrameActivityNew, not through the intent. The type value only picks
 * the request code the crop result comes back under. The loading flag and dialog are reset after
 * the crop screen has been started.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;

import app.model.StatusMessage;
import android.app.Dialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.io.InputStream;
import okhttp3.ResponseBody;

public final class CropResultCallback extends Lambda implements Function1 {

    public final ResponseBody source;
    public final Context context;
    public final String type;
    public final ChooseEditorFrameActivityNew activity;

    public CropResultCallback(ResponseBody streamSource, Context context, String str, ChooseEditorFrameActivityNew chooseEditorFrameActivityNew) {
        super(1);
        this.source = streamSource;
        this.context = context;
        this.type=str;
        this.activity=chooseEditorFrameActivityNew;
    }

    @Override
    public final Object invoke(Object object) {

        Intrinsics.checkNotNullParameter((StatusMessage) object, "mainres");
        // The response body must be non-null; decodeStream reads it through and it is then closed,
        // so it cannot be read again.
        Intrinsics.checkNotNull(source);
        InputStream stream = source.byteStream();
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        source.close();
        SharedPreferences prefs = android.support.v4.media.b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        String string = prefs.getString("available_credits", null);
        // The stored credit count must exist and hold an integer, or this throws; "5" is saved
        // back as "4", and there is no lower bound, so "0" becomes "-1".
        Intrinsics.checkNotNull(string);
        int credits = Integer.parseInt(string) - 1;
        String value = String.valueOf(credits);
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putString("available_credits", value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        // BitmapFactory returns null for data it cannot decode, so this field can be null when the
        // crop screen opens.
        ChooseEditorFrameActivityNew.overlayBitmap=bitmap;

        Intent intent;
        // Both branches start the same intent; only the request code differs, requestStickerCrop
        // for type "1" and minSize for any other value.
        if (Intrinsics.areEqual(type, "1")) {
            intent = new Intent(activity, CropActivityTwo.class);
            intent.putExtra("value","sticker");
            intent.putExtra("type", "custom");
            activity.startActivityForResult(intent,activity.requestStickerCrop );
        } else {
            intent = new Intent(activity, CropActivityTwo.class);
            intent.putExtra("value","sticker");
            intent.putExtra("type", "custom");
            activity.startActivityForResult(intent,activity.minSize);
        }
        activity.isLoading = false;
        Dialog loadingDialog = activity.dialog;

        // The activity's dialog must be set, or this throws after the crop screen has already been
        // started.
        Intrinsics.checkNotNull(loadingDialog);
        loadingDialog.dismiss();
        return Unit.INSTANCE;
    }
}
