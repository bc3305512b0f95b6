package app.listeners;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Listener for the layout-choice radio group. Four buttons pick where the social icons sit: in a
 * column or a row, at the start or end edge. Any other checked button hides every icon and its
 * paired text. A null view field is skipped; nothing here creates a view.
 */
public final class CheckedLayoutListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Typed as BaseActivity but cast to CustomLogoFrameEditorActivity on every call. Any other
     * subtype throws ClassCastException the first time the selection changes.
     */
    public final BaseActivity activity;
    /**
     * Mutable shared flag, read on each call rather than copied. Toggling it elsewhere affects the
     * next selection. When true, row layouts also show each platform's text view next to its icon.
     */
    public final Ref.BooleanRef iconWithName;
    /**
     * Shown for row choices and hidden for column choices. It is left untouched when no enabled
     * platform matches the checked button.
     */
    public final RadioGroup optionsPanel;
    /**
     * The four buttons are compared by identity, because RadioButton does not override equals.
     * They must be the same instances that sit in the group, or no branch matches and every icon
     * is hidden.
     */
    public final RadioButton verticalStartButton;
    public final RadioButton verticalEndButton;
    public final RadioButton horizontalStartButton;
    public final RadioButton horizontalEndButton;

    // Shows each enabled social icon and arranges the icon row for the selected position.
    private final void applyLayoutForChoice(RadioGroup group, int checkedId) {
        // The cast comes before the null check below, so a null field passes the cast and is
        // reported by that check instead.
        CustomLogoFrameEditorActivity activity = (CustomLogoFrameEditorActivity) this.activity;
        RadioButton verticalStartButton = this.verticalStartButton;
        // Held as a plain View; only its visibility is changed here.
        View optionsPanel = this.optionsPanel;
        RadioButton verticalEndButton = this.verticalEndButton;
        RadioButton horizontalStartButton = this.horizontalStartButton;
        Ref.BooleanRef icoanwithname = this.iconWithName;
        RadioButton horizontalEndButton = this.horizontalEndButton;

        // Kotlin null check; it throws before any view is touched. The string is only the label
        // used in the exception message.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The flag holder must be non-null; only its element is read afterwards.
        Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
        // A cleared group reports -1, and findViewById finds no view for -1. The check on the next
        // line then throws, so a cleared selection ends the call with no view changed.
        View findViewById = group.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // Assumes the checked id belongs to a RadioButton; any other view type throws
        // ClassCastException.
        RadioButton selectedRadioButton = (RadioButton) findViewById;

        // Facebook section; its paired text is titleText. The icon shows only when facebookEnabled
        // is set and one of the four layout buttons is checked.
        if (activity.facebookEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Column choices always hide the paired text, whatever the flag says.
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            // The panel is shared by all platforms. Every enabled platform sets the same value for
            // a given choice, so the result does not depend on how many are enabled.
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            // Fresh WRAP_CONTENT params replace whatever leftLayout had, dropping any margins set
            // before. These are FrameLayout params, so the gravity only takes effect inside a
            // FrameLayout parent.
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // START and END follow layout direction, so in a right-to-left locale START is the
            // right edge.
            layoutParams.gravity = Gravity.START;
            // leftLayout is shared by all platforms. Each enabled platform re-applies the same
            // gravity and orientation, so the last one to run decides nothing new.
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.facebookEnabled && Intrinsics.areEqual(selectedRadioButton, verticalEndButton)) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Same as the column-start branch except for END gravity.
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.facebookEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalStartButton)) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // With the flag false, the text is neither shown nor hidden here. It keeps whatever
            // visibility an earlier choice left, so moving from a column choice to a row choice
            // with the flag off leaves it GONE.
            if (icoanwithname.element) {
                View view = activity.titleText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            // Row choices show the panel.
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // Row at the start edge; the orientation below lays the icons side by side.
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.facebookEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalEndButton)) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }

            if (icoanwithname.element) {
                View view = activity.titleText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second facebook chain with the operands swapped. It reaches the same branch as the chain
        // above and repeats its settings.
        if (Intrinsics.areEqual(selectedRadioButton, verticalStartButton) && activity.facebookEnabled) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, verticalEndButton) && activity.facebookEnabled) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalStartButton) && activity.facebookEnabled) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // As in the first chain, a false flag leaves titleText as it was.
            if (icoanwithname.element) {
                View view = activity.titleText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalEndButton) && activity.facebookEnabled) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (icoanwithname.element) {
                View view = activity.titleText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Instagram section; its paired text is headerText. Example: instagramEnabled false with
        // horizontal start checked sends instagramIcon and headerText to GONE, while the other
        // enabled platforms still show theirs.
        if (activity.instagramEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Column choices hide headerText regardless of the flag.
            View view = activity.headerText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            // Same fresh FrameLayout params as the other platforms, so the shared leftLayout ends
            // up identical no matter which platforms are enabled.
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.instagramEnabled && Intrinsics.areEqual(selectedRadioButton, verticalEndButton)) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.headerText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.instagramEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalStartButton)) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // A false flag leaves headerText at its previous visibility rather than hiding it.
            if (icoanwithname.element) {
                View view = activity.headerText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.instagramEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalEndButton)) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }

            if (icoanwithname.element) {
                View view = activity.headerText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.headerText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second instagram chain with the operands swapped; it lands on the same branch as above
        // and repeats its effect.
        if (Intrinsics.areEqual(selectedRadioButton, verticalStartButton) && activity.instagramEnabled) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.headerText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, verticalEndButton) && activity.instagramEnabled) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.headerText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalStartButton) && activity.instagramEnabled) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Same flag rule as the first instagram chain.
            if (icoanwithname.element) {
                View view = activity.headerText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalEndButton) && activity.instagramEnabled) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (icoanwithname.element) {
                View view = activity.headerText;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.headerText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Twitter section; its paired text is footerTextView. It follows the same four-way rule as
        // the platforms above.
        if (activity.twitterEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Column choices hide footerTextView regardless of the flag.
            View view = activity.footerTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            // Replaces leftLayout's params again; any margins set elsewhere are lost on every
            // selection.
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.twitterEnabled && Intrinsics.areEqual(selectedRadioButton, verticalEndButton)) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.footerTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.twitterEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalStartButton)) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // footerTextView is made visible only when the flag is true; otherwise it is left as
            // it was.
            if (icoanwithname.element) {
                View view = activity.footerTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.twitterEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalEndButton)) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }

            if (icoanwithname.element) {
                View view = activity.footerTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.footerTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second twitter chain with the operands swapped; it repeats the first chain's outcome.
        if (Intrinsics.areEqual(selectedRadioButton, verticalStartButton) && activity.twitterEnabled) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.footerTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, verticalEndButton) && activity.twitterEnabled) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.footerTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalStartButton) && activity.twitterEnabled) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Same flag rule as the first twitter chain.
            if (icoanwithname.element) {
                View view = activity.footerTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalEndButton) && activity.twitterEnabled) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (icoanwithname.element) {
                View view = activity.footerTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.footerTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Youtube section; its paired text is captionTextView.
        if (activity.youtubeEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Column choices hide captionTextView regardless of the flag.
            View view = activity.captionTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.youtubeEnabled && Intrinsics.areEqual(selectedRadioButton, verticalEndButton)) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.captionTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.youtubeEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalStartButton)) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // A false flag leaves captionTextView at its previous visibility.
            if (icoanwithname.element) {
                View view = activity.captionTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.youtubeEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalEndButton)) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }

            if (icoanwithname.element) {
                View view = activity.captionTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.captionTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second youtube chain with the operands swapped; it reaches the same branch as the first
        // chain.
        if (Intrinsics.areEqual(selectedRadioButton, verticalStartButton) && activity.youtubeEnabled) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.captionTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, verticalEndButton) && activity.youtubeEnabled) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.captionTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalStartButton) && activity.youtubeEnabled) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Same flag rule as the first youtube chain.
            if (icoanwithname.element) {
                View view = activity.captionTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalEndButton) && activity.youtubeEnabled) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (icoanwithname.element) {
                View view = activity.captionTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            // Row at the end edge; leftLayout gets END gravity and horizontal orientation.
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.captionTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Linkedin section, the last to run; its paired text is dateTextView. Because it runs
        // last, its branch is the final writer of the panel and leftLayout whenever linkedin is
        // enabled.
        if (activity.linkedinEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Column choices hide dateTextView regardless of the flag.
            View view = activity.dateTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.linkedinEnabled && Intrinsics.areEqual(selectedRadioButton, verticalEndButton)) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.dateTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.linkedinEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalStartButton)) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }

            // A false flag leaves dateTextView at its previous visibility rather than hiding it.
            if (icoanwithname.element) {
                View view = activity.dateTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (activity.linkedinEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalEndButton)) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }

            if (icoanwithname.element) {
                View view = activity.dateTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view = activity.leftLayout;
            if (view != null) {
                view.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.dateTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second linkedin chain with the operands swapped; it repeats the first chain's settings
        // and is the last code to touch these views.
        if (Intrinsics.areEqual(selectedRadioButton, verticalStartButton) && activity.linkedinEnabled) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.dateTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, verticalEndButton) && activity.linkedinEnabled) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view = activity.dateTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalStartButton) && activity.linkedinEnabled) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // Same flag rule as the first linkedin chain.
            if (icoanwithname.element) {
                View view = activity.dateTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else if (Intrinsics.areEqual(selectedRadioButton, horizontalEndButton) && activity.linkedinEnabled) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (icoanwithname.element) {
                View view = activity.dateTextView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.VISIBLE);
            }
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END;
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.dateTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
