/*
 * Toggles one social platform overlay on the video editor when its icon is clicked. The platform
 * code picks the views: 0 drives the Facebook flag with contentSectionView and statusText, and
 * every other value drives the LinkedIn flag with linkedinIcon and headerText. The flag lives in a
 * Kotlin Ref.BooleanRef, so whoever holds the same box sees each flip. iconWithName is also a box,
 * and it is only read here.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.Custom_VidAct2_Editor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SocialToggleListener implements android.view.View.OnClickListener {

    /**
     * Only 0 is tested; 1, -1 or any other code falls to the LinkedIn branch.
     */
    public final int platform;

    /**
     * toggle is the on/off flag for the chosen platform; iconWithName decides whether the text
     * view may be shown when the platform is turned on.
     */
    public final Ref.BooleanRef toggle, iconWithName;
    public final ImageView icon;
    public final Custom_VidAct2_Editor activity;

    public SocialToggleListener(Ref.BooleanRef toggle, ImageView icon, Custom_VidAct2_Editor activity, Ref.BooleanRef iconWithName, int platform) {
        this.platform = platform;
        this.toggle = toggle;
        this.icon = icon;
        this.activity = activity;
        this.iconWithName = iconWithName;
    }

    @Override
    public final void onClick(View it) {
        switch (platform) {

            case 0: {
                Ref.BooleanRef isFacebook = toggle;
                ImageView icon = this.icon;
                Custom_VidAct2_Editor activity = this.activity;
                Ref.BooleanRef iconWithName = this.iconWithName;
                Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(isFacebook, "$isFacebook");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                // Turning off clears the flag, tints the icon colorwhite and hides both overlay
                // views, whatever iconWithName holds.
                if (isFacebook.element) {
                    isFacebook.element = false;
                    icon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    ImageView sectionView = activity.contentSectionView;
                    // Each activity view is checked for null and skipped when absent, so a missing
                    // view never stops the toggle.
                    if (sectionView != null) {
                        sectionView.setVisibility(View.GONE);
                    }

                    View statusView = activity.statusText;
                    if (statusView != null) {
                        statusView.setVisibility(View.GONE);
                    }
                } else {
                    // Turning on gives the icon the selection_border tint and shows the overlay
                    // image. The text view shows only when iconWithName is true, so with it false
                    // the result is image visible and text unchanged.
                    isFacebook.element = true;
                    icon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                    ImageView sectionView = activity.contentSectionView;
                    if (sectionView != null) {
                        sectionView.setVisibility(View.VISIBLE);
                    }

                    if (iconWithName.element) {
                        View statusView = activity.statusText;
                        if (statusView != null) {
                            statusView.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } break;


            default: {
                Ref.BooleanRef isLinkedIn = toggle;
                ImageView icon = this.icon;
                Custom_VidAct2_Editor activity = this.activity;
                Ref.BooleanRef iconWithName = this.iconWithName;
                Bitmap bitmap = Custom_VidAct2_Editor.previewBitmap;
                Intrinsics.checkNotNullParameter(isLinkedIn, "$isLinkedIn");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                // Same two-state switch as the Facebook branch, with linkedinIcon in place of the
                // image and headerText in place of the text.
                if (isLinkedIn.element) {
                    isLinkedIn.element = false;
                    icon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    ImageView linkedinIcon = activity.linkedinIcon;
                    if (linkedinIcon != null) {
                        linkedinIcon.setVisibility(View.GONE);
                    }

                    View headerView = activity.headerText;
                    if (headerView != null) {
                        headerView.setVisibility(View.GONE);
                    }
                } else {
                    isLinkedIn.element = true;
                    icon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                    ImageView linkedinIcon = activity.linkedinIcon;
                    if (linkedinIcon != null) {
                        linkedinIcon.setVisibility(View.VISIBLE);
                    }

                    // With iconWithName false, turning LinkedIn on leaves headerText as it was,
                    // hidden by an earlier off toggle or by its own starting state.
                    if (iconWithName.element) {
                        View headerView = activity.headerText;
                        if (headerView != null) {
                            headerView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } break;

        }
    }

}
