/*
 * Decides whether the watermark overlay is shown on a greeting frame, then renders the activity's
 * frame layout into a new bitmap and stores it in resultBitmap. The watermark step runs first
 * because the render captures whatever visibility and background the overlay has at draw time.
 * Inputs are read from the activity: session flags, image type, free limit, the isCustom flag, the
 * output size as strings and the editor canvas size. watermarkLayout, frameLayout and both size
 * strings must be non-null, or the task throws before resultBitmap is assigned.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.activity.result.d_2;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;

import app.prefs.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin callback; super(0) records the arity expected of a Function0.
 */
public final class GreetingsWatermarkTask extends Lambda implements Function0 {

    public final CustomChooseFramePhotoActivityNewGreetings activity;

    public GreetingsWatermarkTask(CustomChooseFramePhotoActivityNewGreetings activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Returns Unit; the real output is the change to watermarkLayout, centerLayout and
     * resultBitmap.
     */
    @Override
    public final Object invoke() {
        Bitmap bitmap;
        // areEqual against Boolean.TRUE sends a null isPolitical down the non-political branch,
        // the same as false.
        if (Intrinsics.areEqual(activity.isPolitical, Boolean.TRUE)) {
            // For political posts this is_political check takes the place of the is_premium check
            // below; when d_2.z returns true the watermark is hidden without looking at imageType
            // or free_limit.
            if (d_2.z(activity.sessionManager, "is_political")) {
                View view = activity.watermarkLayout;
                Intrinsics.checkNotNull(view);
                view.setVisibility(View.GONE);
            } else {
                Integer getImageType = activity.imageType;
                Intrinsics.checkNotNull(getImageType);
                int intValue = getImageType.intValue();
                // An imageType of 0 hides the watermark whatever free_limit holds; any other value
                // falls through to the free-limit check.
                if (intValue == 0) {
                    View view2 = activity.watermarkLayout;
                    Intrinsics.checkNotNull(view2);
                    view2.setVisibility(View.GONE);
                } else {
                    PreferenceStore sessionManager = activity.sessionManager;
                    Intrinsics.checkNotNull(sessionManager);
                    Integer freeLimit = sessionManager.getInt("free_limit");
                    Intrinsics.checkNotNull(freeLimit);
                    // A free_limit above zero hides the watermark; zero or a negative value sets
                    // the watermark drawable and shows it, so free_limit 0 gives a watermarked
                    // render. A missing free_limit throws at checkNotNull.
                    if (freeLimit.intValue() > 0) {
                        View view3 = activity.watermarkLayout;
                        Intrinsics.checkNotNull(view3);
                        view3.setVisibility(View.GONE);
                    } else {
                        View view4 = activity.watermarkLayout;
                        Intrinsics.checkNotNull(view4);
                        view4.setBackgroundResource(R.drawable.water_mark_new);
                        View view5 = activity.watermarkLayout;
                        Intrinsics.checkNotNull(view5);
                        view5.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (d_2.z(activity.sessionManager, "is_premium")) {
            View view6 = activity.watermarkLayout;
            Intrinsics.checkNotNull(view6);
            view6.setVisibility(View.GONE);
        } else {
            Integer getImageType2 = activity.imageType;
            Intrinsics.checkNotNull(getImageType2);
            int intValue2 = getImageType2.intValue();
            if (intValue2 == 0) {
                View view7 = activity.watermarkLayout;
                Intrinsics.checkNotNull(view7);
                view7.setVisibility(View.GONE);
            } else {
                PreferenceStore sessionManager2 = activity.sessionManager;
                Intrinsics.checkNotNull(sessionManager2);
                Integer freeLimit2 = sessionManager2.getInt("free_limit");
                Intrinsics.checkNotNull(freeLimit2);
                if (freeLimit2.intValue() > 0) {
                    View view8 = activity.watermarkLayout;
                    Intrinsics.checkNotNull(view8);
                    view8.setVisibility(View.GONE);
                } else {
                    View view9 = activity.watermarkLayout;
                    Intrinsics.checkNotNull(view9);
                    view9.setBackgroundResource(R.drawable.water_mark_new);
                    View view10 = activity.watermarkLayout;
                    Intrinsics.checkNotNull(view10);
                    view10.setVisibility(View.VISIBLE);
                }
            }
        }
        // A null isCustom skips this step; only the value 0 paints the center area white, and
        // other values leave its background unchanged.
        Integer getIsCustom = activity.isCustom;
        if (getIsCustom != null && getIsCustom.intValue() == 0) {
            View view11 = activity.centerLayout;
            Intrinsics.checkNotNull(view11);
            view11.setBackgroundResource(R.color.white);
        }
        CustomChooseFramePhotoActivityNewGreetings customChooseFramePhotoActivityNewGreetings = activity;
        View view12 = activity.frameLayout;
        Intrinsics.checkNotNull(view12);
        View frameLayout = view12;
        // Render the frame layout into a bitmap of the requested size
        try {
            // Width and height arrive as strings parsed with Integer.parseInt; a non-numeric value
            // throws NumberFormatException, the finally block still runs, and resultBitmap keeps
            // its previous value.
            String str4 = customChooseFramePhotoActivityNewGreetings.imageWidth;
            Intrinsics.checkNotNull(str4);
            int parseInt = Integer.parseInt(str4);
            String str5 = customChooseFramePhotoActivityNewGreetings.imageHeight;
            Intrinsics.checkNotNull(str5);
            // ARGB_8888 uses four bytes per pixel, so a 1080 by 1080 output allocates 4,665,600
            // bytes.
            bitmap = Bitmap.createBitmap(parseInt, Integer.parseInt(str5), Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
            String str6 = customChooseFramePhotoActivityNewGreetings.imageWidth;
            Intrinsics.checkNotNull(str6);
            int parseInt2 = Integer.parseInt(str6);
            String str7 = customChooseFramePhotoActivityNewGreetings.imageHeight;
            Intrinsics.checkNotNull(str7);
            // The frame, and the design placed on it just before (places and sizes in the editor
            // canvas's pixels), is measured and laid out at the editor canvas's size and drawn
            // scaled to the bitmap size, whatever its on-screen size is.
            int canvasWidth = customChooseFramePhotoActivityNewGreetings.canvasWidth;
            int canvasHeight = customChooseFramePhotoActivityNewGreetings.canvasHeight;
            // EXACTLY forces the measured size to the canvas size whatever the layout params ask
            // for, so layout and draw share one coordinate space.
            frameLayout.measure(View.MeasureSpec.makeMeasureSpec(canvasWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(canvasHeight, View.MeasureSpec.EXACTLY));
            frameLayout.layout(0, 0, canvasWidth, canvasHeight);
            Canvas canvas = new Canvas(bitmap);
            // The factors map canvas pixels to output pixels: a 1080 by 1350 output from a 540 by
            // 675 canvas scales by 2.0 on both axes, so the frame fills the bitmap.
            canvas.scale(parseInt2 / (float) canvasWidth, Integer.parseInt(str7) / (float) canvasHeight);
            frameLayout.draw(canvas);
        } finally {
            // Runs whether rendering succeeds or throws; an exception still propagates afterwards.
            frameLayout.destroyDrawingCache();
        }
        // Reached only when every step of the try block completed.
        customChooseFramePhotoActivityNewGreetings.resultBitmap = bitmap;
        return Unit.INSTANCE;
    }
}
