/*
 * A click listener that switches a shared on/off flag for one social icon on
 * CustomChooseVideoFrameActivity. The flag lives in a Ref.BooleanRef, so each click sees the value
 * the last click left. Turning it off tints the clicked icon with colorwhite and hides the
 * matching icon and label on the activity. Turning it on tints it with selection_border, shows the
 * icon, and shows the label only when iconWithName is true.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomChooseVideoFrameActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleClickListener2 implements View.OnClickListener {
    // 0 toggles the Facebook icon, anything else the LinkedIn icon.
    public final int kind;
    /**
     * Shared with whoever built the listener, so a change here can also be seen by code holding
     * the same reference.
     */
    public final Ref.BooleanRef isEnabled;
    /**
     * The clicked button image that gets tinted. It is checked for null only when it is first
     * used.
     */
    public final ImageView icon;
    public final CustomChooseVideoFrameActivity activity;
    /**
     * Read only when turning the flag on. Turning it off hides the label whatever this holds.
     */
    public final Ref.BooleanRef iconWithName;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Value 0 works on facebookIcon and facebookLabel, and any other value on linkedInIcon and
        // linkedInLabel.
        switch (this.kind) {
            case 0: {
                Ref.BooleanRef isFacebook = this.isEnabled;
                ImageView icon = this.icon;
                CustomChooseVideoFrameActivity activity = this.activity;
                Ref.BooleanRef iconWithName = this.iconWithName;
                Intrinsics.checkNotNullParameter(isFacebook, "$isFacebook");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                // The flag decides which way the toggle goes. It is flipped first, so a click that
                // fails later still leaves the new value stored.
                if (isFacebook.element) {
                    isFacebook.element = false;
                    Intrinsics.checkNotNull(icon);
                    icon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    ImageView facebookIcon = activity.facebookIcon;
                    // The activity's icon and label may be null, and then they are skipped without
                    // an error.
                    if (facebookIcon != null) {
                        // GONE, so the hidden icon takes no layout space.
                        facebookIcon.setVisibility(View.GONE);
                    }
                    View facebookLabel = activity.facebookLabel;
                    if (facebookLabel != null) {
                        facebookLabel.setVisibility(View.GONE);
                    }
                } else {
                    isFacebook.element = true;
                    Intrinsics.checkNotNull(icon);
                    icon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                    ImageView facebookIcon = activity.facebookIcon;
                    if (facebookIcon != null) {
                        facebookIcon.setVisibility(View.VISIBLE);
                    }
                    // With iconWithName false, the icon shows alone and the label keeps its
                    // earlier visibility.
                    if (iconWithName.element) {
                        View facebookLabel = activity.facebookLabel;
                        if (facebookLabel != null) {
                            facebookLabel.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            }
            default: {
                // Same steps as case 0, applied to the linkedIn views.
                Ref.BooleanRef isLinkedIn = this.isEnabled;
                ImageView icon = this.icon;
                CustomChooseVideoFrameActivity activity = this.activity;
                Ref.BooleanRef iconWithName = this.iconWithName;
                Intrinsics.checkNotNullParameter(isLinkedIn, "$isLinkedIn");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
                if (isLinkedIn.element) {
                    isLinkedIn.element = false;
                    Intrinsics.checkNotNull(icon);
                    icon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.colorwhite)));
                    ImageView linkedInIcon = activity.linkedInIcon;
                    if (linkedInIcon != null) {
                        linkedInIcon.setVisibility(View.GONE);
                    }
                    View linkedInLabel = activity.linkedInLabel;
                    if (linkedInLabel != null) {
                        linkedInLabel.setVisibility(View.GONE);
                    }
                } else {
                    isLinkedIn.element = true;
                    Intrinsics.checkNotNull(icon);
                    icon.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.selection_border)));
                    ImageView linkedInIcon = activity.linkedInIcon;
                    if (linkedInIcon != null) {
                        linkedInIcon.setVisibility(View.VISIBLE);
                    }
                    if (iconWithName.element) {
                        View linkedInLabel = activity.linkedInLabel;
                        if (linkedInLabel != null) {
                            linkedInLabel.setVisibility(View.VISIBLE);
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * kind comes last here, and the other values are stored in the order the constructor takes
     * them.
     */
    public ToggleClickListener2(Ref.BooleanRef isEnabled, ImageView imageView, CustomChooseVideoFrameActivity customChooseVideoFrameActivity, Ref.BooleanRef iconWithName, int kind) {
        this.kind = kind;
        this.isEnabled = isEnabled;
        this.icon = imageView;
        this.activity = customChooseVideoFrameActivity;
        this.iconWithName = iconWithName;
    }
}
