/*
 * Reacts to a change of selection in a RadioGroup by showing, hiding and placing views that belong
 * to CustomPhotoFrameEditorActivity. Each of the activity's five boolean flags gates one pair of
 * views, an icon and a name view. When a flag is set and one of the four known buttons is checked,
 * that flag's icon is shown. When the flag is cleared, or when any other child is checked, both
 * views of the pair are hidden. A matching button also gives the activity's containerLayout START
 * or END gravity and VERTICAL or HORIZONTAL orientation, and hides or shows the RadioGroup held by
 * the listener. The shared Ref.BooleanRef is read at each event and decides whether the two "show"
 * buttons also reveal the name views.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obbelio.app.activity.CustomPhotoFrameEditorActivity;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps all the references it needs from construction onward, so one instance can be registered
 * once and then serve every change of selection. Nothing is cached between events. Each call reads
 * the activity's flags and views and the boolean holder again, so changes made to them after
 * construction take effect on the next selection.
 */
public final class FrameOrientationListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Supplies the five flags, the ten icon and name views and containerLayout, and is read again
     * on every event. The field is final, so it is never replaced. If it is null, every event
     * throws at the parameter check before any view changes.
     */
    public final CustomPhotoFrameEditorActivity activity;
    /**
     * Compared with the checked child through Intrinsics.areEqual, which is null-safe. A null here
     * therefore never matches, and a checked child that matches no other button falls through to
     * the hiding branches. When it matches, it gives START gravity and VERTICAL orientation, and
     * it hides both the name view and radioGroup.
     */
    public final RadioButton startButton;
    /**
     * Not used to find the checked child; the group passed to onCheckedChanged is used for that.
     * Its visibility is set only by branches that match a button, GONE for the two plain buttons
     * and VISIBLE for the two "show" buttons. Every access to it is null-guarded.
     */
    public final RadioGroup radioGroup;
    /**
     * The END-gravity counterpart of startButton. When it matches, orientation stays VERTICAL and
     * both the name views and radioGroup are hidden.
     */
    public final RadioButton endButton;
    /**
     * Selecting it while a flag is set gives HORIZONTAL orientation and START gravity, and makes
     * radioGroup VISIBLE. The flag's name view is shown only when iconWithName holds true.
     */
    public final RadioButton startShowButton;
    /**
     * A mutable holder shared by reference with whoever built the listener. Its element is read
     * inside each "show" branch rather than copied at construction, so changing it later changes
     * the result of the next selection. When it is false, the "show" branches leave name views in
     * whatever state they already had; they do not hide them.
     */
    public final Ref.BooleanRef iconWithName;
    /**
     * The END-gravity counterpart of startShowButton, also giving HORIZONTAL orientation and a
     * VISIBLE radioGroup.
     */
    public final RadioButton endShowButton;

    /**
     * Only stores the references and checks none of them. A null activity or iconWithName
     * therefore shows up on the first event, as a failed check, not at construction.
     */
    public FrameOrientationListener(CustomPhotoFrameEditorActivity activity, RadioButton startButton, RadioGroup radioGroup, RadioButton endButton, RadioButton startShowButton, Ref.BooleanRef iconWithName, RadioButton endShowButton) {
        this.activity = activity;
        this.startButton = startButton;
        this.radioGroup = radioGroup;
        this.endButton = endButton;
        this.startShowButton = startShowButton;
        this.iconWithName = iconWithName;
        this.endShowButton = endShowButton;
    }

    /**
     * Finds the checked child, then runs ten if-else chains, two for each flag, in the order
     * isAnimating, isExporting, isMuted, isFlipped, isZoomed. Each chain touches only its own
     * flag's icon and name view, plus the shared radioGroup and containerLayout. Example:
     * isAnimating and isMuted are true, the other flags false, iconWithName is true and
     * endShowButton is checked. Then facebookIcon, titleText2, twitterIcon and footerText become
     * VISIBLE, the other three pairs become GONE, radioGroup becomes VISIBLE, and the container
     * gets END gravity and HORIZONTAL orientation.
     */
    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The final fields are copied into locals once. None of them is reassigned during the
        // call, so every chain below sees the same references.
        CustomPhotoFrameEditorActivity activity = this.activity;
        RadioButton startButton = this.startButton;
        RadioGroup radioGroup = this.radioGroup;
        RadioButton endButton = this.endButton;
        RadioButton startShowButton = this.startShowButton;
        Ref.BooleanRef iconWithName = this.iconWithName;
        RadioButton endShowButton = this.endShowButton;
        Bitmap bitmap = CustomPhotoFrameEditorActivity.frameBitmap;
        // Both checks throw before any view is touched if activity or iconWithName is null. The
        // string arguments only name the value in the error that is thrown.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
        // The lookup uses the group that raised the event, not the radioGroup field. The checked
        // button is therefore searched for by id among that group's descendants.
        View checkedView = group.findViewById(checkedId);
        // If no view has checkedId, for instance after the selection has been cleared,
        // findViewById returns null and this check throws. No chain runs in that case, so every
        // view keeps its previous state.
        Intrinsics.checkNotNullExpressionValue(checkedView, "findViewById(...)");
        // The cast throws ClassCastException if the view with that id is not a RadioButton. This
        // also stops the method before any view is changed.
        RadioButton checkedButton = (RadioButton) checkedView;
        // First isAnimating chain. The flag is tested before the button, so when isAnimating is
        // false every selection skips to the final else and hides facebookIcon and titleText2.
        // When the flag is true, the buttons are tried in the order start, end, startShow,
        // endShow. A checked child equal to none of them also ends in the else.
        if (activity.isAnimating && Intrinsics.areEqual(checkedButton, startButton)) {
            // Every branch that matches a button makes the flag's icon VISIBLE; only the final
            // else hides it, with GONE.
            ImageView icon = activity.facebookIcon;
            // Each activity view is null-checked on its own. A missing view is skipped, and the
            // remaining steps of the branch still run.
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            // The plain start and end buttons hide the name view whatever iconWithName holds. A
            // name view revealed earlier by a "show" button is hidden again here.
            View nameView = activity.titleText2;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            // Hidden by both plain buttons and shown by both "show" buttons. The else branch
            // leaves it as it was.
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            // Width and height are WRAP_CONTENT. A fresh params object replaces the
            // container's previous params entirely, so any size or margins it had are dropped.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Gravity.START resolves to left or right according to layout direction, as does
            // Gravity.END in the END branches. This gravity is only read when the container's parent
            // is a FrameLayout.
            layoutParams.gravity = Gravity.START;
            // containerLayout is read once as a View for setLayoutParams and then again as a
            // LinearLayout for setOrientation; both reads are of the same field. setLayoutParams
            // also requests a new layout pass, so the new gravity takes effect on the next layout.
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                // VERTICAL is used for the plain start and end buttons. The "show" buttons use
                // HORIZONTAL.
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isAnimating && Intrinsics.areEqual(checkedButton, endButton)) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.titleText2;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isAnimating && Intrinsics.areEqual(checkedButton, startShowButton)) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            // When iconWithName.element is false, nothing is done to titleText2 here, so it keeps
            // whatever visibility an earlier event gave it. Example: select startShowButton while
            // the holder is true, so titleText2 is shown. Then set the holder to false and select
            // endShowButton. titleText2 stays VISIBLE.
            if (iconWithName.element) {
                View nameView = activity.titleText2;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            // Unlike the plain buttons, both "show" branches make radioGroup VISIBLE, so switching
            // from startButton to startShowButton brings back a group that the earlier selection
            // had hidden.
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.isAnimating && Intrinsics.areEqual(checkedButton, endShowButton)) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.titleText2;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            // Reached when isAnimating is false or the checked child is none of the four buttons.
            // Only this flag's two views are hidden; radioGroup and containerLayout keep their
            // current state. So when every flag is false, no chain ever changes the container's
            // gravity or orientation.
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.titleText2;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // Second isAnimating chain, with the same four tests and the operands of && swapped. Both
        // operands are plain reads without side effects, so it picks the same branch as the first
        // chain and writes the same values again. The visible state afterward equals the state
        // after the first chain, although setLayoutParams runs a second time with a fresh params
        // object.
        if (Intrinsics.areEqual(checkedButton, startButton) && activity.isAnimating) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.titleText2;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, endButton) && activity.isAnimating) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.titleText2;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, startShowButton) && activity.isAnimating) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.titleText2;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, endShowButton) && activity.isAnimating) {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.titleText2;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView icon = activity.facebookIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.titleText2;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // The isExporting chains act on checkIcon and instaNameText under the same rules as
        // isAnimating. A set flag with a known button shows the icon, the plain buttons hide
        // instaNameText, and the "show" buttons reveal it only when iconWithName is true.
        if (activity.isExporting && Intrinsics.areEqual(checkedButton, startButton)) {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.instaNameText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isExporting && Intrinsics.areEqual(checkedButton, endButton)) {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.instaNameText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isExporting && Intrinsics.areEqual(checkedButton, startShowButton)) {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            // A single holder serves all five blocks. It allows or withholds the name views of
            // every set flag at once; there is no separate choice per flag.
            if (iconWithName.element) {
                View nameView = activity.instaNameText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.isExporting && Intrinsics.areEqual(checkedButton, endShowButton)) {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.instaNameText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            // Runs whenever isExporting is false, whichever button is checked and whatever the
            // isAnimating chains did to the shared views. It hides only checkIcon and
            // instaNameText.
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.instaNameText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // Second isExporting chain. The operands are swapped but the branch and the values are the
        // same as in the chain above, so checkIcon and instaNameText end in the same state.
        if (Intrinsics.areEqual(checkedButton, startButton) && activity.isExporting) {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.instaNameText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, endButton) && activity.isExporting) {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.instaNameText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, startShowButton) && activity.isExporting) {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.instaNameText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, endShowButton) && activity.isExporting) {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.instaNameText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView icon = activity.checkIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.instaNameText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // The isMuted chains drive twitterIcon and footerText. For a given button, every matching
        // block writes the same gravity, orientation and radioGroup visibility. The final state of
        // those shared views therefore depends only on the button and on whether at least one flag
        // is set, not on which flag or on the order of the blocks.
        if (activity.isMuted && Intrinsics.areEqual(checkedButton, startButton)) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.footerText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isMuted && Intrinsics.areEqual(checkedButton, endButton)) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.footerText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isMuted && Intrinsics.areEqual(checkedButton, startShowButton)) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.footerText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.isMuted && Intrinsics.areEqual(checkedButton, endShowButton)) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.footerText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            // Runs when isMuted is false or no known button is checked, hiding twitterIcon and
            // footerText. Shared views keep whatever an earlier matching block wrote.
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.footerText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // Second isMuted chain, with swapped operands and the same branch choice. It writes the
        // same values as the chain above.
        if (Intrinsics.areEqual(checkedButton, startButton) && activity.isMuted) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.footerText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, endButton) && activity.isMuted) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.footerText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, startShowButton) && activity.isMuted) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.footerText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, endShowButton) && activity.isMuted) {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.footerText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView icon = activity.twitterIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.footerText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // The isFlipped chains drive youtubeIcon and bgText. Example: isFlipped is the only flag
        // set and startButton is checked. youtubeIcon becomes VISIBLE, bgText and radioGroup
        // become GONE, the container gets START gravity and VERTICAL orientation, and the four
        // other pairs are hidden by their else branches.
        if (activity.isFlipped && Intrinsics.areEqual(checkedButton, startButton)) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.bgText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isFlipped && Intrinsics.areEqual(checkedButton, endButton)) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.bgText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isFlipped && Intrinsics.areEqual(checkedButton, startShowButton)) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.bgText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.isFlipped && Intrinsics.areEqual(checkedButton, endShowButton)) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.bgText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            // Runs when isFlipped is false or no known button is checked. It hides youtubeIcon and
            // bgText and leaves radioGroup and the container alone.
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.bgText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // Second isFlipped chain. It picks the same branch as the chain above, because the swapped
        // operands are side-effect-free reads.
        if (Intrinsics.areEqual(checkedButton, startButton) && activity.isFlipped) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.bgText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, endButton) && activity.isFlipped) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.bgText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, startShowButton) && activity.isFlipped) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.bgText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(checkedButton, endShowButton) && activity.isFlipped) {
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.bgText;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            // Repeats the hide of youtubeIcon and bgText for the cases the first isFlipped chain
            // also hid.
            ImageView icon = activity.youtubeIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.bgText;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // The isZoomed chains drive linkedinIcon and titleText3 and run last. Their writes to
        // radioGroup and the container are therefore the final ones when isZoomed is set.
        if (activity.isZoomed && Intrinsics.areEqual(checkedButton, startButton)) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.titleText3;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isZoomed && Intrinsics.areEqual(checkedButton, endButton)) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.titleText3;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.isZoomed && Intrinsics.areEqual(checkedButton, startShowButton)) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.titleText3;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.isZoomed && Intrinsics.areEqual(checkedButton, endShowButton)) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.titleText3;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView != null) {
                containerView.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            // Runs when isZoomed is false or no known button is checked, hiding linkedinIcon and
            // titleText3.
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.titleText3;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
        }
        // Second isZoomed chain, which ends the method. Its early returns when containerLayout or
        // titleText3 is null only cut off the rest of the branch. Nothing follows this chain, so
        // they behave like the null checks elsewhere.
        if (Intrinsics.areEqual(checkedButton, startButton) && activity.isZoomed) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.titleText3;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            // containerLayout is also the field read for setOrientation below. If it is null here,
            // it is null there too, so returning skips nothing that would otherwise have run.
            if (containerView == null) {
                return;
            }
            containerView.setLayoutParams(layoutParams);
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout == null) {
                return;
            }
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checkedButton, endButton) && activity.isZoomed) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            View nameView = activity.titleText3;
            if (nameView != null) {
                nameView.setVisibility(View.GONE);
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.GONE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            if (containerView == null) {
                return;
            }
            containerView.setLayoutParams(layoutParams);
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout == null) {
                return;
            }
            linearLayout.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checkedButton, startShowButton) && activity.isZoomed) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.titleText3;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.START;
            View containerView = activity.containerLayout;
            if (containerView == null) {
                return;
            }
            containerView.setLayoutParams(layoutParams);
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout == null) {
                return;
            }
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else if (!Intrinsics.areEqual(checkedButton, endShowButton) || !activity.isZoomed) {
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.GONE);
            }
            View nameView = activity.titleText3;
            // Returning when titleText3 is null ends the method where the branch would have ended
            // anyway.
            if (nameView == null) {
                return;
            }
            nameView.setVisibility(View.GONE);
        } else {
            // endShowButton with isZoomed true. It makes the same writes as the endShowButton
            // branch of the first isZoomed chain: icon shown, name view shown only when the holder
            // is true, radioGroup VISIBLE, END gravity, HORIZONTAL orientation.
            ImageView icon = activity.linkedinIcon;
            if (icon != null) {
                icon.setVisibility(View.VISIBLE);
            }
            if (iconWithName.element) {
                View nameView = activity.titleText3;
                if (nameView != null) {
                    nameView.setVisibility(View.VISIBLE);
                }
            }
            if (radioGroup != null) {
                radioGroup.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.END;
            View containerView = activity.containerLayout;
            // A null containerLayout here also means the orientation step has no target, so
            // returning leaves the method in the same state as skipping both steps.
            if (containerView == null) {
                return;
            }
            containerView.setLayoutParams(layoutParams);
            LinearLayout linearLayout = activity.containerLayout;
            if (linearLayout == null) {
                return;
            }
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
    }
}
