package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * One listener type serves several radio groups. The index, fixed at construction, decides which
 * handler runs when the checked button changes.
 */
public final class CheckedLayoutListener implements RadioGroup.OnCheckedChangeListener {
    public final int index;
    /**
     * Ref.BooleanRef is a shared holder, so each read of element sees its current value, including
     * changes made after this listener was built.
     */
    public final Ref.BooleanRef iconWithName;
    public final BaseActivity activity;
    /**
     * The checked button is matched against these four by equality. A button that is none of them
     * takes the hide branch of every feature chain.
     */
    public final RadioButton horizontalStartButton;
    public final RadioGroup optionsPanel;
    public final RadioButton horizontalEndButton;
    public final RadioButton verticalStartButton;
    public final RadioButton verticalEndButton;

    // Shows or hides each enabled icon with its label and aligns the bottom layout for the checked button.
private final void updateLayoutForSelection(RadioGroup group, int checkedId) {
            // activity must be a CustomSaveEditorActivity, or this cast throws ClassCastException
            // before any view changes. Its feature flags and view fields are read fresh on every
            // call, so changing a flag takes effect only at the next check change.
            CustomSaveEditorActivity this$0 = (CustomSaveEditorActivity) activity;
            final RadioButton verticalStartButton = this.verticalStartButton;
            // optionsPanel is held as a plain View because only its visibility is changed below.
            final View optionsPanel = this.optionsPanel;
            final RadioButton verticalEndButton = this.verticalEndButton;
            final RadioButton horizontalStartButton = this.horizontalStartButton;
            final Ref.BooleanRef icoanwithname = iconWithName;
            final RadioButton horizontalEndButton = this.horizontalEndButton;
            Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
            // A null activity passes the cast unchanged and fails here with NullPointerException,
            // before any view is touched.
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // iconWithName must be non-null; the label checks below read its element field on
            // every branch.
            Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");

            // checkedId must name a view inside this group, or findViewById returns null and the
            // next check throws NullPointerException. RadioGroup reports -1 when its selection is
            // cleared, so a cleared group ends up here too.
            View checkedRadioButton = group.findViewById(checkedId);
            Intrinsics.checkNotNullExpressionValue(checkedRadioButton, "findViewById(...)");
            // The view found for checkedId is assumed to be a RadioButton; any other view type
            // makes this cast throw ClassCastException.
            RadioButton radioButton = (RadioButton) checkedRadioButton;
            // Each feature flag pairs one icon with one label; here canDrag drives facebookIcon
            // and headerText. For the two vertical buttons, the icon is shown, the label and
            // optionsPanel are hidden, and bottomLayout stacks vertically. For the two horizontal
            // buttons, the icon and optionsPanel are shown, the label is shown only when
            // icoanwithname.element is true, and bottomLayout lays out in a row. Every enabled
            // chain writes the same optionsPanel and bottomLayout values for a given button. So
            // once any flag is set, the final layout depends only on which button is checked, not
            // on which flag wrote it last.
            if (this$0.canDrag && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView7 = this$0.facebookIcon;
                if (imageView7 != null) {
                    // 0 is View.VISIBLE.
                    imageView7.setVisibility(0);
                }
                View view7 = this$0.headerText;
                if (view7 != null) {
                    view7.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height. 8388611 is
                // Gravity.START, which places the layout on the left in left-to-right text and on
                // the right in right-to-left text. A fresh params object replaces the old one, so
                // any margins set on bottomLayout earlier are lost. The gravity only takes effect
                // if bottomLayout sits in a FrameLayout.
                FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams7.gravity = 8388611;
                // bottomLayout is read twice, once as a View for its params and once as a
                // LinearLayout for its orientation. Each read is null-checked on its own, so a
                // null bottomLayout simply skips both steps.
                View view8 = this$0.bottomLayout;
                if (view8 != null) {
                    view8.setLayoutParams(layoutParams7);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    // 1 is LinearLayout.VERTICAL, which stacks the icon above its neighbours; this
                    // matches hiding the label beside it.
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canDrag && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                ImageView imageView8 = this$0.facebookIcon;
                if (imageView8 != null) {
                    imageView8.setVisibility(0);
                }
                View view9 = this$0.headerText;
                if (view9 != null) {
                    view9.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(-2, -2);
                // 8388613 is Gravity.END, the mirror of START: right in left-to-right text, left
                // in right-to-left text.
                layoutParams8.gravity = 8388613;
                View view10 = this$0.bottomLayout;
                if (view10 != null) {
                    view10.setLayoutParams(layoutParams8);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canDrag && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                ImageView imageView9 = this$0.facebookIcon;
                if (imageView9 != null) {
                    imageView9.setVisibility(0);
                }
                // When icoanwithname.element is false, headerText is not touched at all. It keeps
                // whatever visibility it had before this call and is not forced to GONE, so a
                // label shown earlier stays shown.
                if (icoanwithname.element) {
                    View view11 = this$0.headerText;
                    if (view11 != null) {
                        view11.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    // The horizontal layouts show optionsPanel, while both vertical layouts hide
                    // it.
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams9.gravity = 8388611;
                View view12 = this$0.bottomLayout;
                if (view12 != null) {
                    view12.setLayoutParams(layoutParams9);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    // 0 is LinearLayout.HORIZONTAL, which lines the icon and its optional label up
                    // in a row.
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (this$0.canDrag && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                ImageView imageView10 = this$0.facebookIcon;
                if (imageView10 != null) {
                    imageView10.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view13 = this$0.headerText;
                    if (view13 != null) {
                        view13.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams10.gravity = 8388613;
                View view14 = this$0.bottomLayout;
                if (view14 != null) {
                    view14.setLayoutParams(layoutParams10);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                // This runs when canDrag is false or the checked button is none of the four. Only
                // the icon and its label are hidden (8 is View.GONE). optionsPanel and
                // bottomLayout are left as they were, so with every flag off the layout keeps its
                // previous shape.
                ImageView imageView11 = this$0.facebookIcon;
                if (imageView11 != null) {
                    imageView11.setVisibility(8);
                }
                View view15 = this$0.headerText;
                if (view15 != null) {
                    view15.setVisibility(8);
                }
            }
            // These are the same button and flag tests as the chain above with the operands
            // swapped. For canDrag they set the same values, so the outcome matches the first
            // chain.
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canDrag) {
                ImageView imageView12 = this$0.facebookIcon;
                if (imageView12 != null) {
                    imageView12.setVisibility(0);
                }
                View view16 = this$0.headerText;
                if (view16 != null) {
                    view16.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams11 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams11.gravity = 8388611;
                View view17 = this$0.bottomLayout;
                if (view17 != null) {
                    view17.setLayoutParams(layoutParams11);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canDrag) {
                ImageView imageView13 = this$0.facebookIcon;
                if (imageView13 != null) {
                    imageView13.setVisibility(0);
                }
                View view18 = this$0.headerText;
                if (view18 != null) {
                    view18.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams12 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams12.gravity = 8388613;
                View view19 = this$0.bottomLayout;
                if (view19 != null) {
                    view19.setLayoutParams(layoutParams12);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canDrag) {
                ImageView imageView14 = this$0.facebookIcon;
                if (imageView14 != null) {
                    imageView14.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view20 = this$0.headerText;
                    if (view20 != null) {
                        view20.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams13 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams13.gravity = 8388611;
                View view21 = this$0.bottomLayout;
                if (view21 != null) {
                    view21.setLayoutParams(layoutParams13);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canDrag) {
                ImageView imageView15 = this$0.facebookIcon;
                if (imageView15 != null) {
                    imageView15.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view22 = this$0.headerText;
                    if (view22 != null) {
                        view22.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams14 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams14.gravity = 8388613;
                View view23 = this$0.bottomLayout;
                if (view23 != null) {
                    view23.setLayoutParams(layoutParams14);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                ImageView imageView16 = this$0.facebookIcon;
                if (imageView16 != null) {
                    imageView16.setVisibility(8);
                }
                View view24 = this$0.headerText;
                if (view24 != null) {
                    view24.setVisibility(8);
                }
            }
            // canScale drives instagramIcon and labelTwo under the same rules as canDrag. A label
            // is again shown only for horizontal buttons with icoanwithname.element set.
            if (this$0.canScale && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView17 = this$0.instagramIcon;
                if (imageView17 != null) {
                    imageView17.setVisibility(0);
                }
                View view25 = this$0.labelTwo;
                if (view25 != null) {
                    view25.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams15 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams15.gravity = 8388611;
                View view26 = this$0.bottomLayout;
                if (view26 != null) {
                    view26.setLayoutParams(layoutParams15);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canScale && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                ImageView imageView18 = this$0.instagramIcon;
                if (imageView18 != null) {
                    imageView18.setVisibility(0);
                }
                View view27 = this$0.labelTwo;
                if (view27 != null) {
                    view27.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams16 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams16.gravity = 8388613;
                View view28 = this$0.bottomLayout;
                if (view28 != null) {
                    view28.setLayoutParams(layoutParams16);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canScale && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                ImageView imageView19 = this$0.instagramIcon;
                if (imageView19 != null) {
                    imageView19.setVisibility(0);
                }
                // With icoanwithname.element false, labelTwo keeps its earlier visibility instead
                // of being hidden.
                if (icoanwithname.element) {
                    View view29 = this$0.labelTwo;
                    if (view29 != null) {
                        view29.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams17 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams17.gravity = 8388611;
                View view30 = this$0.bottomLayout;
                if (view30 != null) {
                    view30.setLayoutParams(layoutParams17);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (this$0.canScale && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                ImageView imageView20 = this$0.instagramIcon;
                if (imageView20 != null) {
                    imageView20.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view31 = this$0.labelTwo;
                    if (view31 != null) {
                        view31.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams18 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams18.gravity = 8388613;
                View view32 = this$0.bottomLayout;
                if (view32 != null) {
                    view32.setLayoutParams(layoutParams18);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                // When canScale is off or no listed button is checked, only instagramIcon and
                // labelTwo are hidden; the shared layout is untouched.
                ImageView imageView21 = this$0.instagramIcon;
                if (imageView21 != null) {
                    imageView21.setVisibility(8);
                }
                View view33 = this$0.labelTwo;
                if (view33 != null) {
                    view33.setVisibility(8);
                }
            }
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canScale) {
                ImageView imageView22 = this$0.instagramIcon;
                if (imageView22 != null) {
                    imageView22.setVisibility(0);
                }
                View view34 = this$0.labelTwo;
                if (view34 != null) {
                    view34.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams19 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams19.gravity = 8388611;
                View view35 = this$0.bottomLayout;
                if (view35 != null) {
                    view35.setLayoutParams(layoutParams19);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canScale) {
                ImageView imageView23 = this$0.instagramIcon;
                if (imageView23 != null) {
                    imageView23.setVisibility(0);
                }
                View view36 = this$0.labelTwo;
                if (view36 != null) {
                    view36.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams20 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams20.gravity = 8388613;
                View view37 = this$0.bottomLayout;
                if (view37 != null) {
                    view37.setLayoutParams(layoutParams20);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canScale) {
                ImageView imageView24 = this$0.instagramIcon;
                if (imageView24 != null) {
                    imageView24.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view38 = this$0.labelTwo;
                    if (view38 != null) {
                        view38.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams21 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams21.gravity = 8388611;
                View view39 = this$0.bottomLayout;
                if (view39 != null) {
                    view39.setLayoutParams(layoutParams21);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canScale) {
                ImageView imageView25 = this$0.instagramIcon;
                if (imageView25 != null) {
                    imageView25.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view40 = this$0.labelTwo;
                    if (view40 != null) {
                        view40.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams22 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams22.gravity = 8388613;
                View view41 = this$0.bottomLayout;
                if (view41 != null) {
                    view41.setLayoutParams(layoutParams22);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                ImageView imageView26 = this$0.instagramIcon;
                if (imageView26 != null) {
                    imageView26.setVisibility(8);
                }
                View view42 = this$0.labelTwo;
                if (view42 != null) {
                    view42.setVisibility(8);
                }
            }
            // canEdit drives backgroundImage2 and footerText under the same rules.
            if (this$0.canEdit && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView27 = this$0.backgroundImage2;
                if (imageView27 != null) {
                    imageView27.setVisibility(0);
                }
                View view43 = this$0.footerText;
                if (view43 != null) {
                    view43.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams23 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams23.gravity = 8388611;
                View view44 = this$0.bottomLayout;
                if (view44 != null) {
                    view44.setLayoutParams(layoutParams23);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canEdit && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                ImageView imageView28 = this$0.backgroundImage2;
                if (imageView28 != null) {
                    imageView28.setVisibility(0);
                }
                View view45 = this$0.footerText;
                if (view45 != null) {
                    view45.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams24 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams24.gravity = 8388613;
                View view46 = this$0.bottomLayout;
                if (view46 != null) {
                    view46.setLayoutParams(layoutParams24);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canEdit && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                ImageView imageView29 = this$0.backgroundImage2;
                if (imageView29 != null) {
                    imageView29.setVisibility(0);
                }
                // footerText becomes visible only in the horizontal layouts and only when
                // icoanwithname.element is true.
                if (icoanwithname.element) {
                    View view47 = this$0.footerText;
                    if (view47 != null) {
                        view47.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams25 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams25.gravity = 8388611;
                View view48 = this$0.bottomLayout;
                if (view48 != null) {
                    view48.setLayoutParams(layoutParams25);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (this$0.canEdit && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                ImageView imageView30 = this$0.backgroundImage2;
                if (imageView30 != null) {
                    imageView30.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view49 = this$0.footerText;
                    if (view49 != null) {
                        view49.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams26 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams26.gravity = 8388613;
                View view50 = this$0.bottomLayout;
                if (view50 != null) {
                    view50.setLayoutParams(layoutParams26);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                // When canEdit is off or no listed button is checked, only backgroundImage2 and
                // footerText are hidden.
                ImageView imageView31 = this$0.backgroundImage2;
                if (imageView31 != null) {
                    imageView31.setVisibility(8);
                }
                View view51 = this$0.footerText;
                if (view51 != null) {
                    view51.setVisibility(8);
                }
            }
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canEdit) {
                ImageView imageView32 = this$0.backgroundImage2;
                if (imageView32 != null) {
                    imageView32.setVisibility(0);
                }
                View view52 = this$0.footerText;
                if (view52 != null) {
                    view52.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams27 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams27.gravity = 8388611;
                View view53 = this$0.bottomLayout;
                if (view53 != null) {
                    view53.setLayoutParams(layoutParams27);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canEdit) {
                ImageView imageView33 = this$0.backgroundImage2;
                if (imageView33 != null) {
                    imageView33.setVisibility(0);
                }
                View view54 = this$0.footerText;
                if (view54 != null) {
                    view54.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams28 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams28.gravity = 8388613;
                View view55 = this$0.bottomLayout;
                if (view55 != null) {
                    view55.setLayoutParams(layoutParams28);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canEdit) {
                ImageView imageView34 = this$0.backgroundImage2;
                if (imageView34 != null) {
                    imageView34.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view56 = this$0.footerText;
                    if (view56 != null) {
                        view56.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams29 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams29.gravity = 8388611;
                View view57 = this$0.bottomLayout;
                if (view57 != null) {
                    view57.setLayoutParams(layoutParams29);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canEdit) {
                ImageView imageView35 = this$0.backgroundImage2;
                if (imageView35 != null) {
                    imageView35.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view58 = this$0.footerText;
                    if (view58 != null) {
                        view58.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams30 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams30.gravity = 8388613;
                View view59 = this$0.bottomLayout;
                if (view59 != null) {
                    view59.setLayoutParams(layoutParams30);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                ImageView imageView36 = this$0.backgroundImage2;
                if (imageView36 != null) {
                    imageView36.setVisibility(8);
                }
                View view60 = this$0.footerText;
                if (view60 != null) {
                    view60.setVisibility(8);
                }
            }

            // canRotate drives previewImage and captionText under the same rules.
            if (this$0.canRotate && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView37 = this$0.previewImage;
                if (imageView37 != null) {
                    imageView37.setVisibility(0);
                }
                View view61 = this$0.captionText;
                if (view61 != null) {
                    view61.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams31 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams31.gravity = 8388611;
                View view62 = this$0.bottomLayout;
                if (view62 != null) {
                    view62.setLayoutParams(layoutParams31);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canRotate && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                ImageView imageView38 = this$0.previewImage;
                if (imageView38 != null) {
                    imageView38.setVisibility(0);
                }
                View view63 = this$0.captionText;
                if (view63 != null) {
                    view63.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams32 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams32.gravity = 8388613;
                View view64 = this$0.bottomLayout;
                if (view64 != null) {
                    view64.setLayoutParams(layoutParams32);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canRotate && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                ImageView imageView39 = this$0.previewImage;
                if (imageView39 != null) {
                    imageView39.setVisibility(0);
                }
                // captionText appears only in the horizontal layouts and only when
                // icoanwithname.element is true.
                if (icoanwithname.element) {
                    View view65 = this$0.captionText;
                    if (view65 != null) {
                        view65.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams33 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams33.gravity = 8388611;
                View view66 = this$0.bottomLayout;
                if (view66 != null) {
                    view66.setLayoutParams(layoutParams33);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (this$0.canRotate && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                ImageView imageView40 = this$0.previewImage;
                if (imageView40 != null) {
                    imageView40.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view67 = this$0.captionText;
                    if (view67 != null) {
                        view67.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams34 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams34.gravity = 8388613;
                View view68 = this$0.bottomLayout;
                if (view68 != null) {
                    view68.setLayoutParams(layoutParams34);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                // When canRotate is off or no listed button is checked, only previewImage and
                // captionText are hidden.
                ImageView imageView41 = this$0.previewImage;
                if (imageView41 != null) {
                    imageView41.setVisibility(8);
                }
                View view69 = this$0.captionText;
                if (view69 != null) {
                    view69.setVisibility(8);
                }
            }
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canRotate) {
                ImageView imageView42 = this$0.previewImage;
                if (imageView42 != null) {
                    imageView42.setVisibility(0);
                }
                View view70 = this$0.captionText;
                if (view70 != null) {
                    view70.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams35 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams35.gravity = 8388611;
                View view71 = this$0.bottomLayout;
                if (view71 != null) {
                    view71.setLayoutParams(layoutParams35);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canRotate) {
                ImageView imageView43 = this$0.previewImage;
                if (imageView43 != null) {
                    imageView43.setVisibility(0);
                }
                View view72 = this$0.captionText;
                if (view72 != null) {
                    view72.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams36 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams36.gravity = 8388613;
                View view73 = this$0.bottomLayout;
                if (view73 != null) {
                    view73.setLayoutParams(layoutParams36);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canRotate) {
                ImageView imageView44 = this$0.previewImage;
                if (imageView44 != null) {
                    imageView44.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view74 = this$0.captionText;
                    if (view74 != null) {
                        view74.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams37 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams37.gravity = 8388611;
                View view75 = this$0.bottomLayout;
                if (view75 != null) {
                    view75.setLayoutParams(layoutParams37);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canRotate) {
                ImageView imageView45 = this$0.previewImage;
                if (imageView45 != null) {
                    imageView45.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view76 = this$0.captionText;
                    if (view76 != null) {
                        view76.setVisibility(0);
                    }
                }
                FrameLayout.LayoutParams layoutParams38 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams38.gravity = 8388613;
                View view77 = this$0.bottomLayout;
                if (view77 != null) {
                    view77.setLayoutParams(layoutParams38);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                ImageView imageView46 = this$0.previewImage;
                if (imageView46 != null) {
                    imageView46.setVisibility(8);
                }
                View view78 = this$0.captionText;
                if (view78 != null) {
                    view78.setVisibility(8);
                }
            }

            // canDraw drives linkedinIcon and subtitleText under the same rules. Because it runs
            // last, its writes to optionsPanel and bottomLayout are the ones left in place when it
            // is enabled.
            if (this$0.canDraw && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView47 = this$0.linkedinIcon;
                if (imageView47 != null) {
                    imageView47.setVisibility(0);
                }
                View view79 = this$0.subtitleText;
                if (view79 != null) {
                    view79.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams39 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams39.gravity = 8388611;
                View view80 = this$0.bottomLayout;
                if (view80 != null) {
                    view80.setLayoutParams(layoutParams39);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canDraw && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                ImageView imageView48 = this$0.linkedinIcon;
                if (imageView48 != null) {
                    imageView48.setVisibility(0);
                }
                View view81 = this$0.subtitleText;
                if (view81 != null) {
                    view81.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams40 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams40.gravity = 8388613;
                View view82 = this$0.bottomLayout;
                if (view82 != null) {
                    view82.setLayoutParams(layoutParams40);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (this$0.canDraw && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                ImageView imageView49 = this$0.linkedinIcon;
                if (imageView49 != null) {
                    imageView49.setVisibility(0);
                }
                // subtitleText appears only in the horizontal layouts and only when
                // icoanwithname.element is true; otherwise it keeps its prior state.
                if (icoanwithname.element) {
                    View view83 = this$0.subtitleText;
                    if (view83 != null) {
                        view83.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams41 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams41.gravity = 8388611;
                View view84 = this$0.bottomLayout;
                if (view84 != null) {
                    view84.setLayoutParams(layoutParams41);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (this$0.canDraw && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                ImageView imageView50 = this$0.linkedinIcon;
                if (imageView50 != null) {
                    imageView50.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view85 = this$0.subtitleText;
                    if (view85 != null) {
                        view85.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams42 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams42.gravity = 8388613;
                View view86 = this$0.bottomLayout;
                if (view86 != null) {
                    view86.setLayoutParams(layoutParams42);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                // When canDraw is off or no listed button is checked, only linkedinIcon and
                // subtitleText are hidden.
                ImageView imageView51 = this$0.linkedinIcon;
                if (imageView51 != null) {
                    imageView51.setVisibility(8);
                }
                View view87 = this$0.subtitleText;
                if (view87 != null) {
                    view87.setVisibility(8);
                }
            }
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canDraw) {
                ImageView imageView52 = this$0.linkedinIcon;
                if (imageView52 != null) {
                    imageView52.setVisibility(0);
                }
                View view88 = this$0.subtitleText;
                if (view88 != null) {
                    view88.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams43 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams43.gravity = 8388611;
                View view89 = this$0.bottomLayout;
                if (view89 != null) {
                    view89.setLayoutParams(layoutParams43);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canDraw) {
                ImageView imageView53 = this$0.linkedinIcon;
                if (imageView53 != null) {
                    imageView53.setVisibility(0);
                }
                View view90 = this$0.subtitleText;
                if (view90 != null) {
                    view90.setVisibility(8);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(8);
                }
                FrameLayout.LayoutParams layoutParams44 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams44.gravity = 8388613;
                View view91 = this$0.bottomLayout;
                if (view91 != null) {
                    view91.setLayoutParams(layoutParams44);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(1);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canDraw) {
                ImageView imageView54 = this$0.linkedinIcon;
                if (imageView54 != null) {
                    imageView54.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view92 = this$0.subtitleText;
                    if (view92 != null) {
                        view92.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams45 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams45.gravity = 8388611;
                View view93 = this$0.bottomLayout;
                if (view93 != null) {
                    view93.setLayoutParams(layoutParams45);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canDraw) {
                ImageView imageView55 = this$0.linkedinIcon;
                if (imageView55 != null) {
                    imageView55.setVisibility(0);
                }
                if (icoanwithname.element) {
                    View view94 = this$0.subtitleText;
                    if (view94 != null) {
                        view94.setVisibility(0);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(0);
                }
                FrameLayout.LayoutParams layoutParams46 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams46.gravity = 8388613;
                View view95 = this$0.bottomLayout;
                if (view95 != null) {
                    view95.setLayoutParams(layoutParams46);
                }
                LinearLayout verticalViewCapturepart = this$0.bottomLayout;
                if (verticalViewCapturepart != null) {
                    verticalViewCapturepart.setOrientation(0);
                }
            } else {
                ImageView imageView56 = this$0.linkedinIcon;
                if (imageView56 != null) {
                    imageView56.setVisibility(8);
                }
                View view96 = this$0.subtitleText;
                if (view96 != null) {
                    view96.setVisibility(8);
                }
            }
    }

    // Dispatches to the handler chosen by index.
    @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // An index of 0 to 3 picks one of the four handlers; any other value, including a negative
        // one, falls to updateLayoutForSelection. Every case returns, so exactly one handler runs
        // per change.
        final int i = this.index;
        switch (i) {
            case 0:
                onFirstCheckedChange(group, checkedId);
                return;
            case 1:
                onSecondCheckedChange(group, checkedId);
                return;
            case 2:
                onThirdCheckedChange(group, checkedId);
                return;
            case 3:
                onFourthCheckedChange(group, checkedId);
                return;
            default:
                // Any index outside 0 to 3 runs the layout update for the checked button.
                updateLayoutForSelection(group, checkedId);
                return;
        }
    }
}
