package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Radio-group listener that arranges the editor's icon/label pairs for four layout choices:
 * vertical or horizontal, anchored at the start or end edge. A pair is handled only when its
 * activity flag is on. The checked button decides the shared iconContainer's gravity and
 * orientation and whether the options panel shows.
 */
public final class CheckedLayoutListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Cast to CustomPhotoFrameEditorActivityNew on every call, so any other BaseActivity here
     * fails with ClassCastException as soon as applyChoiceLayout runs.
     */
    public final BaseActivity activity;
    /**
     * Boxed flag read at call time, not copied, so a change made through the same ref elsewhere
     * affects the next layout change. When false, horizontal choices do not show labels.
     */
    public final Ref.BooleanRef iconWithName;
    /**
     * The four buttons are matched against the checked view with Intrinsics.areEqual. RadioButton
     * keeps View's equals, so only the same instances that sit in the group will match.
     */
    public final RadioButton verticalStartButton;
    public final RadioButton verticalEndButton;
    public final RadioButton horizontalStartButton;
    public final RadioButton horizontalEndButton;
    /**
     * Nullable; every write is guarded, so a missing panel only skips its visibility changes.
     * Vertical choices hide it and horizontal ones show it.
     */
    public final RadioGroup optionsPanel;

    /**
     * Applies the layout for selectedId to five icon/label groups in a fixed order: title
     * (showRulers), Instagram (snapEnabled), footer (showToolbar), caption (autoSave), second
     * title (isCustomAudio). For one button, every enabled group writes the same gravity and
     * orientation to iconContainer. The container's result therefore depends only on the button,
     * as long as at least one flag is on. When no flag is on, or the checked view is not one of
     * the four buttons, only icons and labels are hidden. iconContainer and the options panel then
     * keep whatever state they had.
     */
    private final void applyChoiceLayout(RadioGroup group, int selectedId) {
        CustomPhotoFrameEditorActivityNew activity = (CustomPhotoFrameEditorActivityNew) this.activity;
        RadioButton vStartBtn = this.verticalStartButton;
        RadioGroup opts = this.optionsPanel;
        RadioButton vEndBtn = this.verticalEndButton;
        RadioButton hStartBtn = this.horizontalStartButton;
        Ref.BooleanRef icon = this.iconWithName;
        RadioButton hEndBtn = this.horizontalEndButton;

        // findViewById returns null when selectedId is View.NO_ID (-1), which RadioGroup reports
        // after clearCheck. areEqual(null, button) is false, so every group then takes its hiding
        // branch. An id belonging to a view that is not a RadioButton fails this cast.
        RadioButton checked = (RadioButton) group.findViewById(selectedId); // obtain chosen RadioButton from group

        // vertical start button click
        if (Intrinsics.areEqual(checked, vStartBtn) && activity.showRulers) {
            // Vertical start: icon shown, label and options panel hidden. Any enabled group
            // reaching this branch produces the same result.
            LinearLayout iv;
            ImageView ivIcon = activity.titleIcon;
            if (ivIcon != null)
                ivIcon.setVisibility(View.VISIBLE);
            // In vertical choices the label is hidden even when iconWithName is true.
            View vTextName = activity.titleText;
            if (vTextName != null)
                vTextName.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            // A fresh LayoutParams per branch, wrap_content both ways, so only gravity positions
            // the container. The gravity is read only when iconContainer's parent is a
            // FrameLayout.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // START and END follow layout direction, so in a right-to-left locale START puts the
            // container on the right.
            params.gravity = Gravity.START;
            // The field is null-checked before each use, so an unset container leaves positioning
            // untouched while icon and label visibility still change.
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, vEndBtn) && activity.showRulers) {
            // vertical end button click
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vTextName1 = activity.titleText;
            if (vTextName1 != null)
                vTextName1.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params1.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params1);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, hStartBtn) && activity.showRulers) {
            // horizontal start button click
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // When iconWithName is false, the label is not hidden here; it keeps its previous
            // visibility. Example: horizontal start with the flag true shows the label. After the
            // flag turns false, choosing horizontal end leaves the label visible, while choosing a
            // vertical button hides it.
            if (icon.element) {
                View vTextName1 = activity.titleText;
                if (vTextName1 != null)
                    vTextName1.setVisibility(View.VISIBLE);
            }
            // Horizontal choices show the options panel, while vertical ones hide it.
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params2);
            // HORIZONTAL places icon and label side by side; the vertical branches stack them.
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (Intrinsics.areEqual(checked, hEndBtn) && activity.showRulers) {
            // horizontal end button click
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vTextName1 = activity.titleText;
                if (vTextName1 != null)
                    vTextName1.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params3.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params3);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            // default case
            ImageView ivIcon1 = activity.titleIcon;
            // Reached when showRulers is off, or when no layout button matches. Only this group's
            // icon and label are touched, so the options panel and container stay as an earlier
            // branch or earlier call left them.
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vTextName1 = activity.titleText;
            if (vTextName1 != null)
                vTextName1.setVisibility(View.GONE);
        }

        if (Intrinsics.areEqual(checked, vStartBtn) && activity.showRulers) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vTextName1 = activity.titleText;
            if (vTextName1 != null)
                vTextName1.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params4.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params4);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, vEndBtn) && activity.showRulers) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vTextName1 = activity.titleText;
            if (vTextName1 != null)
                vTextName1.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params5 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params5.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params5);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, hStartBtn) && activity.showRulers) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vTextName1 = activity.titleText;
                if (vTextName1 != null)
                    vTextName1.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params6.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params6);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (Intrinsics.areEqual(checked, hEndBtn) && activity.showRulers) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vTextName1 = activity.titleText;
                if (vTextName1 != null)
                    vTextName1.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params7 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params7.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params7);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vTextName1 = activity.titleText;
            if (vTextName1 != null)
                vTextName1.setVisibility(View.GONE);
        }

        // Instagram group, gated by snapEnabled instead of showRulers. It has its own icon and
        // label but writes the same iconContainer and options panel. With both flags on, both
        // groups set those views, and the values they set agree.
        if (Intrinsics.areEqual(checked, vStartBtn) && activity.snapEnabled) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vInsta = activity.instagramNameText;
            if (vInsta != null)
                vInsta.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params8 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params8.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params8);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.snapEnabled && Intrinsics.areEqual(checked, vEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vInsta = activity.instagramNameText;
            if (vInsta != null)
                vInsta.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params9 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params9.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params9);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.snapEnabled && Intrinsics.areEqual(checked, hStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // As in the title group, the Instagram label is shown only with iconWithName and
            // otherwise keeps its current visibility.
            if (icon.element) {
                View vInsta = activity.instagramNameText;
                if (vInsta != null)
                    vInsta.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params10 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params10.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params10);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (activity.snapEnabled && Intrinsics.areEqual(checked, hEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vInsta = activity.instagramNameText;
                if (vInsta != null)
                    vInsta.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params11 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params11.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params11);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            // Hides the Instagram icon and label independently of the title group. Example: with
            // showRulers on, snapEnabled off and vertical start checked, the title icon shows and
            // the Instagram icon is gone.
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vInsta = activity.instagramNameText;
            if (vInsta != null)
                vInsta.setVisibility(View.GONE);
        }

        if (Intrinsics.areEqual(checked, vStartBtn) && activity.snapEnabled) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vInsta = activity.instagramNameText;
            if (vInsta != null)
                vInsta.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params12 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params12.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params12);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, vEndBtn) && activity.snapEnabled) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vInsta = activity.instagramNameText;
            if (vInsta != null)
                vInsta.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params13 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params13.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params13);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, hStartBtn) && activity.snapEnabled) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vInsta = activity.instagramNameText;
                if (vInsta != null)
                    vInsta.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params14 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params14.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params14);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (Intrinsics.areEqual(checked, hEndBtn) && activity.snapEnabled) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vInsta = activity.instagramNameText;
                if (vInsta != null)
                    vInsta.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params15 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params15.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params15);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vInsta = activity.instagramNameText;
            if (vInsta != null)
                vInsta.setVisibility(View.GONE);
        }

        // Footer group, gated by showToolbar, using footerIcon and footerText. It follows the same
        // per-button rules as the groups above.
        if (activity.showToolbar && Intrinsics.areEqual(checked, vStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vStatus = activity.footerText;
            if (vStatus != null)
                vStatus.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params16 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params16.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params16);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.showToolbar && Intrinsics.areEqual(checked, vEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vStatus = activity.footerText;
            if (vStatus != null)
                vStatus.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params17 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params17.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params17);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.showToolbar && Intrinsics.areEqual(checked, hStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // The footer label also waits for iconWithName; with the flag false, it is left as it
            // was.
            if (icon.element) {
                View vStatus = activity.footerText;
                if (vStatus != null)
                    vStatus.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params18 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params18.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params18);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (activity.showToolbar && Intrinsics.areEqual(checked, hEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vStatus = activity.footerText;
                if (vStatus != null)
                    vStatus.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params19 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params19.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params19);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            // With showToolbar off, the footer views are hidden on every change, whichever button
            // is checked.
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vStatus = activity.footerText;
            if (vStatus != null)
                vStatus.setVisibility(View.GONE);
        }

        if (Intrinsics.areEqual(checked, vStartBtn) && activity.showToolbar) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vStatus = activity.footerText;
            if (vStatus != null)
                vStatus.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params20 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params20.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params20);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, vEndBtn) && activity.showToolbar) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vStatus = activity.footerText;
            if (vStatus != null)
                vStatus.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params21 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params21.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params21);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, hStartBtn) && activity.showToolbar) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vStatus = activity.footerText;
                if (vStatus != null)
                    vStatus.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params22 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params22.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params22);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (Intrinsics.areEqual(checked, hEndBtn) && activity.showToolbar) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vStatus = activity.footerText;
                if (vStatus != null)
                    vStatus.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params23 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params23.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params23);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vStatus = activity.footerText;
            if (vStatus != null)
                vStatus.setVisibility(View.GONE);
        }

        // Caption group, gated by autoSave, using captionIcon and captionText with the same
        // per-button rules.
        if (activity.autoSave && Intrinsics.areEqual(checked, vStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vDate = activity.captionText;
            if (vDate != null)
                vDate.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params24 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params24.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params24);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.autoSave && Intrinsics.areEqual(checked, vEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vDate = activity.captionText;
            if (vDate != null)
                vDate.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params25 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params25.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params25);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.autoSave && Intrinsics.areEqual(checked, hStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // The caption label is shown only with iconWithName.
            if (icon.element) {
                View vDate = activity.captionText;
                if (vDate != null)
                    vDate.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params26 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params26.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params26);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (activity.autoSave && Intrinsics.areEqual(checked, hEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vDate = activity.captionText;
                if (vDate != null)
                    vDate.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params27 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params27.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params27);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            // With autoSave off, or with no matching button, the caption icon and label are
            // hidden; the container is left alone.
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vDate = activity.captionText;
            if (vDate != null)
                vDate.setVisibility(View.GONE);
        }

        if (activity.autoSave && Intrinsics.areEqual(checked, vStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vDate = activity.captionText;
            if (vDate != null)
                vDate.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params28 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params28.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params28);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.autoSave && Intrinsics.areEqual(checked, vEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vDate = activity.captionText;
            if (vDate != null)
                vDate.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params29 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params29.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params29);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.autoSave && Intrinsics.areEqual(checked, hStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vDate = activity.captionText;
                if (vDate != null)
                    vDate.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params30 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params30.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params30);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (activity.autoSave && Intrinsics.areEqual(checked, hEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vDate = activity.captionText;
                if (vDate != null)
                    vDate.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams params31 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params31.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params31);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vDate = activity.captionText;
            if (vDate != null)
                vDate.setVisibility(View.GONE);
        }

        // Second-title group, gated by isCustomAudio, using titleIcon2 and titleText2. It is the
        // last group in the method. When it is enabled, its writes to iconContainer and the
        // options panel are the final ones for this change.
        if (activity.isCustomAudio && Intrinsics.areEqual(checked, vStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vStatus1 = activity.titleText2;
            if (vStatus1 != null)
                vStatus1.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params32 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params32.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params32);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.isCustomAudio && Intrinsics.areEqual(checked, vEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vStatus1 = activity.titleText2;
            if (vStatus1 != null)
                vStatus1.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params33 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params33.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params33);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (activity.isCustomAudio && Intrinsics.areEqual(checked, hStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // The second-title label also appears only when iconWithName is true.
            if (icon.element) {
                View vStatus1 = activity.titleText2;
                if (vStatus1 != null)
                    vStatus1.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params34 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params34.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params34);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (activity.isCustomAudio && Intrinsics.areEqual(checked, hEndBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vStatus1 = activity.titleText2;
                if (vStatus1 != null)
                    vStatus1.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params35 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params35.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params35);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            // With isCustomAudio off, the container and panel keep the state set by whichever
            // earlier enabled group matched, or their prior state if none did.
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vStatus1 = activity.titleText2;
            if (vStatus1 != null)
                vStatus1.setVisibility(View.GONE);
        }

        if (Intrinsics.areEqual(checked, vStartBtn) && activity.isCustomAudio) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vStatus1 = activity.titleText2;
            if (vStatus1 != null)
                vStatus1.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params36 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params36.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params36);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, vEndBtn) && activity.isCustomAudio) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            View vStatus1 = activity.titleText2;
            if (vStatus1 != null)
                vStatus1.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            FrameLayout.LayoutParams params37 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params37.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params37);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, hStartBtn) && activity.isCustomAudio) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vStatus1 = activity.titleText2;
                if (vStatus1 != null)
                    vStatus1.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params38 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params38.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params38);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (Intrinsics.areEqual(checked, hEndBtn) && activity.isCustomAudio) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            if (icon.element) {
                View vStatus1 = activity.titleText2;
                if (vStatus1 != null)
                    vStatus1.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params39 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params39.gravity = Gravity.END;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params39);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vStatus1 = activity.titleText2;
            if (vStatus1 != null)
                vStatus1.setVisibility(View.GONE);
        }
    }
}
