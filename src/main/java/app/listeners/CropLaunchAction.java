/*
 * Works as a one-argument Kotlin callback. Its invoke only null-checks the StatusMessage it
 * receives, and all real input comes from the response body, context, type and activity captured
 * at construction. The body is decoded into a Bitmap and closed, and the stored credit count is
 * lowered by one. The bitmap is then published through the editor's static overlayBitmap field,
 * and the crop screen is started for a result. The type string changes only the request code
 * handed back to the activity.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.support.v4.media.b_2;
import app.model.StatusMessage;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.InputStream;
import okhttp3.ResponseBody;

/**
 * Runs once a StatusMessage arrives. It decodes the source stream into the editor's static overlay
 * bitmap, takes one from the stored credit count, then opens CropActivityTwo.
 */
public final class CropLaunchAction extends Lambda implements Function1 {
    /**
     * Owned by this callback after construction: invoke reads it once and closes it in a finally
     * block.
     */
    public final ResponseBody source;
    public final Context context;
    public final String type;
    public final CustomPhotoFrameEditorActivity activity;

    public CropLaunchAction(ResponseBody source, Context context, String type, CustomPhotoFrameEditorActivity activity) {
        super(1);
        this.source = source;
        this.context = context;
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusMessage mainres = (StatusMessage) obj;
        Intrinsics.checkNotNullParameter(mainres, "mainres");
        InputStream inputstrem = source.byteStream();

        final Context context2 = context;

        Bitmap bitmap;
        try {
            // decodeStream returns null for data it cannot decode, and that null is what gets
            // stored in overlayBitmap below. The finally block closes the body even when decoding
            // throws.
            bitmap = BitmapFactory.decodeStream(inputstrem);
        } finally {
            source.close();
        }
        SharedPreferences sp = b_2.j(context2, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        String credits = sp.getString("available_credits", (String)null);
        // A missing "available_credits" entry throws here, and a non-numeric one makes parseInt
        // throw; either way this happens before the crop screen is opened. Example: "5" is stored
        // back as "4", and "0" as "-1".
        Intrinsics.checkNotNull(credits);
        Integer credit = Integer.parseInt(credits) - 1;
        String credit1 = String.valueOf(credit);
        Intrinsics.checkNotNullParameter(credit1, "value");
        SharedPreferences.Editor edit = sp.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        edit.putString("available_credits", credit1);
        edit.apply();

        // Assigned before the activity is started below, so the static field already holds this
        // bitmap when the launch happens.
        CustomPhotoFrameEditorActivity.overlayBitmap =  bitmap;
        Intent intent;
        // A null type throws NullPointerException in a String switch. Every branch builds the same
        // intent with value "sticker" and type "greetings", and only the request code differs. For
        // example, "3" uses activity.iconSizePx, while an unlisted value such as "2" falls to
        // default and uses layoutWidth.
        switch (type){
            case "1":
                intent = new Intent(activity, CropActivityTwo.class);
                intent.putExtra("value", "sticker");
                intent.putExtra("type","greetings");
                activity.startActivityForResult(intent, activity.dialogPaddingPx);
                break;
            case "3":
                intent = new Intent(activity, CropActivityTwo.class);
                intent.putExtra("value", "sticker");
                intent.putExtra("type","greetings");
                activity.startActivityForResult(intent, activity.iconSizePx);
                break;
            case "4":
                intent = new Intent(activity, CropActivityTwo.class);
                intent.putExtra("value", "sticker");
                intent.putExtra("type","greetings");
                activity.startActivityForResult(intent, activity.requestAudioPick);
                break;
            case "5":
                intent = new Intent(activity, CropActivityTwo.class);
                intent.putExtra("value", "sticker");
                intent.putExtra("type","greetings");
                activity.startActivityForResult(intent, activity.highlightColorId);
                break;
            default:
                intent = new Intent(activity, CropActivityTwo.class);
                intent.putExtra("value", "sticker");
                intent.putExtra("type", "greetings");
                activity.startActivityForResult(intent, activity.layoutWidth);
                break;
        }
        activity.frameChanged2 = false;
        return Unit.INSTANCE;
    }
}
