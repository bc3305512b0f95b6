/*
 * No-argument task run after a bitmap is picked on the business pager screen. It reads three
 * static selection flags and static image views on PoliticalBusinessFragment, writes the bitmap to
 * exactly one slot, and records that slot's file path in a static field on the same fragment. It
 * then hides the activity's custom dialog.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obbelio.app.activity.AddBusinessPagerActivity;
import app.business.PoliticalBusinessFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the picked bitmap in the selected image slot and stores it as a PNG in the app's files.
 */
public final class SaveBitmapTask extends Lambda<Unit> implements Function0<Unit> {
  public final Bitmap bitmap;

  public final AddBusinessPagerActivity activity;

  public SaveBitmapTask(Bitmap bitmap, AddBusinessPagerActivity activity) {
    super(0);
    this.bitmap = bitmap;
    this.activity = activity;
  }

  @Override
  public final Unit invoke() {
    try {
      // Flags are tested in a fixed order and the first true one wins: watermarkSelected fills the
      // logoDark view and profileDark file, logoDarkSelected the watermarkDark pair, logoSelected
      // the watermark pair, and none of them the logo view and profile file.
      if (PoliticalBusinessFragment.watermarkSelected) {
        Intrinsics.checkNotNull(PoliticalBusinessFragment.logoDarkImage);
        Intrinsics.checkNotNull(bitmap);
        PoliticalBusinessFragment.logoDarkImage.setImageBitmap(bitmap);
        activity.saveBitmap(activity, bitmap, "profileDark");
        // The path is filesDir plus the name passed to saveBitmap and .png; for example, the name
        // profileDark gives filesDir/profileDark.png.
        PoliticalBusinessFragment.logoDarkPath = activity.getFilesDir().getPath() + "/profileDark.png";
      } else {
        if (PoliticalBusinessFragment.logoDarkSelected) {
          Intrinsics.checkNotNull(PoliticalBusinessFragment.watermarkDarkImage);
          Intrinsics.checkNotNull(bitmap);
          PoliticalBusinessFragment.watermarkDarkImage.setImageBitmap(bitmap);
          activity.saveBitmap(activity, bitmap, "watermarkDark");
          PoliticalBusinessFragment.watermarkDarkPath = activity.getFilesDir().getPath() + "/watermarkDark.png";
        } else {
          if (PoliticalBusinessFragment.logoSelected) {
            Intrinsics.checkNotNull(PoliticalBusinessFragment.watermarkImage);
            Intrinsics.checkNotNull(bitmap);
            PoliticalBusinessFragment.watermarkImage.setImageBitmap(bitmap);
            activity.saveBitmap(activity, bitmap, "watermark");
            PoliticalBusinessFragment.watermarkPath = activity.getFilesDir().getPath() + "/watermark.png";
          } else {
            Intrinsics.checkNotNull(PoliticalBusinessFragment.logoImage);
            Intrinsics.checkNotNull(bitmap);
            PoliticalBusinessFragment.logoImage.setImageBitmap(bitmap);
            activity.saveBitmap(activity, bitmap, "profile");
            PoliticalBusinessFragment.logoPath = activity.getFilesDir().getPath() + "/profile.png";
          }
        }
      }

      // Reached only when no step threw; a failure rethrows through sneakyThrow and leaves the
      // dialog showing.
      activity.setCustomDialogVisible(false);
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions unchanged from a method that cannot declare them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
