/*
 * Callback run with a StatusMessage once the background-removal request enqueued by
 * RemoveBackgroundHandler returns. It decodes the image from the ResponseBody captured at
 * construction and takes one from the stored available_credits count. It then puts the bitmap in a
 * static field of AddBusinessFragment and opens CropActivityTwoBusiness, with a type chosen from
 * that fragment's static selection flags.
 */
package app.business;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.listeners.MiscUtils;
import app.model.StatusMessage;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness;

import java.io.InputStream;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class CreditedCropLauncher extends Lambda implements Function1 {
    public final Context context;
    public final ResponseBody source;

    public CreditedCropLauncher(final ResponseBody source, final Context context) {
        super(1);
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object response) {
        // The StatusMessage is only null-checked; its content does not change what follows.
        Intrinsics.checkNotNullParameter((StatusMessage) response, "mainres");
        final ResponseBody source = this.source;
        Intrinsics.checkNotNull(source);
        final InputStream open = source.byteStream();
        final Context context = this.context;
        // The image comes from the body captured at construction, not from this callback's
        // argument, and that body is closed once decoded.
        final Bitmap bitmap = BitmapFactory.decodeStream(open);
        source.close();
        final SharedPreferences preferences = android.support.v4.media.b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        final String string = preferences.getString("available_credits", null);
        Intrinsics.checkNotNull(string);
        // Credits are kept as a decimal string: "5" becomes "4", "0" becomes "-1", and a
        // non-numeric value throws NumberFormatException.
        final String value = String.valueOf(Integer.parseInt(string) - 1);
        Intrinsics.checkNotNullParameter(value, "value");
        final SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        edit.putString("available_credits", value);
        edit.apply();
        AddBusinessFragment.defaultBitmap = bitmap;
        final Boolean logoSelectedFlag = AddBusinessFragment.logoSelectedFlag;
        Intrinsics.checkNotNull(logoSelectedFlag);
        String type = "watermark";
        Intent intent;
        // Flags are tested in order and the first true one wins: logoSelectedFlag gives watermark,
        // logoDarkSelectedFlag gives watermarkDark, watermarkSelectedFlag gives profileDark, and
        // otherwise the type is profile. Each sets its own FromCamera flag, and a null flag
        // reached on the way throws.
        if (logoSelectedFlag) {
            AddBusinessFragment.watermarkFromCamera = Boolean.TRUE;
            intent = new Intent(context, CropActivityTwoBusiness.class);
        }
        else {
            final Boolean logoDarkSelectedFlag = AddBusinessFragment.logoDarkSelectedFlag;
            Intrinsics.checkNotNull(logoDarkSelectedFlag);
            if (logoDarkSelectedFlag) {
                AddBusinessFragment.watermarkDarkFromCamera = Boolean.TRUE;
                intent = new Intent(context, CropActivityTwoBusiness.class);
                type = "watermarkDark";
            }
            else {
                final Boolean watermarkSelectedFlag = AddBusinessFragment.watermarkSelectedFlag;
                Intrinsics.checkNotNull(watermarkSelectedFlag);
                String profileType;
                if (watermarkSelectedFlag) {
                    AddBusinessFragment.logoDarkFromCamera = Boolean.TRUE;
                    intent = new Intent(context, CropActivityTwoBusiness.class);
                    profileType = "profileDark";
                }
                else {
                    AddBusinessFragment.logoFromCamera = Boolean.TRUE;
                    intent = new Intent(context, CropActivityTwoBusiness.class);
                    profileType = "profile";
                }
                intent.putExtra("type", profileType);
                intent.putExtra("value", "add");
                // The two profile branches start the activity here and return; imageQuality is the
                // request code, and context must be a BaseActivity or the cast throws.
                MiscUtils.startActivityWithCode(AddBusinessFragment.imageQuality, (BaseActivity) context, intent);
                return Unit.INSTANCE;
            }
        }
        intent.putExtra("type", type);
        intent.putExtra("value", "add");
        MiscUtils.startActivityWithCode(AddBusinessFragment.imageQuality, (BaseActivity) context, intent);
        return Unit.INSTANCE;
    }

}
