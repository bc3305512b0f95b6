/*
 * Given a StatusMessage, which it only checks for null, decodes the downloaded ResponseBody into a
 * bitmap and sends the user on to CropActivityTwoBusiness. It closes the body, takes one from the
 * stored available_credits count and hands the bitmap to UpdateBusinessActivity through the static
 * pendingBitmap. It then tests the activity's change flags in a fixed priority order to pick the
 * crop type, starts the crop screen for a result and sets the matching static IsTemp flag to true.
 * entryType 0 uses the gallery request code with the watermark and profile types; any other
 * entryType uses the camera request code with the political, left and right types.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.UpdateBusinessActivity;
import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoBusiness;

import java.io.InputStream;

import app.model.StatusMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class WatermarkCropLauncher extends Lambda implements Function1 {
    /**
     * Each branch casts this to BaseActivity to start the crop screen, so it must be one at
     * runtime.
     */
    public final Context context;
    /**
     * The body is closed inside invoke right after decoding, so each instance handles one
     * response.
     */
    public final ResponseBody source;
    public final UpdateBusinessActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Intent intent;
        StatusMessage statusMessage = (StatusMessage) obj;
        // Nothing else in the StatusMessage is read.
        Intrinsics.checkNotNullParameter(statusMessage, "mainres");
        InputStream stream = this.source.byteStream();
        Context context = this.context;
        UpdateBusinessActivity updateBusinessActivity = this.activity;
        // decodeStream returns null for data it cannot decode, and that null is still stored in
        // pendingBitmap below.
        Bitmap decodeStream = BitmapFactory.decodeStream(stream);
        this.source.close();
        SharedPreferences sharedPreferences = android.support.v4.media.b_2.j(context, "context", "com.obbelio.app.session", 0, "getSharedPreferences(...)");
        // Consume one credit
        String credits = sharedPreferences.getString("available_credits", null);
        // A missing available_credits entry throws here and a non-numeric one throws in parseInt,
        // both before any crop screen opens; for example 5 becomes 4, and 0 becomes -1 because
        // there is no lower bound.
        Intrinsics.checkNotNull(credits);
        String value = String.valueOf(Integer.parseInt(credits) - 1);
        Intrinsics.checkNotNullParameter(value, "value");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "edit(...)");
        editor.putString("available_credits", value);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
        // Stored before any branch runs, so the bitmap is in place whichever crop type is
        // launched.
        UpdateBusinessActivity.pendingBitmap = decodeStream;
        Integer num = updateBusinessActivity.entryType;
        // A null entryType falls to the else branch, the same as any value other than 0.
        if (num != null && num.intValue() == 0) {
            // Only the first true flag counts: watermark, then watermarkDark, then logoDark, with
            // profile as the fallback when all are false; each flag must be non-null when it is
            // reached.
            Boolean bool = updateBusinessActivity.watermarkChanged;
            Intrinsics.checkNotNull(bool);
            if (bool.booleanValue()) {
                intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermark");
                intent.putExtra("value", "update");
                BaseActivity baseActivity = (BaseActivity) context;
                // The gallery request code tags every crop launch from the entryType 0 branches.
                ActivityStarter.startForResult(UpdateBusinessActivity.galleryRequestCode, baseActivity, intent);
                // Set after the launch call; only the chosen type's IsTemp flag changes, and the
                // others keep their values.
                UpdateBusinessActivity.watermarkIsTemp = Boolean.TRUE;
            } else {
                Boolean bool2 = updateBusinessActivity.watermarkDarkChanged;
                Intrinsics.checkNotNull(bool2);
                if (bool2.booleanValue()) {
                    intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermarkDark");
                    intent.putExtra("value", "update");
                    BaseActivity baseActivity2 = (BaseActivity) context;
                    ActivityStarter.startForResult(UpdateBusinessActivity.galleryRequestCode, baseActivity2, intent);
                    UpdateBusinessActivity.watermarkDarkIsTemp = Boolean.TRUE;
                } else {
                    Boolean bool3 = updateBusinessActivity.logoDarkChanged;
                    Intrinsics.checkNotNull(bool3);
                    if (bool3.booleanValue()) {
                        intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profileDark");
                        intent.putExtra("value", "update");
                        BaseActivity baseActivity3 = (BaseActivity) context;
                        ActivityStarter.startForResult(UpdateBusinessActivity.galleryRequestCode, baseActivity3, intent);
                        UpdateBusinessActivity.logoDarkIsTemp = Boolean.TRUE;
                    } else {
                        // Fallback when no flag is set, so the plain profile crop opens even if
                        // nothing was marked changed.
                        intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profile");
                        intent.putExtra("value", "update");
                        BaseActivity baseActivity4 = (BaseActivity) context;
                        ActivityStarter.startForResult(UpdateBusinessActivity.galleryRequestCode, baseActivity4, intent);
                        UpdateBusinessActivity.logoIsTemp = Boolean.TRUE;
                    }
                }
            }
        } else {
            // Priority here is politicalWatermark, politicalWatermarkDark, politicalLogoDark,
            // left, right, then profilePolitical as the fallback; with both left and right
            // changed, only left opens.
            Boolean bool4 = updateBusinessActivity.politicalWatermarkChanged;
            Intrinsics.checkNotNull(bool4);
            if (bool4.booleanValue()) {
                intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermarkPolitical");
                intent.putExtra("value", "update");
                BaseActivity baseActivity5 = (BaseActivity) context;
                // Every branch for a non-zero entryType starts the crop screen with the camera
                // request code rather than the gallery one.
                ActivityStarter.startForResult(UpdateBusinessActivity.cameraRequestCode, baseActivity5, intent);
                UpdateBusinessActivity.politicalWatermarkIsTemp = Boolean.TRUE;
            } else {
                Boolean bool5 = updateBusinessActivity.politicalWatermarkDarkChanged;
                Intrinsics.checkNotNull(bool5);
                if (bool5.booleanValue()) {
                    intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "watermarkPoliticalDark");
                    intent.putExtra("value", "update");
                    BaseActivity baseActivity6 = (BaseActivity) context;
                    ActivityStarter.startForResult(UpdateBusinessActivity.cameraRequestCode, baseActivity6, intent);
                    UpdateBusinessActivity.politicalWatermarkDarkIsTemp = Boolean.TRUE;
                } else {
                    Boolean bool6 = updateBusinessActivity.politicalLogoDarkChanged;
                    Intrinsics.checkNotNull(bool6);
                    if (bool6.booleanValue()) {
                        intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profilePoliticalDark");
                        intent.putExtra("value", "update");
                        BaseActivity baseActivity7 = (BaseActivity) context;
                        ActivityStarter.startForResult(UpdateBusinessActivity.cameraRequestCode, baseActivity7, intent);
                        UpdateBusinessActivity.partyLogoDarkIsTemp = Boolean.TRUE;
                    } else {
                        Boolean bool7 = updateBusinessActivity.leftChanged;
                        Intrinsics.checkNotNull(bool7);
                        if (bool7.booleanValue()) {
                            intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "left");
                            intent.putExtra("value", "update");
                            BaseActivity baseActivity8 = (BaseActivity) context;
                            ActivityStarter.startForResult(UpdateBusinessActivity.cameraRequestCode, baseActivity8, intent);
                            UpdateBusinessActivity.leftImageIsTemp = Boolean.TRUE;
                        } else {
                            Boolean bool8 = updateBusinessActivity.rightChanged;
                            Intrinsics.checkNotNull(bool8);
                            if (bool8.booleanValue()) {
                                intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "right");
                                intent.putExtra("value", "update");
                                BaseActivity baseActivity9 = (BaseActivity) context;
                                ActivityStarter.startForResult(UpdateBusinessActivity.cameraRequestCode, baseActivity9, intent);
                                UpdateBusinessActivity.rightImageIsTemp = Boolean.TRUE;
                            } else {
                                // Fallback when all five flags above are false; it sets
                                // partyLogoIsTemp.
                                intent = MiscUtils2.newExtraIntent(context, CropActivityTwoBusiness.class, "type", "profilePolitical");
                                intent.putExtra("value", "update");
                                BaseActivity baseActivity10 = (BaseActivity) context;
                                ActivityStarter.startForResult(UpdateBusinessActivity.cameraRequestCode, baseActivity10, intent);
                                UpdateBusinessActivity.partyLogoIsTemp = Boolean.TRUE;
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order is body, context, activity; context and activity are stored separately, so
     * they need not be the same object.
     */
    public WatermarkCropLauncher(ResponseBody streamSource, Context context, UpdateBusinessActivity updateBusinessActivity) {
        super(1);
        this.source = streamSource;
        this.context = context;
        this.activity = updateBusinessActivity;
    }
}
