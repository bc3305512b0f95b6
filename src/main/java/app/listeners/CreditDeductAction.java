/*
 * Runs after a credit deduction request returns, and is given the downloaded image body, a
 * context, a type code and the logo frame editor. invoke decodes the body into a bitmap and lowers
 * the locally stored credit count by one. It then stores the bitmap in static fields of two editor
 * activities. Finally it starts CropActivityTwo for a result, with a request code picked by the
 * type, and clears the editor's hasChanges2 flag.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import app.model.StatusMessage;

import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class CreditDeductAction extends Lambda implements Function1 {

    /**
     * Body of the image download; invoke reads its whole byte stream and then closes it.
     */
    public final ResponseBody scope;
    public final Context context;
    /**
     * Single-character code, compared against "1", "3", "4" and "5" to choose the crop request
     * code.
     */
    public final String type;
    public final CustomLogoFrameEditorActivity activity;

    public CreditDeductAction(ResponseBody scope, Context context, String type,
                              CustomLogoFrameEditorActivity activity) {
        // Arity 1: the function takes one StatusMessage argument.
        super(1);
        this.scope = scope;
        this.context = context;
        this.type = type;
        this.activity = activity;
    }

    /**
     * Decodes the downloaded image, takes one credit and opens the crop screen
     * with the request code that belongs to the given type.
     */
    @Override
    public final Object invoke(Object obj) {
        StatusMessage statusMessage = (StatusMessage) obj;
        // A null argument throws before anything is decoded or any credit is taken.
        Intrinsics.checkNotNullParameter(statusMessage, "mainres");
        InputStream stream = this.scope.byteStream();
        Context context = this.context;
        String type = this.type;
        CustomLogoFrameEditorActivity activity = this.activity;
        // The stream must be decoded before close on the next line releases the body.
        // BitmapFactory returns null for data it cannot decode, and that null is then cached as
        // is.
        Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(stream);
        this.scope.close();
        SharedPreferences prefs = android.support.v4.media.b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        String string = prefs.getString("available_credits", null);
        // available_credits must already be stored as a decimal string. Otherwise the check or
        // parseInt throws and no crop screen opens.
        Intrinsics.checkNotNull(string);
        // Example: "5" is written back as "4", and "0" becomes "-1", as no lower bound is applied.
        String valueOf = String.valueOf(Integer.parseInt(string) - 1);
        Intrinsics.checkNotNullParameter(valueOf, "value");
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putString("available_credits", valueOf);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // later reads in this process see the new count.
        editor.apply();
        CustomLogoFrameEditorActivity.cachedBitmap2 = bitmapDecodeStream;
        // The crop screen reads a "greetingsnew" picture from CustomPhotoFrameEditorActivityNew.cachedFrame.
        CustomPhotoFrameEditorActivityNew.cachedFrame = bitmapDecodeStream;
        // A one-character string hashes to its char code, so "1" gives 49, "3" gives 51, "4" gives
        // 52 and "5" gives 53; equals then rules out other strings with the same hash. Example:
        // type "4" uses requestCodeSaveText, while "2" or "12" fall to default and use
        // imageRequestCode.
        switch (type.hashCode()) {
            case 49:
                if (!type.equals("1")) {
                    Intent intent = new Intent(activity, CropActivityTwo.class);
                    intent.putExtra("value", "stickernew");
                    intent.putExtra("type", "greetingsnew");
                    activity.startActivityForResult(intent, activity.imageRequestCode);
                    break;
                } else {
                    Intent intent2 = new Intent(activity, CropActivityTwo.class);
                    intent2.putExtra("value", "stickernew");
                    intent2.putExtra("type", "greetingsnew");
                    activity.startActivityForResult(intent2, activity.minSize);
                    break;
                }
            case 51:
                if (!type.equals("3")) {
                    Intent intent = new Intent(activity, CropActivityTwo.class);
                    intent.putExtra("value", "stickernew");
                    intent.putExtra("type", "greetingsnew");
                    activity.startActivityForResult(intent, activity.imageRequestCode);
                    break;
                } else {
                    Intent intent3 = new Intent(activity, CropActivityTwo.class);
                    intent3.putExtra("value", "stickernew");
                    intent3.putExtra("type", "greetingsnew");
                    activity.startActivityForResult(intent3, activity.colorRequestCode);
                    break;
                }
            case 52:
                if (!type.equals("4")) {
                    Intent intent = new Intent(activity, CropActivityTwo.class);
                    intent.putExtra("value", "stickernew");
                    intent.putExtra("type", "greetingsnew");
                    activity.startActivityForResult(intent, activity.imageRequestCode);
                    break;
                } else {
                    Intent intent4 = new Intent(activity, CropActivityTwo.class);
                    intent4.putExtra("value", "stickernew");
                    intent4.putExtra("type", "greetingsnew");
                    activity.startActivityForResult(intent4, activity.requestCodeSaveText);
                    break;
                }
            case 53:
                if (!type.equals("5")) {
                    Intent intent = new Intent(activity, CropActivityTwo.class);
                    intent.putExtra("value", "stickernew");
                    intent.putExtra("type", "greetingsnew");
                    activity.startActivityForResult(intent, activity.imageRequestCode);
                    break;
                } else {
                    Intent intent5 = new Intent(activity, CropActivityTwo.class);
                    intent5.putExtra("value", "stickernew");
                    intent5.putExtra("type", "greetingsnew");
                    activity.startActivityForResult(intent5, activity.requestCodeSaveStart);
                    break;
                }
            default:
                Intent intent = new Intent(activity, CropActivityTwo.class);
                intent.putExtra("value", "stickernew");
                intent.putExtra("type", "greetingsnew");
                activity.startActivityForResult(intent, activity.imageRequestCode);
                break;
        }
        // The flag is cleared only after the crop screen has been started.
        activity.hasChanges2 = false;
        return Unit.INSTANCE;
    }
}
