/*
 * Updates the social platform overlays on the video frame screen when the user checks a button in
 * a radio group. The checked button is compared with two known buttons, and for each of five
 * platforms the matching Ref.BooleanRef flag decides the outcome. A platform that is on shows only
 * its icon with noneButton, and shows icon and label with selectedButton; any other case hides
 * both. The iconWithName box is rewritten along the way and ends up true exactly when
 * selectedButton is checked, so other holders of the box can read the current choice.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obbelio.app.activity.CustomChooseVideoFrameActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class VideoFrameRadioListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    /**
     * Each flag box says whether its platform is turned on, and iconWithName says whether labels
     * go with icons. They are boxes, so changes made here or elsewhere reach every holder of the
     * same box.
     */
    public final Ref.BooleanRef iconWithName, isFacebook, isInstagram, isTwitter, isYoutube, isLinkedIn;
    public final RadioGroup group;
    /**
     * noneButton and selectedButton are the only buttons told apart; any other checked button
     * hides every overlay.
     */
    public final RadioButton noneButton, selectedButton;
    public final CustomChooseVideoFrameActivity activity;

    /**
     * Keeps references to the boxes and views it receives, so flips made to the boxes after
     * construction are seen on the next check change.
     */
    public VideoFrameRadioListener(RadioGroup group, Ref.BooleanRef iconWithName, Ref.BooleanRef isFacebook, RadioButton noneButton, CustomChooseVideoFrameActivity activity, RadioButton selectedButton, Ref.BooleanRef isInstagram, Ref.BooleanRef isTwitter, Ref.BooleanRef isYoutube, Ref.BooleanRef isLinkedIn) {
        this.group = group;
        this.iconWithName = iconWithName;
        this.isFacebook = isFacebook;
        this.noneButton = noneButton;
        this.activity = activity;
        this.selectedButton = selectedButton;
        this.isInstagram = isInstagram;
        this.isTwitter = isTwitter;
        this.isYoutube = isYoutube;
        this.isLinkedIn = isLinkedIn;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        RadioGroup group = this.group;
        Ref.BooleanRef iconWithName = this.iconWithName;
        Ref.BooleanRef isFacebook = this.isFacebook;
        RadioButton noneButton = this.noneButton;
        CustomChooseVideoFrameActivity activity = this.activity;
        RadioButton selectedButton = this.selectedButton;
        Ref.BooleanRef isInstagram = this.isInstagram;
        Ref.BooleanRef isTwitter = this.isTwitter;
        Ref.BooleanRef isYoutube = this.isYoutube;
        Ref.BooleanRef isLinkedIn = this.isLinkedIn;
        Bitmap bitmap = CustomChooseVideoFrameActivity.previewBitmap;
        // Every flag box and the activity are checked for null first, so a missing box throws
        // before any view changes.
        Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
        Intrinsics.checkNotNullParameter(isFacebook, "$isFacebook");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(isInstagram, "$isInstagram");
        Intrinsics.checkNotNullParameter(isTwitter, "$isTwitter");
        Intrinsics.checkNotNullParameter(isYoutube, "$isYoutube");
        Intrinsics.checkNotNullParameter(isLinkedIn, "$isLinkedIn");
        // The checked id is resolved inside the group that fired. A cleared group reports -1, for
        // which findViewById returns null and the check below throws, so the listener expects a
        // real checked button.
        View view = radioGroup.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        RadioButton button = (RadioButton) view;
        // The starting value of iconWithName follows the checked button alone. Later blocks only
        // set it to that same value again, apart from a brief false inside the Twitter pair that
        // the pair's second block reverses.
        if (Intrinsics.areEqual(button, selectedButton)) {
            iconWithName.element = true;
        } else {
            iconWithName.element = false;
        }

        // First Facebook pass, with worked cases: flag on with noneButton gives facebookIcon
        // visible and facebookLabel gone; flag on with selectedButton gives both visible; flag
        // off, or another button, hides both.
        if (isFacebook.element && Intrinsics.areEqual(button, noneButton)) {
            // A null icon or label is skipped, so the remaining views still update.
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            // With noneButton the label is hidden even if an earlier selectedButton pick showed
            // it, so switching between the two buttons works in both directions.
            View label = activity.facebookLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (isFacebook.element && Intrinsics.areEqual(button, selectedButton)) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.facebookLabel;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = true;
        } else {
            // This branch covers a platform that is off and any third button; it hides both views
            // but leaves iconWithName untouched.
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.facebookLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // Second Facebook pass: the same three cases with the two tests in the other order, so the
        // views end in the same state as after the first pass.
        if (Intrinsics.areEqual(button, noneButton) && isFacebook.element) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.facebookLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (Intrinsics.areEqual(button, selectedButton) && isFacebook.element) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.facebookLabel;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = true;
        } else {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.facebookLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // Instagram repeats the Facebook choice with instagramIcon and instagramLabel, driven by
        // isInstagram.
        if (isInstagram.element && Intrinsics.areEqual(button, noneButton)) {
            ImageView icon = activity.instagramIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.instagramLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            // Example: isInstagram on and noneButton checked gives instagramIcon visible,
            // instagramLabel gone and iconWithName false.
            iconWithName.element = false;
        } else if (isInstagram.element && Intrinsics.areEqual(button, selectedButton)) {
            ImageView icon = activity.instagramIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.instagramLabel;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = true;
        } else {
            ImageView icon = activity.instagramIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.instagramLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // The second Instagram pass gives the same outcome as the one above.
        if (Intrinsics.areEqual(button, noneButton) && isInstagram.element) {
            ImageView icon = activity.instagramIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.instagramLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (Intrinsics.areEqual(button, selectedButton) && isInstagram.element) {
            ImageView icon = activity.instagramIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.instagramLabel;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = true;
        } else {
            // With isInstagram off, both views are hidden whichever button is checked, so a
            // platform turned off elsewhere stays hidden when the choice changes.
            ImageView icon = activity.instagramIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.instagramLabel;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // Twitter uses twitterIcon with footerText as its label. In this first pass, the
        // selectedButton case shows both views but sets iconWithName to false.
        if (isTwitter.element && Intrinsics.areEqual(button, noneButton)) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.footerText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (isTwitter.element && Intrinsics.areEqual(button, selectedButton)) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.footerText;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = false;
        } else {
            // Example: isTwitter off and selectedButton checked hides twitterIcon and footerText,
            // while iconWithName keeps the true it got at the start.
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.footerText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // The second Twitter pass sets iconWithName back to true for selectedButton, so after the
        // pair the box matches the other platforms again.
        if (Intrinsics.areEqual(button, noneButton) && isTwitter.element) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.footerText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (Intrinsics.areEqual(button, selectedButton) && isTwitter.element) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.footerText;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = true;
        } else {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.footerText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // YouTube pairs youtubeIcon with captionText as its label and follows the same three cases
        // under isYoutube.
        if (isYoutube.element && Intrinsics.areEqual(button, noneButton)) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.captionText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (isYoutube.element && Intrinsics.areEqual(button, selectedButton)) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.captionText;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            // With isYoutube on and selectedButton checked, captionText is shown beside
            // youtubeIcon.
            iconWithName.element = true;
        } else {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.captionText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // The second YouTube pass gives the same view states as the first.
        if (Intrinsics.areEqual(button, noneButton) && isYoutube.element) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.captionText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (Intrinsics.areEqual(button, selectedButton) && isYoutube.element) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.captionText;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = true;
        } else {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.captionText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // LinkedIn pairs linkedinIcon with hintText under isLinkedIn. Example: with isLinkedIn on
        // and selectedButton checked, linkedinIcon and hintText become visible and iconWithName
        // stays true.
        if (isLinkedIn.element && Intrinsics.areEqual(button, noneButton)) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.hintText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (isLinkedIn.element && Intrinsics.areEqual(button, selectedButton)) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.hintText;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = true;
        } else {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.hintText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }

        // Last block: once it has run, every platform's icon and label reflect the checked button,
        // and iconWithName is true only when selectedButton is checked.
        if (Intrinsics.areEqual(button, noneButton) && isLinkedIn.element) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.hintText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
            iconWithName.element = false;
        } else if (Intrinsics.areEqual(button, selectedButton) && isLinkedIn.element) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View label = activity.hintText;
            if (label != null) {
                label.setVisibility(View.VISIBLE);
            }
            iconWithName.element = true;
        } else {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View label = activity.hintText;
            if (label != null) {
                label.setVisibility(View.GONE);
            }
        }
    }
}
