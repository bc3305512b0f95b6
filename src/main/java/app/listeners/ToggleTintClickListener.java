/*
 * Toggles one social element in the logo frame editor on each click. The mode picks which activity
 * fields are used. Mode 0 uses twitterEnabled with twitterIcon and footerTextView. Mode 1 uses
 * instagramEnabled with instagramIcon and headerText. Any other mode uses youtubeEnabled with
 * youtubeIcon and captionTextView. Turning off tints the clicked image white and hides both views.
 * Turning on tints it with the selection_border colour, shows the icon, and shows the text view
 * only when the shared iconWithName flag is set.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleTintClickListener implements View.OnClickListener {
    // Fields
    private final int mode;
    private final CustomLogoFrameEditorActivity activity;
    private final ImageView imageView;
    /**
     * The flag is a shared Ref.BooleanRef read at click time, not a copied value. A change made
     * through the same reference therefore affects the next click.
     */
    private final Ref.BooleanRef iconWithName;

    @Override
    public final void onClick(View it) {
        CustomLogoFrameEditorActivity activity;
        ImageView imageView;
        Ref.BooleanRef iconWithName;
        Bitmap bitmap;
        // Only 0 and 1 are special. Every other value falls through to the youtube fields.
        switch (this.mode) {
            case 0:
                activity = this.activity;
                imageView = this.imageView;
                iconWithName = this.iconWithName;
                bitmap = CustomLogoFrameEditorActivity.previewBitmap;
                // These checks throw if the activity or the flag is null. The strings are only
                // used in the error message.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                // The boolean field is the state; the tint and the view visibility are derived
                // from it. All three are updated together on each click.
                if (activity.twitterEnabled) {
                    activity.twitterEnabled = false;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    // Null views are skipped, so the state and tint still flip even when the views
                    // are absent.
                    if (activity.twitterIcon != null) {
                        Intrinsics.checkNotNull(activity.twitterIcon);
                        activity.twitterIcon.setVisibility(View.GONE);
                    }
                    if (activity.footerTextView != null) {
                        View view = activity.footerTextView;
                        Intrinsics.checkNotNull(view);
                        view.setVisibility(View.GONE);
                    }
                } else {
                    activity.twitterEnabled = true;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                    if (activity.twitterIcon != null) {
                        Intrinsics.checkNotNull(activity.twitterIcon);
                        activity.twitterIcon.setVisibility(View.VISIBLE);
                    }
                    // Turning off always hides the text, but turning on shows it only with the
                    // flag set. For example, with the flag false, going on, off, then on leaves
                    // footerTextView hidden.
                    if (iconWithName.element) {
                        if (activity.footerTextView != null) {
                            Intrinsics.checkNotNull(activity.footerTextView);
                            activity.footerTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            case 1:
                activity = this.activity;
                imageView = this.imageView;
                iconWithName = this.iconWithName;
                bitmap = CustomLogoFrameEditorActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                // This uses the same pattern as mode 0, but with the instagram state and
                // headerText as the text view.
                if (activity.instagramEnabled) {
                    activity.instagramEnabled = false;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    if (activity.instagramIcon != null) {
                        Intrinsics.checkNotNull(activity.instagramIcon);
                        activity.instagramIcon.setVisibility(View.GONE);
                    }
                    if (activity.headerText != null) {
                        Intrinsics.checkNotNull(activity.headerText);
                        activity.headerText.setVisibility(View.GONE);
                    }
                } else {
                    activity.instagramEnabled = true;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                    if (activity.instagramIcon != null) {
                        Intrinsics.checkNotNull(activity.instagramIcon);
                        activity.instagramIcon.setVisibility(View.VISIBLE);
                    }
                    // headerText reappears only when iconWithName is set at the moment of the
                    // click.
                    if (iconWithName.element) {
                        if (activity.headerText != null) {
                            Intrinsics.checkNotNull(activity.headerText);
                            activity.headerText.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            default:
                activity = this.activity;
                imageView = this.imageView;
                iconWithName = this.iconWithName;
                bitmap = CustomLogoFrameEditorActivity.previewBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                // This uses the same pattern, with the youtube state and captionTextView as the
                // text view.
                if (activity.youtubeEnabled) {
                    activity.youtubeEnabled = false;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    if (activity.youtubeIcon != null) {
                        Intrinsics.checkNotNull(activity.youtubeIcon);
                        activity.youtubeIcon.setVisibility(View.GONE);
                    }
                    if (activity.captionTextView != null) {
                        Intrinsics.checkNotNull(activity.captionTextView);
                        activity.captionTextView.setVisibility(View.GONE);
                    }
                } else {
                    activity.youtubeEnabled = true;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                    if (activity.youtubeIcon != null) {
                        Intrinsics.checkNotNull(activity.youtubeIcon);
                        activity.youtubeIcon.setVisibility(View.VISIBLE);
                    }
                    // captionTextView reappears only when iconWithName is set at the moment of the
                    // click.
                    if (iconWithName.element) {
                        if (activity.captionTextView != null) {
                            Intrinsics.checkNotNull(activity.captionTextView);
                            activity.captionTextView.setVisibility(View.VISIBLE);
                        }
                    }
                }
        }
    }

    /**
     * imageView is the button whose tint shows the on or off state. The other views are reached
     * through the activity.
     */
    public ToggleTintClickListener(CustomLogoFrameEditorActivity activity, ImageView imageView, Ref.BooleanRef iconWithName, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imageView = imageView;
        this.iconWithName = iconWithName;
    }
}
