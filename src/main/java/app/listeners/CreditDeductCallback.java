/*
 * Runs once a status response arrives for an image download. It decodes the held response body
 * into a bitmap and subtracts one from the available_credits count, which shared preferences keep
 * as a string. It then puts the bitmap in the static CustomChooseFramePhotoActivity.cropBitmap and
 * starts CropActivityTwo for a result. sourceType picks the request code: "1" uses
 * requestStickerCrop and any other value uses baseWidth2, so the activity's result handler can
 * tell the two routes apart.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;

import app.model.StatusMessage;

import java.io.InputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class CreditDeductCallback extends Lambda implements Function1 {
    public final ResponseBody imageSource;
    public final Context context;
    public final String sourceType;
    public final CustomChooseFramePhotoActivity activity;

    public CreditDeductCallback(ResponseBody streamSource, Context context, String sourceType, CustomChooseFramePhotoActivity customChooseFramePhotoActivity) {
        super(1);
        this.imageSource = streamSource;
        this.context = context;
        this.sourceType = sourceType;
        this.activity = customChooseFramePhotoActivity;
    }

    @Override
    public final Object invoke(Object p) {
        // The cast and null check are the only uses of the StatusMessage, so its content does not
        // change what follows. An argument of another class throws ClassCastException before
        // anything is read.
        Intrinsics.checkNotNullParameter((StatusMessage) p, "mainres");
        InputStream stream = this.imageSource.byteStream();
        Context context = this.context;
        String sourceType = this.sourceType;
        CustomChooseFramePhotoActivity customChooseFramePhotoActivity = this.activity;
        // decodeStream reads the whole body and returns null for data it cannot decode. That null
        // is still stored in cropBitmap and the crop screen still launches.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        // The body is closed straight after decoding, so it can no longer be read once this runs.
        this.imageSource.close();
        SharedPreferences sharedPref = android.support.v4.media.b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        String string = sharedPref.getString("available_credits", null);
        // A missing entry fails this null check and non-numeric text makes parseInt throw, so a
        // stored integer string must already exist. For example, "5" becomes "4". There is no
        // lower bound, so "0" becomes "-1".
        Intrinsics.checkNotNull(string);
        String remaining = String.valueOf(Integer.parseInt(string) - 1);
        Intrinsics.checkNotNullParameter(remaining, "value");
        SharedPreferences.Editor editor = sharedPref.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putString("available_credits", remaining);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        // The bitmap goes through a static field, not the intent; both branches put only the extra
        // value "sticker".
        CustomChooseFramePhotoActivity.cropBitmap = bitmap;
        // The intents are identical and only the request code differs, so the two sources are told
        // apart only by the code that comes back with the result.
        if (Intrinsics.areEqual(sourceType, "1")) {
            Intent intent = new Intent(customChooseFramePhotoActivity, CropActivityTwo.class);
            intent.putExtra("value", "sticker");
            customChooseFramePhotoActivity.startActivityForResult(intent, customChooseFramePhotoActivity.requestStickerCrop);
        } else {
            Intent intent = new Intent(customChooseFramePhotoActivity, CropActivityTwo.class);
            intent.putExtra("value", "sticker");
            customChooseFramePhotoActivity.startActivityForResult(intent, customChooseFramePhotoActivity.baseWidth2);
        }
        // isBusy is cleared only after the crop screen has been requested. An exception in any
        // earlier step leaves it set.
        customChooseFramePhotoActivity.isBusy = false;
        return Unit.INSTANCE;
    }
}
