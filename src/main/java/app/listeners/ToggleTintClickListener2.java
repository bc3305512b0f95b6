/*
 * Click handler that toggles one pair of views on CustomChooseFramePhotoActivity, with mode
 * choosing the pair: 0 uses twitterIcon and bodyView under isTwitterIconShown, 1 uses
 * backgroundImageView and instagramName under isBackgroundImageShown, any other value uses
 * previewImage and titleText2 under isPreviewImageShown. Each click flips the activity's flag,
 * tints the clicked ImageView white when turning off or with the selection border colour when
 * turning on, and sets the pair's visibility. The shared BooleanRef decides whether the second
 * view of the pair reappears, so other code can change that outcome between clicks.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleTintClickListener2 implements View.OnClickListener {
    /**
     * Values other than 0 and 1 all select the preview pair.
     */
    public final int mode;
    public final CustomChooseFramePhotoActivity activity;
    public final ImageView imageView;
    /**
     * Read at click time, not copied, so the latest element value applies; it only matters when a
     * pair is being shown.
     */
    public final Ref.BooleanRef selectionState;

    @Override
    public final void onClick(View v) {
        Bitmap pendingBitmap = CustomChooseFramePhotoActivity.pendingBitmap;
        switch (mode) {
            case 0:
                CustomChooseFramePhotoActivity activity = this.activity;
                ImageView imageView = this.imageView;
                Ref.BooleanRef icoanwithname = selectionState;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
                // The activity's flag, not the views' current visibility, decides whether this
                // click hides or shows.
                if (activity.isTwitterIconShown) {
                    activity.isTwitterIconShown = false;
                    // getColor resolves the colour resource to an int, wrapped in a ColorStateList
                    // so the tint applies in every view state.
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    // Null views are skipped, so the toggle still flips the flag and tint when a
                    // view is absent.
                    ImageView iconView = activity.twitterIcon;
                    if (iconView != null) iconView.setVisibility(View.GONE);

                    // Hiding always hides the name view, whatever selectionState holds.
                    View nameView = activity.bodyView;
                    if (nameView != null) nameView.setVisibility(View.GONE);

                } else {
                    activity.isTwitterIconShown = true;
                    imageView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                    ImageView iconView = activity.twitterIcon;
                    if (iconView != null) iconView.setVisibility(View.VISIBLE);

                    // Showing reveals the name view only when selectionState is true; otherwise
                    // its visibility is left unchanged.
                    if (icoanwithname.element) {
                        View nameView = activity.bodyView;
                        if (nameView != null) nameView.setVisibility(View.VISIBLE);

                    }
                }
                return;
            case 1:
                CustomChooseFramePhotoActivity activity1 = this.activity;
                ImageView imageView1 = this.imageView;
                Ref.BooleanRef icoanwithname1 = selectionState;
                Intrinsics.checkNotNullParameter(activity1, "this$0");
                Intrinsics.checkNotNullParameter(icoanwithname1, "$icoanwithname");
                // Same toggle as mode 0, for the background image pair and isBackgroundImageShown.
                if (activity1.isBackgroundImageShown) {
                    activity1.isBackgroundImageShown = false;
                    imageView1.setImageTintList(ColorStateList.valueOf(activity1.getColor(R.color.colorwhite)));
                    ImageView iconView1 = activity1.backgroundImageView;
                    if (iconView1 != null) iconView1.setVisibility(View.GONE);

                    View nameView1 = activity1.instagramName;
                    if (nameView1 != null) nameView1.setVisibility(View.GONE);

                } else {
                    activity1.isBackgroundImageShown = true;
                    imageView1.setImageTintList(ColorStateList.valueOf(activity1.getColor(R.color.selection_border)));
                    ImageView iconView1 = activity1.backgroundImageView;
                    if (iconView1 != null) iconView1.setVisibility(View.VISIBLE);

                    if (icoanwithname1.element) {
                        View nameView1 = activity1.instagramName;
                        if (nameView1 != null) nameView1.setVisibility(View.VISIBLE);

                    }
                }
                return;
            default:
                CustomChooseFramePhotoActivity activity2 = this.activity;
                ImageView imageView2 = this.imageView;
                Ref.BooleanRef icoanwithname2 = selectionState;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(icoanwithname2, "$icoanwithname");
                // Same toggle for the preview image pair; this branch falls out of the switch
                // instead of returning, with the same effect.
                if (activity2.isPreviewImageShown) {
                    activity2.isPreviewImageShown = false;
                    imageView2.setImageTintList(ColorStateList.valueOf(activity2.getColor(R.color.colorwhite)));
                    ImageView iconView2 = activity2.previewImage;
                    if (iconView2 != null) iconView2.setVisibility(View.GONE);

                    View nameView2 = activity2.titleText2;
                    if (nameView2 != null) nameView2.setVisibility(View.GONE);
                } else {
                    activity2.isPreviewImageShown = true;
                    imageView2.setImageTintList(ColorStateList.valueOf(activity2.getColor(R.color.selection_border)));
                    ImageView iconView2 = activity2.previewImage;
                    if (iconView2 != null) iconView2.setVisibility(View.VISIBLE);

                    if (icoanwithname2.element) {
                        View nameView2 = activity2.titleText2;
                        if (nameView2 != null) nameView2.setVisibility(View.VISIBLE);
                    }
                }
        }
    }

    /**
     * mode is stored as given; it selects the branch on every click and cannot change afterwards.
     */
    public ToggleTintClickListener2(CustomChooseFramePhotoActivity activity, ImageView imageView, Ref.BooleanRef selectionState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.imageView = imageView;
        this.selectionState = selectionState;
    }
}
