/*
 * Political counterpart of CreditedCropLauncher, run with a StatusMessage once the request
 * enqueued by PoliticalRemoveBackgroundHandler returns. It decodes the captured ResponseBody into
 * a bitmap and takes one credit from the stored available_credits string. It then stores the
 * bitmap in PoliticalBusinessFragment.previewBitmap and opens CropActivityTwoBusiness with a type
 * picked from that fragment's static selection flags. Every launch uses galleryRequestCode as the
 * request code and sets one matching IsFile flag.
 */
package app.business;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.listeners.MiscUtils;
import app.listeners.MiscUtils2;
import app.model.StatusMessage;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness;

import java.io.InputStream;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class PoliticalCreditedCropLauncher extends Lambda implements Function1 {
    public final Context context;
    public final ResponseBody source;

    // Constructor mirrors: PoliticalRemoveBackgroundHandler.invoke creates
    // PoliticalCreditedCropLauncher(streamSource, context).
    public PoliticalCreditedCropLauncher(final ResponseBody source, final Context context) {
        super(1);
        this.source = source;
        this.context = context;
    }

    @Override
    public final Object invoke(final Object response) {
        Intrinsics.checkNotNullParameter((StatusMessage) response, "mainres");
        // Unlike CreditedCropLauncher, the captured body is not null-checked first; it, not the
        // StatusMessage, is the image source and is closed after decoding.
        final InputStream open = source.byteStream();
        final Context context = this.context;
        final Bitmap bitmap = BitmapFactory.decodeStream(open);
        source.close();
        final SharedPreferences preferences = android.support.v4.media.b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        final String string = preferences.getString("available_credits", null);
        Intrinsics.checkNotNull(string);
        // "3" becomes "2"; a missing value throws at the null check above and a non-numeric one
        // inside parseInt.
        final String value = String.valueOf(Integer.parseInt(string) - 1);
        Intrinsics.checkNotNullParameter(value, "value");
        final SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        edit.putString("available_credits", value);
        edit.apply();
        PoliticalBusinessFragment.previewBitmap = bitmap;
        final Boolean logoSelected = PoliticalBusinessFragment.logoSelected;
        Intrinsics.checkNotNull(logoSelected);
        final String leftType = "left";
        // Flags are tested in a fixed order and the first true one wins: logoSelected gives
        // watermarkPolitical, logoDarkSelected gives watermarkPoliticalDark, watermarkSelected
        // gives profilePoliticalDark, watermarkDarkSelected gives left, leftImageSelected gives
        // right, and otherwise profilePolitical. Any null flag reached on the way throws.
        if (logoSelected) {
            // Only this branch sets its flag before starting the activity; every other branch sets
            // its flag after the start call.
            PoliticalBusinessFragment.watermarkIsFile = Boolean.TRUE;
            final Intent extraIntent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermarkPolitical");
            extraIntent.putExtra("value", "add");
            // context must be a BaseActivity or the cast throws ClassCastException.
            MiscUtils.startActivityWithCode(PoliticalBusinessFragment.galleryRequestCode, (BaseActivity) context, extraIntent);
        }
        else {
            final Boolean logoDarkSelected = PoliticalBusinessFragment.logoDarkSelected;
            Intrinsics.checkNotNull(logoDarkSelected);
            if (logoDarkSelected) {
                final Intent extraIntent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermarkPoliticalDark");
                extraIntent.putExtra("value", "add");
                MiscUtils.startActivityWithCode(PoliticalBusinessFragment.galleryRequestCode, (BaseActivity) context, extraIntent);
                PoliticalBusinessFragment.watermarkDarkIsFile = Boolean.TRUE;
            }
            else {
                final Boolean watermarkSelected = PoliticalBusinessFragment.watermarkSelected;
                Intrinsics.checkNotNull(watermarkSelected);
                if (watermarkSelected) {
                    final Intent extraIntent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profilePoliticalDark");
                    extraIntent.putExtra("value", "add");
                    MiscUtils.startActivityWithCode(PoliticalBusinessFragment.galleryRequestCode, (BaseActivity) context, extraIntent);
                    PoliticalBusinessFragment.logoDarkIsFile = Boolean.TRUE;
                }
                else {
                    final Boolean watermarkDarkSelected = PoliticalBusinessFragment.watermarkDarkSelected;
                    Intrinsics.checkNotNull(watermarkDarkSelected);
                    if (watermarkDarkSelected) {
                        final Intent extraIntent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", leftType);
                        extraIntent.putExtra("value", "add");
                        MiscUtils.startActivityWithCode(PoliticalBusinessFragment.galleryRequestCode, (BaseActivity) context, extraIntent);
                        // The left type pairs with leftRightIsFile, while the right type below
                        // pairs with rightImageIsFile.
                        PoliticalBusinessFragment.leftRightIsFile = Boolean.TRUE;
                    }
                    else {
                        final Boolean leftImageSelected = PoliticalBusinessFragment.leftImageSelected;
                        Intrinsics.checkNotNull(leftImageSelected);
                        final String rightType;
                        Intent extraIntent;
                        String type;
                        if (leftImageSelected) {
                            rightType = "right";
                            extraIntent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", rightType);
                            extraIntent.putExtra("value", "add");
                            MiscUtils.startActivityWithCode(PoliticalBusinessFragment.galleryRequestCode, (BaseActivity) context, extraIntent);
                            PoliticalBusinessFragment.rightImageIsFile = Boolean.TRUE;
                        }
                        else {
                            type = "profilePolitical";
                            extraIntent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", type);
                            extraIntent.putExtra("value", "add");
                            MiscUtils.startActivityWithCode(PoliticalBusinessFragment.galleryRequestCode, (BaseActivity) context, extraIntent);
                            PoliticalBusinessFragment.logoIsFile = Boolean.TRUE;
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

}
