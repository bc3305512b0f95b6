/*
 * Toggles one link option in the photo frame editor on each click of its button. Mode 0 flips
 * isAnimating and shows or hides facebookIcon and titleText2. Any other mode does the same with
 * isZoomed, linkedinIcon and titleText3. Turning on tints the clicked image with the selection
 * border colour, and turning off tints it white. The shared flag decides whether the name text
 * appears when turning on; turning off hides it.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleTintClickListener4 implements View.OnClickListener {
    public final int mode;
    public final CustomPhotoFrameEditorActivity activity;
    public final ImageView imageView;
    /**
     * A shared mutable holder read at click time, so a change made to it after construction takes
     * effect on the next click.
     */
    public final Ref.BooleanRef iconWithName;

    public ToggleTintClickListener4(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, ImageView imageView2, Ref.BooleanRef iconWithName2, int mode) {
        this.mode = mode;
        this.activity = customPhotoFrameEditorActivity;
        this.imageView = imageView2;
        this.iconWithName = iconWithName2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = this.activity;
                ImageView imageView2 = this.imageView;
                Ref.BooleanRef iconWithName2 = this.iconWithName;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity, "this$0");
                // Throws before any state changes if the flag holder is null; imageView is not
                // checked and is used directly below.
                Intrinsics.checkNotNullParameter(iconWithName2, "$icoanwithname");
                // The flag holds the current state; each branch sets it to the opposite before
                // updating the views.
                if (customPhotoFrameEditorActivity.isAnimating) {
                    customPhotoFrameEditorActivity.isAnimating = false;
                    imageView2.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity.getColor(R.color.colorwhite)));
                    ImageView imageView3 = customPhotoFrameEditorActivity.facebookIcon;
                    // Views that were never set up are skipped, so the toggle still flips the flag
                    // and tint without them.
                    if (imageView3 != null) {
                        imageView3.setVisibility(View.GONE);
                    }
                    View view2 = customPhotoFrameEditorActivity.titleText2;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                customPhotoFrameEditorActivity.isAnimating = true;
                imageView2.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity.getColor(R.color.selection_border)));
                ImageView imageView4 = customPhotoFrameEditorActivity.facebookIcon;
                if (imageView4 != null) {
                    imageView4.setVisibility(View.VISIBLE);
                }
                // The name text is shown only when the flag holds; otherwise it keeps its current
                // visibility, which after an off click is GONE.
                if (iconWithName2.element) {
                    View view3 = customPhotoFrameEditorActivity.titleText2;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity2 = this.activity;
                ImageView imageView5 = this.imageView;
                Ref.BooleanRef iconWithName3 = this.iconWithName;
                Bitmap bitmap2 = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity2, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName3, "$icoanwithname");
                // Same flow as mode 0, driven by isZoomed with the second icon and its text.
                if (customPhotoFrameEditorActivity2.isZoomed) {
                    customPhotoFrameEditorActivity2.isZoomed = false;
                    imageView5.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity2.getColor(R.color.colorwhite)));
                    ImageView imageView6 = customPhotoFrameEditorActivity2.linkedinIcon;
                    if (imageView6 != null) {
                        imageView6.setVisibility(View.GONE);
                    }
                    View view4 = customPhotoFrameEditorActivity2.titleText3;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                customPhotoFrameEditorActivity2.isZoomed = true;
                imageView5.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity2.getColor(R.color.selection_border)));
                ImageView imageView7 = customPhotoFrameEditorActivity2.linkedinIcon;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.VISIBLE);
                }
                if (iconWithName3.element) {
                    View view5 = customPhotoFrameEditorActivity2.titleText3;
                    if (view5 != null) {
                        view5.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
