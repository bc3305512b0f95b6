/*
 * Runs after a video frame request reports back. It decodes the image from the response body,
 * takes one credit from the stored available_credits count, keeps the bitmap in
 * CustomChooseVideoFrameActivity.framePreviewBitmap and opens CropActivityTwo for a sticker of
 * type video. cropMode "1" uses fontPickRequest as the request code and any other value uses
 * colorPickRequest, so the activity can tell the results apart. The body must be unread when
 * invoke runs, since it is consumed and closed here, and dialog2 is dismissed last.
 */
package app.listeners;

import android.app.Dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwo;
import app.model.StatusMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class VideoFrameResultCallback2 extends Lambda implements Function1 {

    public VideoFrameResultCallback2(ResponseBody streamSource, Context context, String str, CustomChooseVideoFrameActivity customChooseVideoFrameActivity) {
        super(1);
        this.stream = streamSource;
        this.context = context;
        this.cropMode = str;
        this.activity = customChooseVideoFrameActivity;
    }

    public final ResponseBody stream;
    public final Context context;
    public final String cropMode;
    public final CustomChooseVideoFrameActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((StatusMessage) obj, "mainres");
        // BitmapFactory.decodeStream returns null when the bytes are not an image, and that null
        // is still stored as the preview below.
        Bitmap decodeStream = BitmapFactory.decodeStream(this.stream.byteStream());
        // Closed right after decoding, so the body cannot be read again.
        this.stream.close();

        // One credit is used up per processed frame.
        Intrinsics.checkNotNullParameter(this.context, "context");
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("com.obbelio.app.session", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        String string = sharedPreferences.getString("available_credits", (String) null);
        Intrinsics.checkNotNull(string);
        // Credits are kept as a string, so "5" becomes "4"; a missing value throws at checkNotNull
        // and a non-numeric one throws NumberFormatException.
        String valueOf = String.valueOf(Integer.parseInt(string) - 1);
        Intrinsics.checkNotNullParameter(valueOf, "value");
        SharedPreferences.Editor e2 = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(e2, "edit(...)");
        e2.putString("available_credits", valueOf);
        // apply makes the new count visible to later reads at once but writes it to disk
        // asynchronously.
        e2.apply();

        // Stored before CropActivityTwo starts, because the intent itself carries only the value
        // and type strings.
        CustomChooseVideoFrameActivity.framePreviewBitmap = decodeStream;
        if (Intrinsics.areEqual(this.cropMode, "1")) {
            final Intent intent = new Intent(this.activity, CropActivityTwo.class);
            intent.putExtra("value", "sticker");
            intent.putExtra("type", "video");
            this.activity.startActivityForResult(intent, this.activity.fontPickRequest);
        } else {
            final Intent intent2 = new Intent(this.activity, CropActivityTwo.class);
            intent2.putExtra("value", "sticker");
            intent2.putExtra("type", "video");
            this.activity.startActivityForResult(intent2, this.activity.colorPickRequest);
            this.activity.hasNoChanges = false;
        }
        // hasNoChanges is cleared for both crop modes.
        this.activity.hasNoChanges = false;
        Dialog dialog2 = this.activity.dialog2;
        Intrinsics.checkNotNull(dialog2);
        dialog2.dismiss();
        return Unit.INSTANCE;
    }
}
