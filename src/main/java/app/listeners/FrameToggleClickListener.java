/*
 * Handles clicks on three on/off toggles of the frame editor, picked by type. Type 0 drives the
 * footer pair (emailImage, footerTextView), type 1 the Instagram pair (instaImage, instagramName),
 * and any other value the caption pair (addressImage, captionTextView). Each click flips the
 * activity's matching enabled flag. It tints the clicked icon white when turning off, or with the
 * selection border color when turning on, and then hides or shows the pair. Hiding affects both
 * views, but showing makes the text view visible only when the shared icon flag is true.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FrameToggleClickListener implements View.OnClickListener {
    /**
     * Chooses the toggle; every value other than 0 and 1 falls to the caption branch.
     */
    public final int type;
    public final ChooseEditorFrameActivityNew activity;
    /**
     * The icon that was clicked; it only receives the tint and is never shown or hidden here.
     */
    public final ImageView imageView;
    /**
     * A mutable box shared with the code that built the listener, so a change to its element is
     * seen on the next click.
     */
    public final Ref.BooleanRef icon;

    public FrameToggleClickListener(ChooseEditorFrameActivityNew chooseEditorFrameActivityNew, ImageView imageView, Ref.BooleanRef iconWithName, int type) {
        this.type = type;
        this.activity = chooseEditorFrameActivityNew;
        this.imageView = imageView;
        this.icon = iconWithName;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Ref.BooleanRef icon = this.icon;
        ImageView imageView = this.imageView;
        ChooseEditorFrameActivityNew activity = this.activity;
        switch (i) {
            case 0:
                Bitmap bitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(icon, "$icoanwithname");
                // Example: with footerEnabled true, a click sets it false, tints white and hides
                // both views; the next click sets it true, tints with the border color, shows
                // emailImage, and shows footerTextView only if icon.element is true.
                if (activity.footerEnabled) {
                    activity.footerEnabled = false;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    // A null view is skipped, but the flag and the tint still change.
                    ImageView imageView2 = activity.emailImage;
                    if (imageView2 != null) {
                        // GONE, so the hidden views give up their layout space.
                        imageView2.setVisibility(View.GONE);
                    }
                    View view2 = activity.footerTextView;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                activity.footerEnabled = true;
                imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                ImageView imageView3 = activity.emailImage;
                if (imageView3 != null) {
                    imageView3.setVisibility(View.VISIBLE);
                }
                // With icon.element false the text view is left as it was, so after an off-click
                // only the icon reappears.
                if (icon.element) {
                    View view3 = activity.footerTextView;
                    if (view3 != null) {
                        view3.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Bitmap bitmap2 = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(icon, "$icoanwithname");
                // Same flow as case 0, driven by instagramEnabled.
                if (activity.instagramEnabled) {
                    activity.instagramEnabled = false;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    ImageView imageView4 = activity.instaImage;
                    if (imageView4 != null) {
                        imageView4.setVisibility(View.GONE);
                    }
                    View view4 = activity.instagramName;
                    if (view4 != null) {
                        view4.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                activity.instagramEnabled = true;
                imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                ImageView imageView5 = activity.instaImage;
                if (imageView5 != null) {
                    imageView5.setVisibility(View.VISIBLE);
                }
                if (icon.element) {
                    View view5 = activity.instagramName;
                    if (view5 != null) {
                        view5.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            default:
                Bitmap bitmap3 = ChooseEditorFrameActivityNew.colorPickBitmap;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(icon, "$icoanwithname");
                // Same flow again for captionEnabled; addressImage is the icon shown for this
                // pair.
                if (activity.captionEnabled) {
                    activity.captionEnabled = false;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    ImageView imageView6 = activity.addressImage;
                    if (imageView6 != null) {
                        imageView6.setVisibility(View.GONE);
                    }
                    View view6 = activity.captionTextView;
                    if (view6 != null) {
                        view6.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                activity.captionEnabled = true;
                imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                ImageView imageView7 = activity.addressImage;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.VISIBLE);
                }
                if (icon.element) {
                    View view7 = activity.captionTextView;
                    if (view7 != null) {
                        view7.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
