/*
 * Runs after a business save succeeds. It decodes the response body into a bitmap, takes one
 * credit from the stored balance and opens CropActivityTwoBusiness in update mode for the first
 * image slot flagged as changed. The bitmap goes into the static
 * UpdateBusinessActivity.pendingBitmap, and the chosen slot's static IsTemp flag is set to TRUE.
 * An entryType of 0 walks the business slots with galleryRequestCode. Any other value, null
 * included, walks the political slots with cameraRequestCode.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.model.StatusMessage;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.UpdateBusinessActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness;

import java.io.InputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class SaveBusinessResultHandler extends Lambda implements Function1 {
    /**
     * The body holding the image bytes; invoke reads it and then closes it, so a second invoke
     * would read a closed body.
     */
    public final ResponseBody streamProvider;
    public final Context context;
    public final UpdateBusinessActivity activity;

    public SaveBusinessResultHandler(ResponseBody streamSource, Context context, UpdateBusinessActivity updateBusinessActivity) {
        super(1);
        this.streamProvider = streamSource;
        this.context = context;
        this.activity = updateBusinessActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        StatusMessage it = (StatusMessage) obj;
        Intrinsics.checkNotNullParameter(it, "mainres");
        // decodeStream reads the stream to the end before the body is closed; if the bytes are not
        // an image it returns null, and that null is what is stored.
        InputStream stream = this.streamProvider.byteStream();
        Context context = this.context;
        UpdateBusinessActivity activity = this.activity;
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        this.streamProvider.close();
        SharedPreferences sharedPreferences = android.support.v4.media.b_2.j(context, "context", "com.obbelio.app.session", 0,
                "getSharedPreferences(...)");
        // The balance is stored as a string. A missing key fails checkNotNull, and text that isn't
        // a number makes parseInt throw, both before anything is written. Example: "5" is saved
        // back as "4", and "0" becomes "-1" since there is no floor.
        String string = sharedPreferences.getString("available_credits", null);
        Intrinsics.checkNotNull(string);
        String value = String.valueOf(Integer.parseInt(string) - 1);
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
        edit.putString("available_credits", value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
        UpdateBusinessActivity.pendingBitmap = bitmap;
        Integer num = activity.entryType;
        // Only an entryType of exactly 0 takes the business branch.
        if (num == null || num.intValue() != 0) {
            // Flags are checked in a fixed order and only the first true one starts a crop. For
            // example, with politicalWatermarkChanged and leftChanged both true, only the
            // watermark crop opens. Every flag up to the match must be non-null, or checkNotNull
            // throws.
            Boolean bool = activity.politicalWatermarkChanged;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                Intent newExtraIntent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermarkPolitical");
                newExtraIntent.putExtra("value", "update");
                // type names the slot and value "update" marks the update flow; casting the
                // context to BaseActivity throws if it is some other kind of Context.
                MiscUtils.startActivityWithCode(UpdateBusinessActivity.cameraRequestCode, (BaseActivity) context, newExtraIntent);
                UpdateBusinessActivity.politicalWatermarkIsTemp = Boolean.TRUE;
            } else {
                Boolean bool2 = activity.politicalWatermarkDarkChanged;
                Intrinsics.checkNotNull(bool2);
                if (bool2.booleanValue()) {
                    Intent newExtraIntent2 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermarkPoliticalDark");
                    newExtraIntent2.putExtra("value", "update");
                    MiscUtils.startActivityWithCode(UpdateBusinessActivity.cameraRequestCode, (BaseActivity) context, newExtraIntent2);
                    UpdateBusinessActivity.politicalWatermarkDarkIsTemp = Boolean.TRUE;
                } else {
                    Boolean bool3 = activity.politicalLogoDarkChanged;
                    Intrinsics.checkNotNull(bool3);
                    if (bool3.booleanValue()) {
                        Intent newExtraIntent3 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profilePoliticalDark");
                        newExtraIntent3.putExtra("value", "update");
                        MiscUtils.startActivityWithCode(UpdateBusinessActivity.cameraRequestCode, (BaseActivity) context, newExtraIntent3);
                        UpdateBusinessActivity.partyLogoDarkIsTemp = Boolean.TRUE;
                    } else {
                        Boolean bool4 = activity.leftChanged;
                        Intrinsics.checkNotNull(bool4);
                        if (bool4.booleanValue()) {
                            Intent newExtraIntent4 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "left");
                            newExtraIntent4.putExtra("value", "update");
                            MiscUtils.startActivityWithCode(UpdateBusinessActivity.cameraRequestCode, (BaseActivity) context, newExtraIntent4);
                            UpdateBusinessActivity.leftImageIsTemp = Boolean.TRUE;
                        } else {
                            Boolean bool5 = activity.rightChanged;
                            Intrinsics.checkNotNull(bool5);
                            if (bool5.booleanValue()) {
                                Intent newExtraIntent5 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "right");
                                newExtraIntent5.putExtra("value", "update");
                                MiscUtils.startActivityWithCode(UpdateBusinessActivity.cameraRequestCode, (BaseActivity) context, newExtraIntent5);
                                UpdateBusinessActivity.rightImageIsTemp = Boolean.TRUE;
                            } else {
                                // If no political flag is set, the party logo crop is the
                                // fallback, so this branch always starts a crop.
                                Intent newExtraIntent6 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profilePolitical");
                                newExtraIntent6.putExtra("value", "update");
                                MiscUtils.startActivityWithCode(UpdateBusinessActivity.cameraRequestCode, (BaseActivity) context, newExtraIntent6);
                                UpdateBusinessActivity.partyLogoIsTemp = Boolean.TRUE;
                            }
                        }
                    }
                }
            }
        } else {
            // Business branch: the same first-match order over watermark, dark watermark and dark
            // logo, each launched with galleryRequestCode.
            Boolean bool6 = activity.watermarkChanged;
            Intrinsics.checkNotNull(bool6);
            if (bool6.booleanValue()) {
                Intent newExtraIntent7 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermark");
                newExtraIntent7.putExtra("value", "update");
                MiscUtils.startActivityWithCode(UpdateBusinessActivity.galleryRequestCode, (BaseActivity) context, newExtraIntent7);
                UpdateBusinessActivity.watermarkIsTemp = Boolean.TRUE;
            } else {
                Boolean bool7 = activity.watermarkDarkChanged;
                Intrinsics.checkNotNull(bool7);
                if (bool7.booleanValue()) {
                    Intent newExtraIntent8 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermarkDark");
                    newExtraIntent8.putExtra("value", "update");
                    MiscUtils.startActivityWithCode(UpdateBusinessActivity.galleryRequestCode, (BaseActivity) context, newExtraIntent8);
                    UpdateBusinessActivity.watermarkDarkIsTemp = Boolean.TRUE;
                } else {
                    Boolean bool8 = activity.logoDarkChanged;
                    Intrinsics.checkNotNull(bool8);
                    if (bool8.booleanValue()) {
                        Intent newExtraIntent9 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profileDark");
                        newExtraIntent9.putExtra("value", "update");
                        MiscUtils.startActivityWithCode(UpdateBusinessActivity.galleryRequestCode, (BaseActivity) context, newExtraIntent9);
                        UpdateBusinessActivity.logoDarkIsTemp = Boolean.TRUE;
                    } else {
                        // If no business flag is set, the main logo crop is the fallback.
                        Intent newExtraIntent10 = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profile");
                        newExtraIntent10.putExtra("value", "update");
                        MiscUtils.startActivityWithCode(UpdateBusinessActivity.galleryRequestCode, (BaseActivity) context, newExtraIntent10);
                        UpdateBusinessActivity.logoIsTemp = Boolean.TRUE;
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
