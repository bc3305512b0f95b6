/*
 * Reacts to a choice in the photo frame editor's radio group by updating a shared boolean and the
 * visibility of five icon and text view pairs on the activity. frameState is a Ref.BooleanRef
 * passed in by the caller, so writes here are seen by whoever built the listener. Each pair is
 * tied to one activity flag (isAnimating, isExporting, isMuted, isFlipped, isZoomed) and handled
 * by two back-to-back if/else chains with the same outcome. With the flag set, choosing noneButton
 * shows the icon and hides the text, and choosing iconNameRadio shows both. Anything else hides
 * both. A null view in a pair is skipped.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FrameOptionListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Shared with the creator of this listener; after each change it holds whether the checked
     * button is something other than noneButton.
     */
    public final Ref.BooleanRef frameState;
    public final RadioGroup radioGroup;
    public final CustomPhotoFrameEditorActivity activity;
    /**
     * The button treated as the none choice. Views compare by identity, so only this exact
     * instance matches; if it is null, no choice counts as none.
     */
    public final RadioButton noneButton;

    /**
     * frameState arrives as icoanwithname, the name the null check below reports if it is missing.
     */
    public FrameOptionListener(Ref.BooleanRef icoanwithname, RadioGroup radioGroup, CustomPhotoFrameEditorActivity activity, RadioButton radioButton) {
        this.frameState = icoanwithname;
        this.radioGroup = radioGroup;
        this.activity = activity;
        this.noneButton = radioButton;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        final Ref.BooleanRef frameState = this.frameState;
        final RadioGroup radioGroup = this.radioGroup;
        final CustomPhotoFrameEditorActivity activity = this.activity;
        final RadioButton noneButton = this.noneButton;
        Bitmap frameBitmap = CustomPhotoFrameEditorActivity.frameBitmap;
        // Both checks throw if frameState or activity is null, before any view changes.
        Intrinsics.checkNotNullParameter(frameState, "$icoanwithname");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // checkedId must name a child of group. A cleared group reports -1, for which findViewById
        // returns null and the check below throws.
        final View view = group.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        // The cast throws if the checked child is not a RadioButton.
        final RadioButton selected = (RadioButton) view;
        // Starting value: noneButton gives false, any other button gives true. Checked case by
        // case, the chains below always end with this same value. They write false only when
        // noneButton is checked. The one branch that writes false for iconNameRadio, in the first
        // isMuted chain, is followed by a second chain that writes true.
        frameState.element = !Intrinsics.areEqual(selected, noneButton);
        // isAnimating pair, first chain: with the flag set, choosing none shows the pair's icon
        // and hides titleText2.
        if (activity.isAnimating && Intrinsics.areEqual(selected, noneButton)) {
            final ImageView facebookIcon = activity.facebookIcon;
            if (facebookIcon != null) {
                facebookIcon.setVisibility(View.VISIBLE);
            }
            final View titleText2 = activity.titleText2;
            if (titleText2 != null) {
                titleText2.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (activity.isAnimating && Intrinsics.areEqual(selected, activity.iconNameRadio)) {
            final ImageView facebookIcon = activity.facebookIcon;
            if (facebookIcon != null) {
                facebookIcon.setVisibility(View.VISIBLE);
            }
            final View titleText2 = activity.titleText2;
            if (titleText2 != null) {
                titleText2.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView facebookIcon = activity.facebookIcon;
            if (facebookIcon != null) {
                facebookIcon.setVisibility(View.GONE);
            }
            final View titleText2 = activity.titleText2;
            if (titleText2 != null) {
                titleText2.setVisibility(View.GONE);
            }
        }
        // Second chain for the same pair: the operands are swapped, but the tests and outcomes
        // match the first chain, so the same visibility stays in place.
        if (Intrinsics.areEqual(selected, noneButton) && activity.isAnimating) {
            final ImageView facebookIcon = activity.facebookIcon;
            if (facebookIcon != null) {
                facebookIcon.setVisibility(View.VISIBLE);
            }
            final View titleText2 = activity.titleText2;
            if (titleText2 != null) {
                titleText2.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (Intrinsics.areEqual(selected, activity.iconNameRadio) && activity.isAnimating) {
            final ImageView facebookIcon = activity.facebookIcon;
            if (facebookIcon != null) {
                facebookIcon.setVisibility(View.VISIBLE);
            }
            final View titleText2 = activity.titleText2;
            if (titleText2 != null) {
                titleText2.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView facebookIcon = activity.facebookIcon;
            if (facebookIcon != null) {
                facebookIcon.setVisibility(View.GONE);
            }
            final View titleText2 = activity.titleText2;
            if (titleText2 != null) {
                titleText2.setVisibility(View.GONE);
            }
        }
        // isExporting pair: checkIcon and its text view follow the same three outcomes as the
        // isAnimating pair.
        if (activity.isExporting && Intrinsics.areEqual(selected, noneButton)) {
            final ImageView checkIcon = activity.checkIcon;
            if (checkIcon != null) {
                checkIcon.setVisibility(View.VISIBLE);
            }
            final View instaNameText = activity.instaNameText;
            if (instaNameText != null) {
                instaNameText.setVisibility(View.GONE);
            }
            // This writes false only when noneButton is checked, so frameState already holds
            // false.
            frameState.element = false;
        }
        else if (activity.isExporting && Intrinsics.areEqual(selected, activity.iconNameRadio)) {
            final ImageView checkIcon = activity.checkIcon;
            if (checkIcon != null) {
                checkIcon.setVisibility(View.VISIBLE);
            }
            final View instaNameText = activity.instaNameText;
            if (instaNameText != null) {
                instaNameText.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView checkIcon = activity.checkIcon;
            if (checkIcon != null) {
                checkIcon.setVisibility(View.GONE);
            }
            final View instaNameText = activity.instaNameText;
            if (instaNameText != null) {
                instaNameText.setVisibility(View.GONE);
            }
        }
        // Repeat of the isExporting chain with operands swapped; it leaves the same state.
        if (Intrinsics.areEqual(selected, noneButton) && activity.isExporting) {
            final ImageView checkIcon = activity.checkIcon;
            if (checkIcon != null) {
                checkIcon.setVisibility(View.VISIBLE);
            }
            final View instaNameText = activity.instaNameText;
            if (instaNameText != null) {
                instaNameText.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (Intrinsics.areEqual(selected, activity.iconNameRadio) && activity.isExporting) {
            final ImageView checkIcon = activity.checkIcon;
            if (checkIcon != null) {
                checkIcon.setVisibility(View.VISIBLE);
            }
            final View instaNameText = activity.instaNameText;
            if (instaNameText != null) {
                instaNameText.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView checkIcon = activity.checkIcon;
            if (checkIcon != null) {
                checkIcon.setVisibility(View.GONE);
            }
            final View instaNameText = activity.instaNameText;
            if (instaNameText != null) {
                instaNameText.setVisibility(View.GONE);
            }
        }
        // isMuted pair, first chain. Unlike the other pairs, its iconNameRadio branch sets
        // frameState false, and the next chain sets it back to true when the flag is set.
        if (activity.isMuted && Intrinsics.areEqual(selected, noneButton)) {
            final ImageView twitterIcon = activity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.VISIBLE);
            }
            final View footerText = activity.footerText;
            if (footerText != null) {
                footerText.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (activity.isMuted && Intrinsics.areEqual(selected, activity.iconNameRadio)) {
            final ImageView twitterIcon = activity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.VISIBLE);
            }
            final View footerText = activity.footerText;
            if (footerText != null) {
                footerText.setVisibility(View.VISIBLE);
            }
            // This false lasts only until the matching branch of the next chain runs.
            frameState.element = false;
        }
        else {
            final ImageView twitterIcon = activity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.GONE);
            }
            final View footerText = activity.footerText;
            if (footerText != null) {
                footerText.setVisibility(View.GONE);
            }
        }
        // Second isMuted chain. Its iconNameRadio branch restores frameState to true, so after
        // both chains this pair leaves frameState as the earlier line set it.
        if (Intrinsics.areEqual(selected, noneButton) && activity.isMuted) {
            final ImageView twitterIcon = activity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.VISIBLE);
            }
            final View footerText = activity.footerText;
            if (footerText != null) {
                footerText.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (Intrinsics.areEqual(selected, activity.iconNameRadio) && activity.isMuted) {
            final ImageView twitterIcon = activity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.VISIBLE);
            }
            final View footerText = activity.footerText;
            if (footerText != null) {
                footerText.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView twitterIcon = activity.twitterIcon;
            if (twitterIcon != null) {
                twitterIcon.setVisibility(View.GONE);
            }
            final View footerText = activity.footerText;
            if (footerText != null) {
                footerText.setVisibility(View.GONE);
            }
        }
        // isFlipped pair: its icon and bgText follow the same three outcomes as the isAnimating
        // pair.
        if (activity.isFlipped && Intrinsics.areEqual(selected, noneButton)) {
            final ImageView youtubeIcon = activity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.VISIBLE);
            }
            final View bgText = activity.bgText;
            if (bgText != null) {
                bgText.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (activity.isFlipped && Intrinsics.areEqual(selected, activity.iconNameRadio)) {
            final ImageView youtubeIcon = activity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.VISIBLE);
            }
            final View bgText = activity.bgText;
            if (bgText != null) {
                bgText.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView youtubeIcon = activity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.GONE);
            }
            final View bgText = activity.bgText;
            if (bgText != null) {
                bgText.setVisibility(View.GONE);
            }
        }
        // Second isFlipped chain, with the same outcomes as the first.
        if (Intrinsics.areEqual(selected, noneButton) && activity.isFlipped) {
            final ImageView youtubeIcon = activity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.VISIBLE);
            }
            final View bgText = activity.bgText;
            if (bgText != null) {
                bgText.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (Intrinsics.areEqual(selected, activity.iconNameRadio) && activity.isFlipped) {
            final ImageView youtubeIcon = activity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.VISIBLE);
            }
            final View bgText = activity.bgText;
            if (bgText != null) {
                bgText.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView youtubeIcon = activity.youtubeIcon;
            if (youtubeIcon != null) {
                youtubeIcon.setVisibility(View.GONE);
            }
            final View bgText = activity.bgText;
            if (bgText != null) {
                bgText.setVisibility(View.GONE);
            }
        }
        // isZoomed pair with titleText3 follows the same rules as the other pairs. It is handled
        // last, so its views are the last touched before the method returns.
        if (activity.isZoomed && Intrinsics.areEqual(selected, noneButton)) {
            final ImageView linkedinIcon = activity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.VISIBLE);
            }
            final View titleText3 = activity.titleText3;
            if (titleText3 != null) {
                titleText3.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (activity.isZoomed && Intrinsics.areEqual(selected, activity.iconNameRadio)) {
            final ImageView linkedinIcon = activity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.VISIBLE);
            }
            final View titleText3 = activity.titleText3;
            if (titleText3 != null) {
                titleText3.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView linkedinIcon = activity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.GONE);
            }
            final View titleText3 = activity.titleText3;
            if (titleText3 != null) {
                titleText3.setVisibility(View.GONE);
            }
        }
        if (Intrinsics.areEqual(selected, noneButton) && activity.isZoomed) {
            final ImageView linkedinIcon = activity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.VISIBLE);
            }
            final View titleText3 = activity.titleText3;
            if (titleText3 != null) {
                titleText3.setVisibility(View.GONE);
            }
            frameState.element = false;
        }
        else if (Intrinsics.areEqual(selected, activity.iconNameRadio) && activity.isZoomed) {
            final ImageView linkedinIcon = activity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.VISIBLE);
            }
            final View titleText3 = activity.titleText3;
            if (titleText3 != null) {
                titleText3.setVisibility(View.VISIBLE);
            }
            frameState.element = true;
        }
        else {
            final ImageView linkedinIcon = activity.linkedinIcon;
            if (linkedinIcon != null) {
                linkedinIcon.setVisibility(View.GONE);
            }
            final View titleText3 = activity.titleText3;
            if (titleText3 != null) {
                titleText3.setVisibility(View.GONE);
            }
        }
    }
}
