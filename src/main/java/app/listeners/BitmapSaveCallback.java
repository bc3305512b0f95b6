/*
 * Shows a freshly produced bitmap in one of four image slots of UpdateBusinessActivity, writes it
 * to the app's files directory and records the saved path on the activity. The activity's change
 * flags pick the slot: dark logo is tested first, then watermark, then dark watermark, and the
 * plain logo is the fallback when none of them is true. After the bitmap is handled, the
 * activity's custom dialog is hidden. The flags, image views and path fields all belong to the
 * activity and must be set there before invoke runs.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.obbelio.app.activity.UpdateBusinessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument Kotlin function whose invoke returns Unit; because it calls setImageBitmap,
 * Android's view rules require it to run on the main thread.
 */
public final class BitmapSaveCallback extends Lambda implements Function0 {
    public final Bitmap bitmap;
    public final UpdateBusinessActivity activity;

    public BitmapSaveCallback(Bitmap bitmap, UpdateBusinessActivity activity) {
        super(0);
        this.bitmap = bitmap;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {

        // Each flag is a nullable Boolean, and checkNotNull throws a NullPointerException if the
        // activity left it null. Only the first true flag in the chain is handled, so with both
        // dark logo and watermark set, only the dark logo is saved.
        Boolean logoDarkChanged = this.activity.politicalLogoDarkChanged;
        Intrinsics.checkNotNull(logoDarkChanged);
        if (logoDarkChanged) {
            /** dark mode logo flow **/

            // set preview
            AppCompatImageView imageView = this.activity.politicalLogoDarkImage;
            Intrinsics.checkNotNull(imageView);
            Intrinsics.checkNotNull(bitmap);
            imageView.setImageBitmap(this.bitmap);

            // save with just the base name
            UpdateBusinessActivity activity = this.activity;
            // The stored path repeats the base name with a .png suffix under getFilesDir, so it
            // matches the written file only if saveBitmapToFile names files that way.
            activity.saveBitmapToFile(activity, bitmap, "profileDark");

            // store the saved file path
            activity.partyLogoDarkPath = this.activity.getFilesDir().getPath() + "/profileDark.png";

        } else {
            Boolean watermarkChanged = this.activity.politicalWatermarkChanged;
            Intrinsics.checkNotNull(watermarkChanged);
            if (watermarkChanged) {
                /** watermark (light) flow **/
                AppCompatImageView imageView3 = this.activity.politicalWatermarkImage;
                Intrinsics.checkNotNull(imageView3);
                Intrinsics.checkNotNull(bitmap);
                imageView3.setImageBitmap(this.bitmap);

                UpdateBusinessActivity activity = this.activity;
                // Same pattern for the watermark slot: show, save under "watermark", then record
                // the matching .png path.
                activity.saveBitmapToFile(activity, bitmap, "watermark");

                activity.politicalWatermarkPath = this.activity.getFilesDir().getPath() + "/watermark.png";

            } else {
                Boolean watermarkDarkChanged = this.activity.politicalWatermarkDarkChanged;
                Intrinsics.checkNotNull(watermarkDarkChanged);
                if (watermarkDarkChanged) {
                    AppCompatImageView imageView2 = this.activity.politicalWatermarkDarkImage;
                    Intrinsics.checkNotNull(imageView2);
                    Intrinsics.checkNotNull(bitmap);
                    imageView2.setImageBitmap(this.bitmap);

                    UpdateBusinessActivity activity = this.activity;
                    activity.saveBitmapToFile(activity, bitmap, "watermarkDark");

                    activity.politicalWatermarkDarkPath = this.activity.getFilesDir().getPath() + "/watermarkDark.png";

                } else {
                    // fallback default profile
                    AppCompatImageView imageView = this.activity.politicalLogoImage;
                    Intrinsics.checkNotNull(imageView);
                    Intrinsics.checkNotNull(bitmap);
                    imageView.setImageBitmap(this.bitmap);

                    // save with just the base name
                    UpdateBusinessActivity activity = this.activity;
                    activity.saveBitmapToFile(activity, bitmap, "profile");

                    // store the saved file path
                    activity.partyLogoPath = this.activity.getFilesDir().getPath() + "/profile.png";
                }
            }

        }

        // Runs after every branch, so the dialog closes once the save call has returned.
        this.activity.setCustomDialogVisible(false);
        return Unit.INSTANCE;
    }
}
