/*
 * Prepares and captures a snapshot of CustomChooseFramePhotoActivityNew's frameLayout, as a
 * no-argument function returning Unit. It first shows or hides the watermark from preference
 * flags, image type and the remaining free limit. It then whitens centerLayout for non-custom
 * designs, draws frameLayout into a new bitmap and stores that bitmap in cachedBackground. The
 * visibility changes come first so they appear in the captured image.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.prefs.PreferenceStore;

public final class ViewSnapshotTask extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivityNew activity;

    public ViewSnapshotTask(CustomChooseFramePhotoActivityNew customChooseFramePhotoActivityNew) {
        super(0);
        this.activity = customChooseFramePhotoActivityNew;
    }

    @Override
    public final Object invoke() {
        Bitmap bitmap;
        // A null isPolitical is not equal to TRUE, so it takes the non-political branch that
        // checks "is_premium".
        if (Intrinsics.areEqual(this.activity.isPolitical, Boolean.TRUE)) {
            // When this check on prefs for "is_political" is true, the watermark is hidden without
            // looking at image type or limits.
            if (androidx.activity.result.d_2.z(this.activity.prefs, "is_political")) {
                View view = this.activity.watermarkLayout;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.GONE);
            } else {
                Integer num = this.activity.imageType;
                Intrinsics.checkNotNull(num);
                // Image type 0 never shows the watermark.
                if (num.intValue() == 0) {
                    View view2 = this.activity.watermarkLayout;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(View.GONE);
                } else {
                    PreferenceStore preferenceStore = this.activity.prefs;
                    Intrinsics.checkNotNull(preferenceStore);
                    Integer freeLimit = preferenceStore.getInteger("free_limit");
                    Intrinsics.checkNotNull(freeLimit);
                    // Any positive free_limit hides the watermark; only 0 or less shows it. For
                    // example, free_limit 3 hides it and 0 shows it.
                    if (freeLimit.intValue() > 0) {
                        View view3 = this.activity.watermarkLayout;
                        Intrinsics.checkNotNull(view3);
                        view3.setVisibility(View.GONE);
                    } else {
                        View view4 = this.activity.watermarkLayout;
                        Intrinsics.checkNotNull(view4);
                        view4.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (androidx.activity.result.d_2.z(this.activity.prefs, "is_premium")) {
            View view5 = this.activity.watermarkLayout;
            Intrinsics.checkNotNull(view5);
            view5.setVisibility(View.GONE);
        } else {
            Integer num2 = this.activity.imageType;
            Intrinsics.checkNotNull(num2);
            // As above, image type 0 hides the watermark whatever the limit.
            if (num2.intValue() == 0) {
                View view6 = this.activity.watermarkLayout;
                Intrinsics.checkNotNull(view6);
                view6.setVisibility(View.GONE);
            } else {
                PreferenceStore preferenceStore2 = this.activity.prefs;
                Intrinsics.checkNotNull(preferenceStore2);
                Integer freeLimit2 = preferenceStore2.getInteger("free_limit");
                Intrinsics.checkNotNull(freeLimit2);
                // Example: not political, "is_premium" false, imageType 2 and free_limit 0 give
                // VISIBLE; free_limit 1 would give GONE.
                if (freeLimit2.intValue() > 0) {
                    View view7 = this.activity.watermarkLayout;
                    Intrinsics.checkNotNull(view7);
                    view7.setVisibility(View.GONE);
                } else {
                    View view8 = this.activity.watermarkLayout;
                    Intrinsics.checkNotNull(view8);
                    view8.setVisibility(View.VISIBLE);
                }
            }
        }
        Integer num3 = this.activity.isCustom;
        // Only an isCustom of exactly 0 gets the white background; null or any other value leaves
        // centerLayout as it is.
        if (num3 != null && num3.intValue() == 0) {
            View view9 = this.activity.centerLayout;
            Intrinsics.checkNotNull(view9);
            view9.setBackgroundResource(R.color.colorwhite);
        }
        CustomChooseFramePhotoActivityNew customChooseFramePhotoActivityNew = this.activity;
        View view10 = customChooseFramePhotoActivityNew.frameLayout;
        Intrinsics.checkNotNull(view10);
        try {
            // The bitmap matches the view's current size. A width or height of 0 makes
            // createBitmap throw IllegalArgumentException, the exception leaves invoke and
            // cachedBackground is not updated.
            bitmap = Bitmap.createBitmap(view10.getWidth(), view10.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view is measured (the design placed on it just before has no size yet) and laid out
            // at its layout-params size before drawing.
            view10.measure(View.MeasureSpec.makeMeasureSpec(view10.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(view10.getHeight(), View.MeasureSpec.EXACTLY));
            view10.layout(0, 0, view10.getLayoutParams().width, view10.getLayoutParams().height);
            view10.draw(canvas);
        } finally {
            // Runs whether or not drawing succeeded.
            view10.destroyDrawingCache();
        }
        // Only reached when drawing finished, so cachedBackground then holds the freshly drawn
        // frame.
        customChooseFramePhotoActivityNew.cachedBackground = bitmap;
        return Unit.INSTANCE;
    }
}
