package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.view.GravityCompat;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// The code uses these members, declared in ChooseEditorFrameActivityNew:
//   Bitmap colorPickBitmap (static)
//   boolean facebookIconEnabled
//   boolean iconImage5Enabled
//   boolean iconImage1Enabled
//   boolean iconImage2Enabled
//   boolean iconImage3Enabled
//   ImageView facebookIcon
//   View facebookName
//   LinearLayout bottomBar4
//   ImageView iconImage5
//   View instagramName
//   ImageView iconImage1
//   View footerTextView
//   ImageView iconImage2
//   View captionTextView
//   ImageView iconImage3
//   View captionText
public final class CheckedLayoutListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Kept as BaseActivity and cast on every update; each flag and view below is read from it at
     * call time.
     */
    public final BaseActivity activity;
    public final int index;
    public final RadioButton verticalStartButton;
    public final RadioButton verticalEndButton;
    public final RadioButton horizontalStartButton;
    /**
     * This is a shared Ref.BooleanRef rather than a copied boolean. Its element is read on every
     * update, so a change made by its holder after construction applies to the next check change.
     */
    public final Ref.BooleanRef iconWithName;
    public final RadioButton horizontalEndButton;
    public final RadioGroup optionsPanel;

    /**
     * Argument order does not follow field order. button1 is the vertical start button, button2
     * the options RadioGroup, button3 the vertical end, button4 the horizontal start and button5
     * the horizontal end. All four buttons share one type, so swapping two of them still compiles
     * but changes which layout each check produces.
     */
    public CheckedLayoutListener(BaseActivity activity, RadioButton button1, RadioGroup button2, RadioButton button3, RadioButton button4, Ref.BooleanRef icoanwithname, RadioButton button5, int index) {
        this.activity = activity;
        this.verticalStartButton = button1;
        this.optionsPanel = button2;
        this.verticalEndButton = button3;
        this.horizontalStartButton = button4;
        this.iconWithName = icoanwithname;
        this.horizontalEndButton = button5;
        this.index = index;
    }

    /**
     * Applies the checked alignment to five icon sections in order: facebookIcon, iconImage5,
     * iconImage1, iconImage2, iconImage3. Each section runs twice. Every view write is
     * null-guarded, so a view the activity has not set is skipped instead of throwing. It changes
     * views directly, so it must run on the main thread.
     */
    private void updateLayout(RadioGroup group, int checkId) {
        // Throws ClassCastException if the listener was built with any other BaseActivity. Every
        // field read below is declared on ChooseEditorFrameActivityNew.
        ChooseEditorFrameActivityNew activity = (ChooseEditorFrameActivityNew) this.activity;
        RadioButton verticalTopCheck = this.verticalStartButton;
        // This is the same object as optionsPanel, used only as a View for its visibility. It is
        // GONE for both vertical layouts and VISIBLE for both horizontal ones.
        View nameVisibility = this.optionsPanel;
        RadioButton verticalBottomCheck = this.verticalEndButton;
        RadioButton horizontalLeftCheck = this.horizontalStartButton;
        Ref.BooleanRef icoanwithname = this.iconWithName;
        RadioButton horizontalRightCheck = this.horizontalEndButton;
        Bitmap bitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
        View iconView;
        View nameTextView;
        FrameLayout.LayoutParams layoutParams;
        LinearLayout bottomBar4;
        // If checkId is -1, as RadioGroup reports after clearCheck, findViewById returns null. No
        // comparison below matches a null selection as long as the four stored buttons are
        // non-null, so every section ends in its hide branch. If a stored button is null, it does
        // match, because Intrinsics.areEqual treats two nulls as equal. The cast throws
        // ClassCastException if checkId names a view that is not a RadioButton.
        View selectedCheckId = group.findViewById(checkId);
        RadioButton selectedCheck = (RadioButton) selectedCheckId;

        // For every enabled icon, show it and align the bottom bar for the checked button; otherwise hide it.
        if (activity.facebookIconEnabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.facebookIcon;
            if (iconView != null) {
                // 0 is View.VISIBLE and 8 is View.GONE. A GONE view takes no space in layout, so
                // hiding a name also closes its gap in the bar.
                iconView.setVisibility(0);
            }
            nameTextView = activity.facebookName;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            // -2 is WRAP_CONTENT for width and height. A new params object replaces whatever
            // bottomBar4 had, including any margins. Its gravity only takes effect while
            // bottomBar4's parent is a FrameLayout.
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            // GravityCompat.START and END are relative to layout direction. In a right-to-left
            // layout, START places the bar against the right edge.
            layoutParams.gravity = GravityCompat.START;
            // bottomBar4 is shared by every icon section. Each section that lands in a show branch
            // overwrites the params and orientation set before it, and the last one wins. For one
            // checked button every show branch picks the same gravity and orientation, so the
            // outcome does not depend on which section runs last.
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                // VERTICAL stacks the icon above its name. Both vertical branches hide the name,
                // so the bar holds the icon alone in these layouts.
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!activity.facebookIconEnabled || !Intrinsics.areEqual(selectedCheck, verticalBottomCheck)) {
            if (activity.facebookIconEnabled && Intrinsics.areEqual(selectedCheck, horizontalLeftCheck)) {
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                // When iconWithName is false, the name view is not touched at all. It keeps
                // whatever visibility it had before; only the vertical branches force it to GONE.
                if (icoanwithname.element) {
                    nameTextView = activity.facebookName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    // HORIZONTAL puts the name beside the icon when iconWithName lets it show.
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!activity.facebookIconEnabled || !Intrinsics.areEqual(selectedCheck, horizontalRightCheck)) {
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.facebookName;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                // Horizontal end with the icon enabled: same as horizontal start, except the bar
                // is placed at END.
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.facebookName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.facebookIcon;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.facebookName;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        // Same decision as the section above with the operands of each && and || swapped. Every
        // input reaches the matching branch in both passes, so this pass leaves the facebook views
        // and bottomBar4 in the state the first pass set.
        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.facebookIconEnabled) {
            iconView = activity.facebookIcon;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.facebookName;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!Intrinsics.areEqual(selectedCheck, verticalBottomCheck) || !activity.facebookIconEnabled) {
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.facebookIconEnabled) {
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.facebookName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!Intrinsics.areEqual(selectedCheck, horizontalRightCheck) || !activity.facebookIconEnabled) {
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.facebookName;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.facebookName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.facebookIcon;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.facebookName;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        // Same two-pass pattern for iconImage5, whose name view is instagramName.
        if (activity.iconImage5Enabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.iconImage5;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.instagramName;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!activity.iconImage5Enabled || !Intrinsics.areEqual(selectedCheck, verticalBottomCheck)) {
            if (activity.iconImage5Enabled && Intrinsics.areEqual(selectedCheck, horizontalLeftCheck)) {
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.instagramName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!activity.iconImage5Enabled || !Intrinsics.areEqual(selectedCheck, horizontalRightCheck)) {
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.instagramName;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.instagramName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.iconImage5;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.instagramName;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.iconImage5Enabled) {
            iconView = activity.iconImage5;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.instagramName;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!Intrinsics.areEqual(selectedCheck, verticalBottomCheck) || !activity.iconImage5Enabled) {
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.iconImage5Enabled) {
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.instagramName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!Intrinsics.areEqual(selectedCheck, horizontalRightCheck) || !activity.iconImage5Enabled) {
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.instagramName;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.instagramName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.iconImage5;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.instagramName;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        // Same two-pass pattern for iconImage1, whose name view is footerTextView.
        if (activity.iconImage1Enabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.iconImage1;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.footerTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!activity.iconImage1Enabled || !Intrinsics.areEqual(selectedCheck, verticalBottomCheck)) {
            if (activity.iconImage1Enabled && Intrinsics.areEqual(selectedCheck, horizontalLeftCheck)) {
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.footerTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!activity.iconImage1Enabled || !Intrinsics.areEqual(selectedCheck, horizontalRightCheck)) {
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.footerTextView;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.footerTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.iconImage1;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.footerTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.iconImage1Enabled) {
            iconView = activity.iconImage1;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.footerTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!Intrinsics.areEqual(selectedCheck, verticalBottomCheck) || !activity.iconImage1Enabled) {
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.iconImage1Enabled) {
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.footerTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!Intrinsics.areEqual(selectedCheck, horizontalRightCheck) || !activity.iconImage1Enabled) {
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.footerTextView;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.footerTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.iconImage1;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.footerTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        // Same two-pass pattern for iconImage2, whose name view is captionTextView.
        if (activity.iconImage2Enabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.iconImage2;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.captionTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!activity.iconImage2Enabled || !Intrinsics.areEqual(selectedCheck, verticalBottomCheck)) {
            if (activity.iconImage2Enabled && Intrinsics.areEqual(selectedCheck, horizontalLeftCheck)) {
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!activity.iconImage2Enabled || !Intrinsics.areEqual(selectedCheck, horizontalRightCheck)) {
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.captionTextView;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.iconImage2;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.captionTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.iconImage2Enabled) {
            iconView = activity.iconImage2;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.captionTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!Intrinsics.areEqual(selectedCheck, verticalBottomCheck) || !activity.iconImage2Enabled) {
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.iconImage2Enabled) {
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!Intrinsics.areEqual(selectedCheck, horizontalRightCheck) || !activity.iconImage2Enabled) {
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.captionTextView;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                // The options panel is not written here. The first iconImage2 pass reaches the
                // same branch for this input and has already made it VISIBLE.
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.iconImage2;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.captionTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        // Same two-pass pattern for iconImage3, whose name view is captionText.
        if (activity.iconImage3Enabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.iconImage3;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.captionText;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!activity.iconImage3Enabled || !Intrinsics.areEqual(selectedCheck, verticalBottomCheck)) {
            if (activity.iconImage3Enabled && Intrinsics.areEqual(selectedCheck, horizontalLeftCheck)) {
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionText;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!activity.iconImage3Enabled || !Intrinsics.areEqual(selectedCheck, horizontalRightCheck)) {
                // In this pass the hide branch sets only the icon to GONE. captionText is set GONE
                // by the matching branch of the second iconImage3 pass below.
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
            } else {
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionText;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.iconImage3;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.captionText;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.iconImage3Enabled) {
            iconView = activity.iconImage3;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.captionText;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.START;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!Intrinsics.areEqual(selectedCheck, verticalBottomCheck) || !activity.iconImage3Enabled) {
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.iconImage3Enabled) {
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionText;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!Intrinsics.areEqual(selectedCheck, horizontalRightCheck) || !activity.iconImage3Enabled) {
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(8);
                }
                nameTextView = activity.captionText;
                if (nameTextView != null) {
                    nameTextView.setVisibility(8);
                }
            } else {
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(0);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionText;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(0);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(0);
                }
                layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = GravityCompat.END;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        } else {
            iconView = activity.iconImage3;
            if (iconView != null) {
                iconView.setVisibility(0);
            }
            nameTextView = activity.captionText;
            if (nameTextView != null) {
                nameTextView.setVisibility(8);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(8);
            }
            layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }
    }
}
