/*
 * Click handler for a tool button in the photo frame editor that flips one boolean on the activity
 * and shows or hides a matching pair of overlay views. toggleType 0 uses isMuted with twitterIcon
 * and footerText, 1 uses isExporting with checkIcon and instaNameText, and any other value uses
 * isFlipped with youtubeIcon and bgText. The clicked button's tint marks the state, and a shared
 * BooleanRef decides whether the text view appears when switched on.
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

// Toggles one of three overlay elements of the editor; toggleType selects which one.
public final class ToolToggleListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 falls to the default branch, so for example 2 and -1 both drive
     * isFlipped.
     */
    public final int toggleType;
    public final CustomPhotoFrameEditorActivity activity;
    /**
     * Shared holder whose element is read at click time, so changes made elsewhere after
     * construction affect the next click.
     */
    public final Ref.BooleanRef iconWithName;
    /**
     * The button whose tint shows the state; it must not be null, since its tint is set without a
     * check.
     */
    public final ImageView view;

    public ToolToggleListener(CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity, ImageView imageView, Ref.BooleanRef iconWithName2, int toggleType) {
        this.toggleType = toggleType;
        this.activity = customPhotoFrameEditorActivity;
        this.view = imageView;
        this.iconWithName = iconWithName2;
    }

    @Override
    public final void onClick(View view2) {
        // All three branches follow the same steps and differ only in the flag and the two views
        // they touch.
        switch (this.toggleType) {
            case 0:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity = this.activity;
                ImageView imageView = this.view;
                Ref.BooleanRef iconWithName2 = this.iconWithName;
                Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
                // These checks throw if the activity or the shared holder is null, before any
                // state is changed.
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName2, "$icoanwithname");
                // Turning off: clear the flag, tint the button white and hide both the icon and
                // the text, each only if that view exists.
                if (customPhotoFrameEditorActivity.isMuted) {
                    customPhotoFrameEditorActivity.isMuted = false;
                    imageView.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity.getColor(R.color.colorwhite)));
                    ImageView imageView2 = customPhotoFrameEditorActivity.twitterIcon;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.GONE);
                    }
                    // The text view is hidden even when iconWithName.element is false, so turning
                    // off always clears both views.
                    View view3 = customPhotoFrameEditorActivity.footerText;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // Turning on: set the flag and use the selection tint; the icon is shown whenever
                // it exists, but the text only when iconWithName.element is true.
                customPhotoFrameEditorActivity.isMuted = true;
                imageView.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity.getColor(R.color.selection_border)));
                ImageView imageView3 = customPhotoFrameEditorActivity.twitterIcon;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.VISIBLE);
                }
                // Example: with element false, a click that switches on does not touch footerText,
                // so only twitterIcon is made visible.
                if (iconWithName2.element) {
                    View view4 = customPhotoFrameEditorActivity.footerText;
                    if (view4 != null) {
                        view4.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity2 = this.activity;
                ImageView imageView4 = this.view;
                Ref.BooleanRef iconWithName3 = this.iconWithName;
                Bitmap bitmap2 = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity2, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName3, "$icoanwithname");
                // Same toggle as case 0 but on isExporting, with checkIcon as the icon and
                // instaNameText as the text.
                if (customPhotoFrameEditorActivity2.isExporting) {
                    customPhotoFrameEditorActivity2.isExporting = false;
                    imageView4.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity2.getColor(R.color.colorwhite)));
                    ImageView imageView5 = customPhotoFrameEditorActivity2.checkIcon;
                    if (imageView5 != null) {
                        imageView5.setVisibility(View.GONE);
                    }
                    View view5 = customPhotoFrameEditorActivity2.instaNameText;
                    if (view5 != null) {
                        view5.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                customPhotoFrameEditorActivity2.isExporting = true;
                // getColor reads the colour from the activity's resources; selection_border marks
                // the on state and colorwhite the off state.
                imageView4.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity2.getColor(R.color.selection_border)));
                ImageView imageView6 = customPhotoFrameEditorActivity2.checkIcon;
                if (imageView6 != null) {
                    imageView6.setVisibility(View.VISIBLE);
                }
                // instaNameText is shown only when the shared flag is true at the moment of the
                // click.
                if (iconWithName3.element) {
                    View view6 = customPhotoFrameEditorActivity2.instaNameText;
                    if (view6 != null) {
                        view6.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                CustomPhotoFrameEditorActivity customPhotoFrameEditorActivity3 = this.activity;
                ImageView imageView7 = this.view;
                Ref.BooleanRef iconWithName4 = this.iconWithName;
                Bitmap bitmap3 = CustomPhotoFrameEditorActivity.frameBitmap;
                Intrinsics.checkNotNullParameter(customPhotoFrameEditorActivity3, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName4, "$icoanwithname");
                // Default branch toggles isFlipped and pairs youtubeIcon with bgText; the off path
                // hides both regardless of iconWithName.
                if (customPhotoFrameEditorActivity3.isFlipped) {
                    customPhotoFrameEditorActivity3.isFlipped = false;
                    imageView7.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity3.getColor(R.color.colorwhite)));
                    ImageView imageView8 = customPhotoFrameEditorActivity3.youtubeIcon;
                    if (imageView8 != null) {
                        imageView8.setVisibility(View.GONE);
                    }
                    View view7 = customPhotoFrameEditorActivity3.bgText;
                    if (view7 != null) {
                        view7.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                customPhotoFrameEditorActivity3.isFlipped = true;
                imageView7.setImageTintList(ColorStateList.valueOf(customPhotoFrameEditorActivity3.getColor(R.color.selection_border)));
                ImageView imageView9 = customPhotoFrameEditorActivity3.youtubeIcon;
                if (imageView9 != null) {
                    imageView9.setVisibility(View.VISIBLE);
                }
                // bgText becomes visible only if iconWithName.element is set; otherwise just
                // youtubeIcon appears.
                if (iconWithName4.element) {
                    View view8 = customPhotoFrameEditorActivity3.bgText;
                    if (view8 != null) {
                        view8.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
