/*
 * Reacts to a new radio check by showing or hiding icons and labels on one of five editor screens
 * and re-aligning their container. onCheckedChanged hands each call to the handler picked by the
 * index fixed at construction, which casts the stored activity, finds the checked RadioButton and
 * compares it with the four stored buttons. For each of five activity flags, an enabled flag shows
 * its icon and sets the container's gravity and orientation from the button; otherwise icon and
 * label are hidden. Vertical choices hide the options panel and labels; horizontal ones show the
 * panel, and labels while the shared BooleanRef is true.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.core.view.GravityCompat;
import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.ChooseEditorFrameActivityNew;
import com.obbelio.app.activity.CustomChooseFramePhotoActivity;
import com.obbelio.app.activity.CustomLogoFrameEditorActivity;
import com.obbelio.app.activity.CustomPhotoFrameEditorActivityNew;
import com.obbelio.app.activity.CustomSaveEditorActivity;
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
/**
 * One listener type serves the icon-layout radio groups of five editors. The index, fixed at
 * construction, decides which handler runs: 0 ChooseEditorFrameActivityNew, 1
 * CustomChooseFramePhotoActivity, 2 CustomLogoFrameEditorActivity, 3
 * CustomPhotoFrameEditorActivityNew, any other value CustomSaveEditorActivity.
 */
public final class CheckedLayoutListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * The editor screen whose views change. It is held as the common BaseActivity type, and each
     * handler casts it to the one concrete editor that index selects. If index does not match the
     * activity's real class, the first check fails with a ClassCastException before any view is
     * touched, so the pairing of activity and index is a precondition of the constructor.
     */
    public final BaseActivity activity;
    /**
     * Chooses the handler in onCheckedChanged and never changes after construction. One instance
     * therefore serves one editor; a second editor needs its own listener with its own index, even
     * when it shares the same four buttons.
     */
    public final int index;
    /**
     * The button for a vertical stack at the start edge. Handlers compare the checked button with
     * it through Intrinsics.areEqual, which calls equals; View does not override equals, so this
     * is an identity test and the field must hold the very instance that sits inside the group
     * passed to onCheckedChanged.
     */
    public final RadioButton verticalStartButton;
    /**
     * The button for a vertical stack at the end edge. When it is checked, handlers hide the label
     * and the options panel, give the container end gravity and set it to vertical orientation.
     */
    public final RadioButton verticalEndButton;
    /**
     * The button for a horizontal row at the start edge. When it is checked, handlers show the
     * options panel, show the label only while iconWithName holds true, and give the container
     * start gravity with horizontal orientation.
     */
    public final RadioButton horizontalStartButton;
    /**
     * A mutable boolean shared by reference with whoever built the listener. Handlers read element
     * at the moment of each check, so a write to the same BooleanRef elsewhere takes effect on the
     * next check without rebuilding the listener. When element is false, the horizontal branches
     * leave each label's visibility as it was rather than hiding it.
     */
    public final Ref.BooleanRef iconWithName;
    /**
     * The button for a horizontal row at the end edge: same effect as horizontalStartButton except
     * that the container gets end gravity.
     */
    public final RadioButton horizontalEndButton;
    /**
     * Panel hidden by the two vertical choices and shown by the two horizontal ones. It may be
     * null, and each handler tests it before changing its visibility. It is typed as a RadioGroup,
     * but the handlers use only its View visibility methods.
     */
    public final RadioGroup optionsPanel;

    /**
     * Argument order does not follow field order. All four buttons share one type, so swapping
     * two of them still compiles but changes which layout each check produces.
     */
    public CheckedLayoutListener(BaseActivity activity, RadioButton verticalStartButton, RadioGroup optionsPanel, RadioButton verticalEndButton, RadioButton horizontalStartButton, Ref.BooleanRef iconWithName, RadioButton horizontalEndButton, int index) {
        // Stores the references as given, without null checks or copies. The views stay owned by
        // the activity; this listener only changes their visibility and layout later, when a check
        // arrives.
        this.activity = activity;
        this.verticalStartButton = verticalStartButton;
        this.optionsPanel = optionsPanel;
        this.verticalEndButton = verticalEndButton;
        this.horizontalStartButton = horizontalStartButton;
        this.iconWithName = iconWithName;
        this.horizontalEndButton = horizontalEndButton;
        // No range check: onCheckedChanged sends 0 to 3 to their own handlers and every other
        // value, negative ones included, to the CustomSaveEditorActivity handler.
        this.index = index;
    }

    /**
     * Handler for index 0. It walks five icons of ChooseEditorFrameActivityNew, each with its own
     * enable flag and label view, and runs the same four-way decision twice per icon. bottomBar4
     * and nameVisibility are shared by all five icons, but each branch that writes them takes
     * gravity, orientation and panel state from the checked button alone, so every enabled icon
     * writes the same values and the block order does not change the final shape. Example: all
     * five flags on and verticalTopCheck checked gives ten identical setLayoutParams calls with
     * start gravity.
     */
    private void updateLayout(RadioGroup group, int checkId) {
        // The cast comes first, so an index that does not match the activity fails here with a
        // ClassCastException, before any view has changed.
        ChooseEditorFrameActivityNew activity = (ChooseEditorFrameActivityNew) this.activity;
        RadioButton verticalTopCheck = this.verticalStartButton;
        // The options panel under a local name. Only its visibility is used, and a null panel is
        // skipped in every branch.
        View nameVisibility = this.optionsPanel;
        RadioButton verticalBottomCheck = this.verticalEndButton;
        RadioButton horizontalLeftCheck = this.horizontalStartButton;
        // The same BooleanRef object as the field; its element is read inside each horizontal
        // branch, not once here. Nothing in this method writes it, so all reads within one call
        // see the same value.
        Ref.BooleanRef icoanwithname = this.iconWithName;
        RadioButton horizontalRightCheck = this.horizontalEndButton;
        Bitmap bitmap = ChooseEditorFrameActivityNew.colorPickBitmap;
        View iconView;
        View nameTextView;
        FrameLayout.LayoutParams layoutParams;
        LinearLayout bottomBar4;
        // Looks the checked id up inside the group. When the group is cleared, RadioGroup reports
        // id -1, which no view carries, so the lookup yields null. Unlike the other handlers, this
        // one does not check for that; a null button is unequal to each non-null stored button, so
        // every icon and label takes its hide branch and the container is left alone.
        View selectedCheckId = group.findViewById(checkId);
        // A cast of null succeeds and keeps null, so the cleared-group case reaches the
        // comparisons below instead of failing here.
        RadioButton selectedCheck = (RadioButton) selectedCheckId;

        // For every enabled icon, show it and align the bottom bar for the checked button; otherwise hide it.
        if (activity.facebookIconEnabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            // Vertical start branch: flag on and verticalTopCheck checked. The icon becomes
            // VISIBLE, its label and the panel GONE, and bottomBar4 gets start gravity with
            // vertical orientation.
            iconView = activity.facebookIcon;
            if (iconView != null) {
                // A GONE view takes no space in layout, so
                // hiding a name also closes its gap in the bar.
                iconView.setVisibility(View.VISIBLE);
            }
            // Vertical layouts hide the label whatever icoanwithname holds; only the horizontal
            // branches consult it.
            nameTextView = activity.facebookName;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            // nameVisibility is shared across all five icons. Since each writing branch sets it
            // from the button alone (GONE here for a vertical choice), enabled icons agree and
            // whichever runs last leaves the same value.
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            // A new params object replaces whatever
            // bottomBar4 had, including any margins. Its gravity only takes effect while
            // bottomBar4's parent is a FrameLayout.
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // GravityCompat.START carries the same relative start value as Gravity.START, which
            // the other handlers use, so this container lines up the same way theirs do. Example:
            // a parent 1080 px wide with no padding or margins and bottomBar4 measured at 300 px
            // puts bottomBar4's left edge at x = 0 in left-to-right layout.
            layoutParams.gravity = GravityCompat.START;
            // The field is read and null-checked separately for the params and for the
            // orientation; a null bottomBar4 skips both calls and the method carries on with the
            // next icon.
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            // Orientation is set after the params. The two calls change unrelated properties, so
            // swapping them would give the same layout.
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (!activity.facebookIconEnabled || !Intrinsics.areEqual(selectedCheck, verticalBottomCheck)) {
            // Horizontal start branch: icon shown, label shown only if icoanwithname.element is
            // true, panel shown, bottomBar4 at start gravity with horizontal orientation.
            if (activity.facebookIconEnabled && Intrinsics.areEqual(selectedCheck, horizontalLeftCheck)) {
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                // With element false, the label is not touched, so it keeps whatever an earlier
                // check left. A label hidden by a vertical choice stays hidden when the user
                // switches to a horizontal one.
                if (icoanwithname.element) {
                    nameTextView = activity.facebookName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                // Both horizontal choices show the panel, the reverse of the vertical ones.
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = GravityCompat.START;
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    bottomBar4.setLayoutParams(layoutParams);
                }
                bottomBar4 = activity.bottomBar4;
                if (bottomBar4 != null) {
                    // Horizontal orientation lays bottomBar4's children out side by side, left to
                    // right in left-to-right layout.
                    bottomBar4.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (!activity.facebookIconEnabled || !Intrinsics.areEqual(selectedCheck, horizontalRightCheck)) {
                // Hide branch: only the icon and its label change. bottomBar4 and nameVisibility
                // keep what an earlier icon or an earlier check set, so with every flag off a
                // check alters nothing but icon and label visibility.
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.facebookName;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                // The one case left in this chain: flag on and horizontalRightCheck checked. It
                // matches horizontal start except for end gravity.
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.facebookName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // End gravity: with a parent 1080 px wide, no padding or margins and bottomBar4
                // 300 px wide, its left edge lands at x = 1080 - 300 = 780 in left-to-right
                // layout, and at x = 0 in right-to-left layout.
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
            // Outer else: flag on and verticalBottomCheck checked. Same as vertical start except
            // for end gravity.
            iconView = activity.facebookIcon;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.facebookName;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = GravityCompat.END;
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                bottomBar4.setLayoutParams(layoutParams);
            }
            bottomBar4 = activity.bottomBar4;
            if (bottomBar4 != null) {
                // Vertical orientation stacks bottomBar4's children from top to bottom.
                bottomBar4.setOrientation(LinearLayout.VERTICAL);
            }
        }

        // Second decision for facebookIcon, with the operands of each && swapped. && gives the
        // same value in either order, and nothing in this method writes the flag, the buttons or
        // the BooleanRef, so this pass takes the same branch as the first and sets the same values
        // again.
        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.facebookIconEnabled) {
            iconView = activity.facebookIcon;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.facebookName;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.facebookName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.facebookName;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                iconView = activity.facebookIcon;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.facebookName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Vertical end again: facebookIcon visible, facebookName and the panel gone,
            // bottomBar4 at end gravity and vertical.
            iconView = activity.facebookIcon;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.facebookName;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // Next icon: iconImage5 with instagramName as its label, gated by iconImage5Enabled. The
        // decision matches the facebookIcon one; only the flag and the two view fields differ,
        // while the panel and bottomBar4 are the same shared views.
        if (activity.iconImage5Enabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.iconImage5;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            // The label hidden here is instagramName; the vertical choices never consult
            // icoanwithname.
            nameTextView = activity.instagramName;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                    iconView.setVisibility(View.VISIBLE);
                }
                // Example: iconImage5Enabled on, horizontalLeftCheck checked, element true:
                // iconImage5 and instagramName become VISIBLE, the panel VISIBLE, bottomBar4 start
                // and horizontal. With element false, instagramName keeps its earlier state.
                if (icoanwithname.element) {
                    nameTextView = activity.instagramName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // iconImage5Enabled off hides iconImage5 and instagramName but leaves the panel
                // and bottomBar4 as earlier blocks set them. Example: facebookIconEnabled on,
                // iconImage5Enabled off, horizontalRightCheck checked: facebookIcon visible,
                // bottomBar4 end and horizontal, iconImage5 gone.
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.instagramName;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                // iconImage5Enabled on and horizontalRightCheck checked.
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.instagramName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // iconImage5Enabled on and verticalBottomCheck checked: icon shown, label and panel
            // hidden, end gravity, vertical.
            iconView = activity.iconImage5;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.instagramName;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // Second decision for iconImage5 with the && operands swapped; with no writes to its
        // inputs in between, it repeats the branch just taken.
        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.iconImage5Enabled) {
            iconView = activity.iconImage5;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.instagramName;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Horizontal start for iconImage5 in the second pass; the element test is read again
            // but holds the same value as before.
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.iconImage5Enabled) {
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.instagramName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // Hide branch for iconImage5 in the second pass.
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.instagramName;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                iconView = activity.iconImage5;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.instagramName;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Vertical end for iconImage5 in the second pass.
            iconView = activity.iconImage5;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.instagramName;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // Next icon: iconImage1 with footerTextView as its label, gated by iconImage1Enabled,
        // writing the same shared panel and bottomBar4.
        if (activity.iconImage1Enabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.iconImage1;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            // footerTextView is hidden in the vertical layout regardless of icoanwithname.
            nameTextView = activity.footerTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                    iconView.setVisibility(View.VISIBLE);
                }
                // Example: iconImage1Enabled off, iconImage2Enabled on, horizontalLeftCheck
                // checked, element false: iconImage1 and footerTextView go GONE here, and the
                // iconImage2 block later shows iconImage2, leaves captionTextView unchanged, shows
                // the panel and sets bottomBar4 to start and horizontal.
                if (icoanwithname.element) {
                    nameTextView = activity.footerTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // iconImage1 and footerTextView hidden; no shared view is changed.
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.footerTextView;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                // iconImage1Enabled on and horizontalRightCheck checked: end gravity, horizontal
                // row.
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.footerTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // iconImage1Enabled on and verticalBottomCheck checked.
            iconView = activity.iconImage1;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.footerTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // Second decision for iconImage1 with swapped && operands; it reaches the same branch as
        // the pass above.
        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.iconImage1Enabled) {
            iconView = activity.iconImage1;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.footerTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Horizontal start for iconImage1, second pass.
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.iconImage1Enabled) {
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.footerTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // Hide branch for iconImage1, second pass.
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.footerTextView;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                iconView = activity.iconImage1;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.footerTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Vertical end for iconImage1, second pass.
            iconView = activity.iconImage1;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.footerTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // Next icon: iconImage2 with captionTextView as its label, gated by iconImage2Enabled.
        if (activity.iconImage2Enabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.iconImage2;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            // captionTextView is hidden in the vertical start layout.
            nameTextView = activity.captionTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                    iconView.setVisibility(View.VISIBLE);
                }
                // The label shows only while the shared BooleanRef holds true at the time of this
                // check.
                if (icoanwithname.element) {
                    nameTextView = activity.captionTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // iconImage2 and captionTextView hidden; shared views untouched.
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.captionTextView;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                // iconImage2Enabled on and horizontalRightCheck checked.
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // iconImage2Enabled on and verticalBottomCheck checked.
            iconView = activity.iconImage2;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.captionTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // Second decision for iconImage2 with swapped && operands.
        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.iconImage2Enabled) {
            iconView = activity.iconImage2;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.captionTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Horizontal start for iconImage2, second pass.
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.iconImage2Enabled) {
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // Hide branch for iconImage2, second pass.
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.captionTextView;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                // Horizontal end for iconImage2, second pass: end gravity and a horizontal row for
                // bottomBar4.
                iconView = activity.iconImage2;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionTextView;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Vertical end for iconImage2, second pass.
            iconView = activity.iconImage2;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.captionTextView;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // Last icon: iconImage3 with captionText as its label, gated by iconImage3Enabled. These
        // two passes run last, so when iconImage3Enabled is on they write the final bottomBar4 and
        // panel state, which matches what earlier enabled icons wrote.
        if (activity.iconImage3Enabled && Intrinsics.areEqual(selectedCheck, verticalTopCheck)) {
            iconView = activity.iconImage3;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            // captionText hidden for the vertical start layout.
            nameTextView = activity.captionText;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                    iconView.setVisibility(View.VISIBLE);
                }
                // Example: iconImage3Enabled on, horizontalLeftCheck checked, element true:
                // iconImage3 and captionText VISIBLE, panel VISIBLE, bottomBar4 start and
                // horizontal.
                if (icoanwithname.element) {
                    nameTextView = activity.captionText;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
            } else {
                // iconImage3Enabled on and horizontalRightCheck checked.
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionText;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // iconImage3Enabled on and verticalBottomCheck checked.
            iconView = activity.iconImage3;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.captionText;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

        // Second decision for iconImage3, the last block of the method. After it returns,
        // bottomBar4 and the panel hold what this block or the last earlier enabled block wrote;
        // with every flag off they hold what they held before the check.
        if (Intrinsics.areEqual(selectedCheck, verticalTopCheck) && activity.iconImage3Enabled) {
            iconView = activity.iconImage3;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.captionText;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Horizontal start for iconImage3, second pass.
            if (Intrinsics.areEqual(selectedCheck, horizontalLeftCheck) && activity.iconImage3Enabled) {
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionText;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
                // Hides iconImage3 and captionText, so after this method a disabled iconImage3
                // leaves both views GONE.
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
                nameTextView = activity.captionText;
                if (nameTextView != null) {
                    nameTextView.setVisibility(View.GONE);
                }
            } else {
                // Horizontal end for iconImage3, second pass.
                iconView = activity.iconImage3;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    nameTextView = activity.captionText;
                    if (nameTextView != null) {
                        nameTextView.setVisibility(View.VISIBLE);
                    }
                }
                if (nameVisibility != null) {
                    nameVisibility.setVisibility(View.VISIBLE);
                }
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
            // Vertical end for iconImage3, second pass.
            iconView = activity.iconImage3;
            if (iconView != null) {
                iconView.setVisibility(View.VISIBLE);
            }
            nameTextView = activity.captionText;
            if (nameTextView != null) {
                nameTextView.setVisibility(View.GONE);
            }
            if (nameVisibility != null) {
                nameVisibility.setVisibility(View.GONE);
            }
            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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

    /**
     * Handler for index 1, on CustomChooseFramePhotoActivity. It makes the same four-way choice as
     * the index 0 handler, written as a flat else-if chain per flag, for five flag, icon and label
     * triples: frameChanged, textChanged, shadowChanged, backgroundChanged and colorChanged. Every
     * enabled triple aligns the shared scaleView, and each chain runs twice, the second time with
     * the && operands swapped.
     */
    private final void updateFrame(final RadioGroup group, int checkedId) {
        // Cast before anything else; an index that does not match the activity fails here.
        CustomChooseFramePhotoActivity activity = (CustomChooseFramePhotoActivity)this.activity;
        RadioButton verticalStartButton = this.verticalStartButton;
        // The panel kept as a plain View; null is skipped at each use.
        View optionsPanel = this.optionsPanel;
        RadioButton verticalEndButton = this.verticalEndButton;
        RadioButton horizontalStartButton = this.horizontalStartButton;
        Ref.BooleanRef iconWithName = this.iconWithName;
        RadioButton horizontalEndButton = this.horizontalEndButton;
        Bitmap bitmap = CustomChooseFramePhotoActivity.bitmap;

        // checkNotNullParameter throws with the given text if the cast produced null, which
        // happens only when the activity field is null; the string is just the name used in the
        // message.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Same check for the BooleanRef; a null reference fails here rather than later in a
        // horizontal branch.
        Intrinsics.checkNotNullParameter(iconWithName, "$icoanwithname");
        // The lookup result is checked at once. A cleared group reports id -1, no view matches it,
        // and the check throws, so in this handler a cleared group changes no view.
        View view = group.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        // Narrowed to RadioButton; ids reported by a RadioGroup belong to its buttons.
        RadioButton lrbtn = (RadioButton) view;

        // frameChanged gates facebookIcon and its label facebookName. Example: frameChanged on,
        // verticalStartButton checked: facebookIcon VISIBLE, facebookName and panel GONE,
        // scaleView at start gravity and vertical.
        if (activity.frameChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            // The label is hidden for a vertical choice whatever iconWithName holds.
            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);

            // Vertical choices hide the panel; the horizontal branches below show it.
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            // A fresh WRAP_CONTENT params object each time, so scaleView sizes to its content and
            // any size set on it before is replaced.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // Gravity.START is relative: left edge in left-to-right layout, right edge in
            // right-to-left layout.
            params.gravity = Gravity.START;
            // scaleView is read once as a View for setLayoutParams and again as a LinearLayout for
            // setOrientation; both reads hit the same field and are null-checked separately.
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.frameChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            // frameChanged on with verticalEndButton checked: same as vertical start but with end
            // gravity.
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // Example with end gravity: parent 1080 px wide, no padding or margins, scaleView 400
            // px wide: left edge at 1080 - 400 = 680 in left-to-right layout.
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.frameChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            // frameChanged on with horizontalStartButton checked: icon shown, label shown while
            // iconWithName.element is true, panel shown, start gravity, horizontal row.
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            // With element false, facebookName is not changed and keeps whatever an earlier check
            // gave it.
            if(iconWithName.element){
                View t3 = activity.facebookName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            // Horizontal orientation lines up scaleView's children side by side.
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.frameChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            // frameChanged on with horizontalEndButton checked: as horizontal start but with end
            // gravity.
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.facebookName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // Any case not matched above: frameChanged off, or a button other than the four. Only
            // facebookIcon and facebookName are hidden; scaleView and the panel keep their
            // previous state.
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Second chain for frameChanged with the && operands swapped. Nothing in this method
        // writes frameChanged, the buttons or the BooleanRef, so it reaches the same branch and
        // writes the same values.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.frameChanged){
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.frameChanged){
            // frameChanged on with verticalEndButton checked, second chain.
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.frameChanged){
            // frameChanged on with horizontalStartButton checked, second chain; element is read
            // again and gives the same value.
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.facebookName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.frameChanged){
            // frameChanged on with horizontalEndButton checked, second chain.
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.facebookName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // Hide branch of the second frameChanged chain.
            ImageView t2 = activity.facebookIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.facebookName;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // textChanged gates backgroundImageView with instagramName as its label. This chain writes
        // the same panel and scaleView as the frameChanged chain, with values that depend only on
        // the button, so the two never disagree when both flags are on.
        if (activity.textChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            // instagramName hidden for the vertical start layout.
            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            // Start gravity, as in every vertical start branch of this handler.
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.textChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            // textChanged on with verticalEndButton checked.
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.textChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            // textChanged on with horizontalStartButton checked. Example: frameChanged off,
            // textChanged on, element true: facebookIcon and facebookName GONE from the chain
            // above, backgroundImageView and instagramName VISIBLE, panel VISIBLE, scaleView start
            // and horizontal.
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.instagramName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.textChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            // textChanged on with horizontalEndButton checked.
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.instagramName;
                if(t3!=null) t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null) optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // textChanged off or no matching button: backgroundImageView and instagramName hidden,
            // shared views unchanged.
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Second chain for textChanged with the && operands swapped; same branch as above.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.textChanged){
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView; //vertical
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.textChanged){
            // Vertical end, second textChanged chain.
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.textChanged){
            // Horizontal start, second textChanged chain.
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.instagramName;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.textChanged){
            // Horizontal end, second textChanged chain.
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.instagramName;
                if(t3!=null) t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null) optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // Hide branch, second textChanged chain.
            ImageView t2 = activity.backgroundImageView;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.instagramName;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // shadowChanged gates twitterIcon with bodyView as its label, on the same panel and
        // scaleView.
        if (activity.shadowChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            // bodyView hidden for the vertical start layout.
            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.shadowChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            // shadowChanged on with verticalEndButton checked.
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.shadowChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            // shadowChanged on with horizontalStartButton checked; bodyView is shown only while
            // iconWithName.element is true.
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.bodyView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.shadowChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            // shadowChanged on with horizontalEndButton checked.
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.bodyView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // shadowChanged off or no matching button: twitterIcon and bodyView hidden. Example:
            // all five flags off and any button checked hides all five icons and labels and leaves
            // scaleView and the panel as they were.
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Second chain for shadowChanged with swapped && operands.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.shadowChanged) {
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.shadowChanged){
            // Vertical end, second shadowChanged chain.
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.shadowChanged){
            // Horizontal start, second shadowChanged chain.
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.bodyView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.shadowChanged){
            // Horizontal end, second shadowChanged chain.
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.bodyView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // Hide branch, second shadowChanged chain.
            ImageView t2 = activity.twitterIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.bodyView;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // backgroundChanged gates previewImage with titleText2 as its label, on the same panel and
        // scaleView.
        if (activity.backgroundChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            // titleText2 hidden for the vertical start layout.
            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.backgroundChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            // backgroundChanged on with verticalEndButton checked.
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.backgroundChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            // backgroundChanged on with horizontalStartButton checked.
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.titleText2;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.backgroundChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            // backgroundChanged on with horizontalEndButton checked.
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.titleText2;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // backgroundChanged off or no matching button: previewImage and titleText2 hidden.
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Second chain for backgroundChanged with swapped && operands.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.backgroundChanged){
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.backgroundChanged){
            // Vertical end, second backgroundChanged chain.
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.backgroundChanged){
            // Horizontal start, second backgroundChanged chain.
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.titleText2;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.backgroundChanged){
            // Horizontal end, second backgroundChanged chain: end gravity, horizontal row.
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.titleText2;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // Hide branch, second backgroundChanged chain.
            ImageView t2 = activity.previewImage;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.titleText2;
            if(t3!=null)t3.setVisibility(View.GONE);
        }

        // colorChanged gates linkedinIcon with hintView as its label. Its chains run last, so when
        // colorChanged is on they write the final scaleView shape.
        if (activity.colorChanged && Intrinsics.areEqual(lrbtn, verticalStartButton)){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            // hintView hidden for the vertical start layout.
            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.colorChanged && Intrinsics.areEqual(lrbtn, verticalEndButton)){
            // colorChanged on with verticalEndButton checked.
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.VERTICAL);
        }else if (activity.colorChanged && Intrinsics.areEqual(lrbtn, horizontalStartButton)){
            // colorChanged on with horizontalStartButton checked. Example: element false keeps
            // hintView as it was while linkedinIcon and the panel become VISIBLE.
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.hintView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (activity.colorChanged && Intrinsics.areEqual(lrbtn, horizontalEndButton)){
            // colorChanged on with horizontalEndButton checked.
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.hintView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1!=null)t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // colorChanged off or no matching button: linkedinIcon and hintView hidden.
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
        // Second chain for colorChanged with swapped && operands; the last block of the method.
        if (Intrinsics.areEqual(lrbtn, verticalStartButton) && activity.colorChanged){
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);

            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            // The early return skips only the orientation call when scaleView is null; this block
            // is the end of the method, so nothing else is skipped.
            if(t1 == null) return;
            t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, verticalEndButton) && activity.colorChanged){
            // Vertical end, second colorChanged chain.
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);
            if(optionsPanel!=null)optionsPanel.setVisibility(View.GONE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            // As above, the return leaves the method only when scaleView is null, after the params
            // step has already been skipped for the same reason.
            if(t1 == null) return;
            t1.setOrientation(LinearLayout.VERTICAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalStartButton) && activity.colorChanged){
            // Horizontal start, second colorChanged chain.
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.hintView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }

            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.START;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1 == null) return;
            t1.setOrientation(LinearLayout.HORIZONTAL);
        }else if (Intrinsics.areEqual(lrbtn, horizontalEndButton) && activity.colorChanged){
            // Horizontal end, second colorChanged chain.
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.VISIBLE);

            if(iconWithName.element){
                View t3 = activity.hintView;
                if(t3!=null)t3.setVisibility(View.VISIBLE);
            }
            if(optionsPanel!=null)optionsPanel.setVisibility(View.VISIBLE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            View rv = activity.scaleView;
            if (rv!=null) rv.setLayoutParams(params);
            LinearLayout t1 = activity.scaleView;
            if(t1 == null) return;
            t1.setOrientation(LinearLayout.HORIZONTAL);
        }else{
            // Hide branch, second colorChanged chain.
            ImageView t2 = activity.linkedinIcon;
            if(t2!=null)t2.setVisibility(View.GONE);
            View t3 = activity.hintView;
            if(t3!=null)t3.setVisibility(View.GONE);
        }
    }

    // Shows each enabled social icon and arranges the icon row for the selected position.
    private final void applyLayoutForChoice(RadioGroup group, int checkedId) {
        // Handler for index 2. The activity is cast to CustomLogoFrameEditorActivity, whose five
        // flags facebookEnabled, instagramEnabled, twitterEnabled, youtubeEnabled and
        // linkedinEnabled each gate one icon and one label, all aligning the shared leftLayout.
        CustomLogoFrameEditorActivity activity = (CustomLogoFrameEditorActivity) this.activity;
        RadioButton verticalStartButton = this.verticalStartButton;
        View optionsPanel = this.optionsPanel;
        RadioButton verticalEndButton = this.verticalEndButton;
        RadioButton horizontalStartButton = this.horizontalStartButton;
        Ref.BooleanRef icoanwithname = this.iconWithName;
        RadioButton horizontalEndButton = this.horizontalEndButton;

        // Throws if the cast gave null, which happens only when the activity field is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // A null BooleanRef fails here instead of in the first horizontal branch that reads it.
        Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");
        // A cleared group reports id -1, which matches no view, so the not-null check below throws
        // and no view changes.
        View findViewById = group.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        RadioButton selectedRadioButton = (RadioButton) findViewById;

        // facebookEnabled gates facebookIcon with titleText as its label. Example: facebookEnabled
        // on, verticalStartButton checked: facebookIcon VISIBLE, titleText and panel GONE,
        // leftLayout at start gravity and vertical.
        if (activity.facebookEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // titleText hidden for a vertical layout regardless of icoanwithname.
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            if (optionsPanel != null) {
                optionsPanel.setVisibility(View.GONE);
            }
            // New WRAP_CONTENT params replace leftLayout's old ones, so any margins set before are
            // dropped; the gravity applies while leftLayout's parent is a FrameLayout.
            android.widget.FrameLayout.LayoutParams layoutParams = new android.widget.FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.START;
            // leftLayout is read as a View for the params and again as a LinearLayout for the
            // orientation; both reads are null-checked separately.
            View view2 = activity.leftLayout;
            if (view2 != null) {
                view2.setLayoutParams(layoutParams);
            }
            LinearLayout linearLayout = activity.leftLayout;
            if (linearLayout != null) {
                linearLayout.setOrientation(LinearLayout.VERTICAL);
            }
        } else if (activity.facebookEnabled && Intrinsics.areEqual(selectedRadioButton, verticalEndButton)) {
            // facebookEnabled on with verticalEndButton checked: end gravity, vertical.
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
        } else if (activity.facebookEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalStartButton)) {
            // facebookEnabled on with horizontalStartButton checked: icon and panel shown,
            // titleText shown only while icoanwithname.element is true.
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // With element false, titleText keeps the visibility an earlier check gave it.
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
        } else if (activity.facebookEnabled && Intrinsics.areEqual(selectedRadioButton, horizontalEndButton)) {
            // facebookEnabled on with horizontalEndButton checked.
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
            // facebookEnabled off or no matching button: facebookIcon and titleText hidden; panel
            // and leftLayout untouched.
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second chain for facebookEnabled with the && operands swapped. Nothing in this method
        // writes the flag, the buttons or the BooleanRef, so the same branch runs and rewrites the
        // same values.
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
            // Vertical end, second facebookEnabled chain.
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
            // Horizontal start, second facebookEnabled chain.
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
            // Horizontal end, second facebookEnabled chain.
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
            // Hide branch, second facebookEnabled chain.
            ImageView imageView = activity.facebookIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.titleText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // instagramEnabled gates instagramIcon with headerText as its label, on the same panel and
        // leftLayout. Since branch values depend only on the button, this chain never contradicts
        // the facebookEnabled chain when both flags are on.
        if (activity.instagramEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // headerText hidden for the vertical start layout.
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
        } else if (activity.instagramEnabled && Intrinsics.areEqual(selectedRadioButton, verticalEndButton)) {
            // instagramEnabled on with verticalEndButton checked.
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
            // instagramEnabled on with horizontalStartButton checked.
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
            // instagramEnabled on with horizontalEndButton checked. Example: leftLayout 250 px
            // wide in a 1000 px parent with no padding or margins sits at x = 750 in left-to-right
            // layout.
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
            // instagramEnabled off or no matching button: instagramIcon and headerText hidden.
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.headerText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second chain for instagramEnabled with swapped && operands.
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
            // Vertical end, second instagramEnabled chain.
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
            // Horizontal start, second instagramEnabled chain.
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
            // Horizontal end, second instagramEnabled chain.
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
            // Hide branch, second instagramEnabled chain.
            ImageView imageView = activity.instagramIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.headerText;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // twitterEnabled gates twitterIcon with footerTextView as its label.
        if (activity.twitterEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // footerTextView hidden for the vertical start layout.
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
        } else if (activity.twitterEnabled && Intrinsics.areEqual(selectedRadioButton, verticalEndButton)) {
            // twitterEnabled on with verticalEndButton checked.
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
            // twitterEnabled on with horizontalStartButton checked.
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
            // twitterEnabled on with horizontalEndButton checked.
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
            // twitterEnabled off or no matching button: twitterIcon and footerTextView hidden.
            // Example: facebookEnabled on, twitterEnabled off, horizontalEndButton checked:
            // leftLayout ends at end gravity and horizontal from the facebook chains, while
            // twitterIcon stays GONE.
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.footerTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second chain for twitterEnabled with swapped && operands.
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
            // Vertical end, second twitterEnabled chain.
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
            // Horizontal start, second twitterEnabled chain.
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
            // Horizontal end, second twitterEnabled chain.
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
            // Hide branch, second twitterEnabled chain.
            ImageView imageView = activity.twitterIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.footerTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // youtubeEnabled gates youtubeIcon with captionTextView as its label.
        if (activity.youtubeEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // captionTextView hidden for the vertical start layout.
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
            // youtubeEnabled on with verticalEndButton checked.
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
            // youtubeEnabled on with horizontalStartButton checked.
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
            // youtubeEnabled on with horizontalEndButton checked.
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
            // youtubeEnabled off or no matching button: youtubeIcon and captionTextView hidden.
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.captionTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second chain for youtubeEnabled with swapped && operands.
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
            // Vertical end, second youtubeEnabled chain.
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
            // Horizontal start, second youtubeEnabled chain.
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
            // Horizontal end, second youtubeEnabled chain: end gravity, horizontal row.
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
            // Hide branch, second youtubeEnabled chain.
            ImageView imageView = activity.youtubeIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.captionTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // linkedinEnabled gates linkedinIcon with dateTextView as its label. These chains run
        // last, so with linkedinEnabled on they give leftLayout its final params and orientation.
        if (activity.linkedinEnabled && Intrinsics.areEqual(selectedRadioButton, verticalStartButton)) {
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            // dateTextView hidden for the vertical start layout.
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
            // linkedinEnabled on with verticalEndButton checked.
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
            // linkedinEnabled on with horizontalStartButton checked.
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
            // linkedinEnabled on with horizontalEndButton checked.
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
            // linkedinEnabled off or no matching button: linkedinIcon and dateTextView hidden.
            ImageView imageView = activity.linkedinIcon;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
            View view = activity.dateTextView;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }

        // Second chain for linkedinEnabled with swapped && operands; the method's last block.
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
            // Vertical end, second linkedinEnabled chain.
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
            // Horizontal start, second linkedinEnabled chain.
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
            // Horizontal end, second linkedinEnabled chain.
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
            // Hide branch, second linkedinEnabled chain; with every flag off, this is the last of
            // ten hide branches and the panel and leftLayout end as they began.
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

    /**
     * Handler for index 3, on CustomPhotoFrameEditorActivityNew. Five flags, showRulers,
     * snapEnabled, showToolbar, autoSave and isCustomAudio, each gate one icon and one label, all
     * aligning the shared iconContainer. Unlike indexes 1, 2 and 4, no not-null checks run, so a
     * cleared group reaches the comparisons with a null button.
     */
    private final void applyChoiceLayout(RadioGroup group, int selectedId) {
        CustomPhotoFrameEditorActivityNew activity = (CustomPhotoFrameEditorActivityNew) this.activity;
        RadioButton vStartBtn = this.verticalStartButton;
        // The panel stays typed as RadioGroup here; only setVisibility is called on it, after a
        // null test.
        RadioGroup opts = this.optionsPanel;
        RadioButton vEndBtn = this.verticalEndButton;
        RadioButton hStartBtn = this.horizontalStartButton;
        Ref.BooleanRef icon = this.iconWithName;
        RadioButton hEndBtn = this.horizontalEndButton;

        // No null test on the lookup: a cleared group gives null, which is unequal to each
        // non-null stored button, so every chain takes its hide branch.
        RadioButton checked = (RadioButton) group.findViewById(selectedId); // obtain chosen RadioButton from group

        // vertical start button click
        if (Intrinsics.areEqual(checked, vStartBtn) && activity.showRulers) {
            LinearLayout iv;
            // showRulers gates titleIcon with titleText as its label.
            ImageView ivIcon = activity.titleIcon;
            if (ivIcon != null)
                ivIcon.setVisibility(View.VISIBLE);
            // titleText hidden for the vertical start layout.
            View vTextName = activity.titleText;
            if (vTextName != null)
                vTextName.setVisibility(View.GONE);
            if (opts != null)
                opts.setVisibility(View.GONE);
            // A fresh WRAP_CONTENT params object for iconContainer; gravity START puts it at the
            // start edge of a FrameLayout parent.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START;
            // iconContainer is read into the local iv twice, once for the params and once for the
            // orientation, and each read is null-checked.
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.VERTICAL);
        } else if (Intrinsics.areEqual(checked, vEndBtn) && activity.showRulers) {
            // vertical end button click
            LinearLayout iv;
            // showRulers on with vEndBtn checked: icon shown, label and panel hidden, end gravity,
            // vertical.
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
            // showRulers on with hStartBtn checked. Example: element true gives titleIcon and
            // titleText VISIBLE, opts VISIBLE, iconContainer start and horizontal.
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // With element false, titleText is left as an earlier check set it.
            if (icon.element) {
                View vTextName1 = activity.titleText;
                if (vTextName1 != null)
                    vTextName1.setVisibility(View.VISIBLE);
            }
            if (opts != null)
                opts.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.START;
            iv = activity.iconContainer;
            if (iv != null)
                iv.setLayoutParams(params2);
            iv = activity.iconContainer;
            if (iv != null)
                iv.setOrientation(LinearLayout.HORIZONTAL);
        } else if (Intrinsics.areEqual(checked, hEndBtn) && activity.showRulers) {
            // horizontal end button click
            LinearLayout iv;
            // showRulers on with hEndBtn checked.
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
            // showRulers off or no matching button: titleIcon and titleText hidden; opts and
            // iconContainer untouched.
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vTextName1 = activity.titleText;
            if (vTextName1 != null)
                vTextName1.setVisibility(View.GONE);
        }

        // Second chain for showRulers. Here the operands are in the same order as the first chain,
        // and nothing in this method writes the flag or the buttons, so it repeats the same
        // branch.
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
            // Vertical end, second showRulers chain.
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
            // Horizontal start, second showRulers chain.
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
            // Horizontal end, second showRulers chain.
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
            // Hide branch, second showRulers chain.
            ImageView ivIcon1 = activity.titleIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vTextName1 = activity.titleText;
            if (vTextName1 != null)
                vTextName1.setVisibility(View.GONE);
        }

        // snapEnabled gates instagramIcon with instagramNameText as its label. The first test puts
        // the button before the flag and the rest put the flag first; && gives the same result
        // either way.
        if (Intrinsics.areEqual(checked, vStartBtn) && activity.snapEnabled) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // instagramNameText hidden for the vertical start layout.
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
            // snapEnabled on with vEndBtn checked.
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
            // snapEnabled on with hStartBtn checked.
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
            // snapEnabled on with hEndBtn checked.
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
            // snapEnabled off or no matching button: instagramIcon and instagramNameText hidden.
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vInsta = activity.instagramNameText;
            if (vInsta != null)
                vInsta.setVisibility(View.GONE);
        }

        // Second chain for snapEnabled; same branch as above.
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
            // Vertical end, second snapEnabled chain.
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
            // Horizontal start, second snapEnabled chain.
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
            // Horizontal end, second snapEnabled chain.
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
            // Hide branch, second snapEnabled chain.
            ImageView ivIcon1 = activity.instagramIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vInsta = activity.instagramNameText;
            if (vInsta != null)
                vInsta.setVisibility(View.GONE);
        }

        // showToolbar gates footerIcon with footerText as its label, on the same opts and
        // iconContainer.
        if (activity.showToolbar && Intrinsics.areEqual(checked, vStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // footerText hidden for the vertical start layout.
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
            // showToolbar on with vEndBtn checked.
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
            // showToolbar on with hStartBtn checked.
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
            // showToolbar on with hEndBtn checked.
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
            // showToolbar off or no matching button: footerIcon and footerText hidden. Example:
            // showRulers on, showToolbar off, vStartBtn checked: titleIcon visible, footerIcon
            // GONE, iconContainer start and vertical.
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vStatus = activity.footerText;
            if (vStatus != null)
                vStatus.setVisibility(View.GONE);
        }

        // Second chain for showToolbar with swapped && operands.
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
            // Vertical end, second showToolbar chain.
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
            // Horizontal start, second showToolbar chain.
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
            // Horizontal end, second showToolbar chain.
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
            // Hide branch, second showToolbar chain.
            ImageView ivIcon1 = activity.footerIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vStatus = activity.footerText;
            if (vStatus != null)
                vStatus.setVisibility(View.GONE);
        }

        // autoSave gates captionIcon with captionText as its label.
        if (activity.autoSave && Intrinsics.areEqual(checked, vStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // captionText hidden for the vertical start layout.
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
            // autoSave on with vEndBtn checked.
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
            // autoSave on with hStartBtn checked.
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
            // autoSave on with hEndBtn checked.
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
            // autoSave off or no matching button: captionIcon and captionText hidden.
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vDate = activity.captionText;
            if (vDate != null)
                vDate.setVisibility(View.GONE);
        }

        // Second chain for autoSave, keeping the flag-first order of the chain above; it reaches
        // the same branch.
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
            // Vertical end, second autoSave chain.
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
            // Horizontal start, second autoSave chain.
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
            // Horizontal end, second autoSave chain: end gravity, horizontal row.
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
            // Hide branch, second autoSave chain.
            ImageView ivIcon1 = activity.captionIcon;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vDate = activity.captionText;
            if (vDate != null)
                vDate.setVisibility(View.GONE);
        }

        // isCustomAudio gates titleIcon2 with titleText2 as its label; its chains run last, so
        // with isCustomAudio on they set the final iconContainer shape.
        if (activity.isCustomAudio && Intrinsics.areEqual(checked, vStartBtn)) {
            LinearLayout iv;
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.VISIBLE);
            // titleText2 hidden for the vertical start layout.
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
            // isCustomAudio on with vEndBtn checked.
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
            // isCustomAudio on with hStartBtn checked.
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
            // isCustomAudio on with hEndBtn checked.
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
            // isCustomAudio off or no matching button: titleIcon2 and titleText2 hidden.
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vStatus1 = activity.titleText2;
            if (vStatus1 != null)
                vStatus1.setVisibility(View.GONE);
        }

        // Second chain for isCustomAudio with swapped && operands; the method's last block.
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
            // Vertical end, second isCustomAudio chain.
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
            // Horizontal start, second isCustomAudio chain.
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
            // Horizontal end, second isCustomAudio chain.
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
            // Hide branch, second isCustomAudio chain; with every flag off, iconContainer and opts
            // end the call as they began.
            ImageView ivIcon1 = activity.titleIcon2;
            if (ivIcon1 != null)
                ivIcon1.setVisibility(View.GONE);
            View vStatus1 = activity.titleText2;
            if (vStatus1 != null)
                vStatus1.setVisibility(View.GONE);
        }
    }

    // Shows or hides each enabled icon with its label and aligns the bottom layout for the checked button.
private final void updateLayoutForSelection(RadioGroup group, int checkedId) {
            // Handler for index 4 and any other value. The activity is cast to
            // CustomSaveEditorActivity, whose flags canDrag, canScale, canEdit, canRotate and
            // canDraw each gate one icon and one label, all aligning the shared bottomLayout.
            CustomSaveEditorActivity this$0 = (CustomSaveEditorActivity) activity;
            final RadioButton verticalStartButton = this.verticalStartButton;
            final View optionsPanel = this.optionsPanel;
            final RadioButton verticalEndButton = this.verticalEndButton;
            final RadioButton horizontalStartButton = this.horizontalStartButton;
            final Ref.BooleanRef icoanwithname = iconWithName;
            final RadioButton horizontalEndButton = this.horizontalEndButton;
            Bitmap bitmap = CustomSaveEditorActivity.sharedBitmap;
            // Throws if the cast gave null, which happens only when the activity field is null.
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // A null BooleanRef fails here rather than in a horizontal branch.
            Intrinsics.checkNotNullParameter(icoanwithname, "$icoanwithname");

            // A cleared group reports id -1, which matches no view, so the check below throws and
            // nothing changes.
            View checkedRadioButton = group.findViewById(checkedId);
            Intrinsics.checkNotNullExpressionValue(checkedRadioButton, "findViewById(...)");
            RadioButton radioButton = (RadioButton) checkedRadioButton;
            // canDrag gates facebookIcon with headerText as its label. Example: canDrag on,
            // verticalStartButton checked: facebookIcon VISIBLE, headerText and panel GONE,
            // bottomLayout start and vertical.
            if (this$0.canDrag && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView7 = this$0.facebookIcon;
                if (imageView7 != null) {
                    imageView7.setVisibility(View.VISIBLE);
                }
                // headerText hidden for a vertical layout regardless of icoanwithname.
                View view7 = this$0.headerText;
                if (view7 != null) {
                    view7.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                // Gravity.START places the layout on the left in left-to-right text and on
                // the right in right-to-left text. A fresh params object replaces the old one, so
                // any margins set on bottomLayout earlier are lost. The gravity only takes effect
                // if bottomLayout sits in a FrameLayout.
                FrameLayout.LayoutParams layoutParams7 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams7.gravity = Gravity.START;
                View view8 = this$0.bottomLayout;
                if (view8 != null) {
                    view8.setLayoutParams(layoutParams7);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    // VERTICAL stacks the icon above its neighbours; this
                    // matches hiding the label beside it.
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canDrag && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                // canDrag on with verticalEndButton checked.
                ImageView imageView8 = this$0.facebookIcon;
                if (imageView8 != null) {
                    imageView8.setVisibility(View.VISIBLE);
                }
                View view9 = this$0.headerText;
                if (view9 != null) {
                    view9.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams8 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Gravity.END is the mirror of START: right in left-to-right text, left
                // in right-to-left text.
                layoutParams8.gravity = Gravity.END;
                View view10 = this$0.bottomLayout;
                if (view10 != null) {
                    view10.setLayoutParams(layoutParams8);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canDrag && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                // canDrag on with horizontalStartButton checked; the label shows only while
                // icoanwithname.element is true, otherwise it keeps its earlier state.
                ImageView imageView9 = this$0.facebookIcon;
                if (imageView9 != null) {
                    imageView9.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view11 = this$0.headerText;
                    if (view11 != null) {
                        view11.setVisibility(View.VISIBLE);
                    }
                }
                // The panel is shown for both horizontal choices.
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams9 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams9.gravity = Gravity.START;
                View view12 = this$0.bottomLayout;
                if (view12 != null) {
                    view12.setLayoutParams(layoutParams9);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    // HORIZONTAL lines the icon and its optional label up
                    // in a row.
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (this$0.canDrag && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                // canDrag on with horizontalEndButton checked.
                ImageView imageView10 = this$0.facebookIcon;
                if (imageView10 != null) {
                    imageView10.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view13 = this$0.headerText;
                    if (view13 != null) {
                        view13.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams10 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams10.gravity = Gravity.END;
                View view14 = this$0.bottomLayout;
                if (view14 != null) {
                    view14.setLayoutParams(layoutParams10);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // This runs when canDrag is false or the checked button is none of the four. Only
                // the icon and its label are hidden. optionsPanel and
                // bottomLayout are left as they were, so with every flag off the layout keeps its
                // previous shape.
                ImageView imageView11 = this$0.facebookIcon;
                if (imageView11 != null) {
                    imageView11.setVisibility(View.GONE);
                }
                View view15 = this$0.headerText;
                if (view15 != null) {
                    view15.setVisibility(View.GONE);
                }
            }
            // Second chain for canDrag with the && operands swapped. Nothing in this method writes
            // canDrag, the buttons or the BooleanRef, so it takes the same branch and rewrites the
            // same values.
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canDrag) {
                ImageView imageView12 = this$0.facebookIcon;
                if (imageView12 != null) {
                    imageView12.setVisibility(View.VISIBLE);
                }
                View view16 = this$0.headerText;
                if (view16 != null) {
                    view16.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams11 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams11.gravity = Gravity.START;
                View view17 = this$0.bottomLayout;
                if (view17 != null) {
                    view17.setLayoutParams(layoutParams11);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canDrag) {
                // Vertical end, second canDrag chain.
                ImageView imageView13 = this$0.facebookIcon;
                if (imageView13 != null) {
                    imageView13.setVisibility(View.VISIBLE);
                }
                View view18 = this$0.headerText;
                if (view18 != null) {
                    view18.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams12 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams12.gravity = Gravity.END;
                View view19 = this$0.bottomLayout;
                if (view19 != null) {
                    view19.setLayoutParams(layoutParams12);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canDrag) {
                // Horizontal start, second canDrag chain.
                ImageView imageView14 = this$0.facebookIcon;
                if (imageView14 != null) {
                    imageView14.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view20 = this$0.headerText;
                    if (view20 != null) {
                        view20.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams13 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams13.gravity = Gravity.START;
                View view21 = this$0.bottomLayout;
                if (view21 != null) {
                    view21.setLayoutParams(layoutParams13);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canDrag) {
                // Horizontal end, second canDrag chain.
                ImageView imageView15 = this$0.facebookIcon;
                if (imageView15 != null) {
                    imageView15.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view22 = this$0.headerText;
                    if (view22 != null) {
                        view22.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams14 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams14.gravity = Gravity.END;
                View view23 = this$0.bottomLayout;
                if (view23 != null) {
                    view23.setLayoutParams(layoutParams14);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // Hide branch, second canDrag chain.
                ImageView imageView16 = this$0.facebookIcon;
                if (imageView16 != null) {
                    imageView16.setVisibility(View.GONE);
                }
                View view24 = this$0.headerText;
                if (view24 != null) {
                    view24.setVisibility(View.GONE);
                }
            }
            // canScale gates instagramIcon with labelTwo as its label, on the same panel and
            // bottomLayout; values depend only on the button, so they agree with the canDrag
            // chains.
            if (this$0.canScale && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView17 = this$0.instagramIcon;
                if (imageView17 != null) {
                    imageView17.setVisibility(View.VISIBLE);
                }
                // labelTwo hidden for the vertical start layout.
                View view25 = this$0.labelTwo;
                if (view25 != null) {
                    view25.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams15 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams15.gravity = Gravity.START;
                View view26 = this$0.bottomLayout;
                if (view26 != null) {
                    view26.setLayoutParams(layoutParams15);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canScale && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                // canScale on with verticalEndButton checked.
                ImageView imageView18 = this$0.instagramIcon;
                if (imageView18 != null) {
                    imageView18.setVisibility(View.VISIBLE);
                }
                View view27 = this$0.labelTwo;
                if (view27 != null) {
                    view27.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams16 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams16.gravity = Gravity.END;
                View view28 = this$0.bottomLayout;
                if (view28 != null) {
                    view28.setLayoutParams(layoutParams16);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canScale && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                // canScale on with horizontalStartButton checked.
                ImageView imageView19 = this$0.instagramIcon;
                if (imageView19 != null) {
                    imageView19.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view29 = this$0.labelTwo;
                    if (view29 != null) {
                        view29.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams17 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams17.gravity = Gravity.START;
                View view30 = this$0.bottomLayout;
                if (view30 != null) {
                    view30.setLayoutParams(layoutParams17);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (this$0.canScale && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                // canScale on with horizontalEndButton checked.
                ImageView imageView20 = this$0.instagramIcon;
                if (imageView20 != null) {
                    imageView20.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view31 = this$0.labelTwo;
                    if (view31 != null) {
                        view31.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams18 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams18.gravity = Gravity.END;
                View view32 = this$0.bottomLayout;
                if (view32 != null) {
                    view32.setLayoutParams(layoutParams18);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // canScale off or no matching button: instagramIcon and labelTwo hidden.
                ImageView imageView21 = this$0.instagramIcon;
                if (imageView21 != null) {
                    imageView21.setVisibility(View.GONE);
                }
                View view33 = this$0.labelTwo;
                if (view33 != null) {
                    view33.setVisibility(View.GONE);
                }
            }
            // Second chain for canScale with swapped && operands.
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canScale) {
                ImageView imageView22 = this$0.instagramIcon;
                if (imageView22 != null) {
                    imageView22.setVisibility(View.VISIBLE);
                }
                View view34 = this$0.labelTwo;
                if (view34 != null) {
                    view34.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams19 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams19.gravity = Gravity.START;
                View view35 = this$0.bottomLayout;
                if (view35 != null) {
                    view35.setLayoutParams(layoutParams19);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canScale) {
                // Vertical end, second canScale chain.
                ImageView imageView23 = this$0.instagramIcon;
                if (imageView23 != null) {
                    imageView23.setVisibility(View.VISIBLE);
                }
                View view36 = this$0.labelTwo;
                if (view36 != null) {
                    view36.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams20 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams20.gravity = Gravity.END;
                View view37 = this$0.bottomLayout;
                if (view37 != null) {
                    view37.setLayoutParams(layoutParams20);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canScale) {
                // Horizontal start, second canScale chain.
                ImageView imageView24 = this$0.instagramIcon;
                if (imageView24 != null) {
                    imageView24.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view38 = this$0.labelTwo;
                    if (view38 != null) {
                        view38.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams21 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams21.gravity = Gravity.START;
                View view39 = this$0.bottomLayout;
                if (view39 != null) {
                    view39.setLayoutParams(layoutParams21);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canScale) {
                // Horizontal end, second canScale chain.
                ImageView imageView25 = this$0.instagramIcon;
                if (imageView25 != null) {
                    imageView25.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view40 = this$0.labelTwo;
                    if (view40 != null) {
                        view40.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams22 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams22.gravity = Gravity.END;
                View view41 = this$0.bottomLayout;
                if (view41 != null) {
                    view41.setLayoutParams(layoutParams22);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // Hide branch, second canScale chain.
                ImageView imageView26 = this$0.instagramIcon;
                if (imageView26 != null) {
                    imageView26.setVisibility(View.GONE);
                }
                View view42 = this$0.labelTwo;
                if (view42 != null) {
                    view42.setVisibility(View.GONE);
                }
            }
            // canEdit gates backgroundImage2 with footerText as its label.
            if (this$0.canEdit && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView27 = this$0.backgroundImage2;
                if (imageView27 != null) {
                    imageView27.setVisibility(View.VISIBLE);
                }
                // footerText hidden for the vertical start layout.
                View view43 = this$0.footerText;
                if (view43 != null) {
                    view43.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams23 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams23.gravity = Gravity.START;
                View view44 = this$0.bottomLayout;
                if (view44 != null) {
                    view44.setLayoutParams(layoutParams23);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canEdit && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                // canEdit on with verticalEndButton checked.
                ImageView imageView28 = this$0.backgroundImage2;
                if (imageView28 != null) {
                    imageView28.setVisibility(View.VISIBLE);
                }
                View view45 = this$0.footerText;
                if (view45 != null) {
                    view45.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams24 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams24.gravity = Gravity.END;
                View view46 = this$0.bottomLayout;
                if (view46 != null) {
                    view46.setLayoutParams(layoutParams24);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canEdit && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                // canEdit on with horizontalStartButton checked. Example: canDrag off, canEdit on,
                // element false: facebookIcon and headerText GONE, backgroundImage2 VISIBLE,
                // footerText unchanged, panel VISIBLE, bottomLayout start and horizontal.
                ImageView imageView29 = this$0.backgroundImage2;
                if (imageView29 != null) {
                    imageView29.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view47 = this$0.footerText;
                    if (view47 != null) {
                        view47.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams25 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams25.gravity = Gravity.START;
                View view48 = this$0.bottomLayout;
                if (view48 != null) {
                    view48.setLayoutParams(layoutParams25);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (this$0.canEdit && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                // canEdit on with horizontalEndButton checked.
                ImageView imageView30 = this$0.backgroundImage2;
                if (imageView30 != null) {
                    imageView30.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view49 = this$0.footerText;
                    if (view49 != null) {
                        view49.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams26 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams26.gravity = Gravity.END;
                View view50 = this$0.bottomLayout;
                if (view50 != null) {
                    view50.setLayoutParams(layoutParams26);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // canEdit off or no matching button: backgroundImage2 and footerText hidden.
                ImageView imageView31 = this$0.backgroundImage2;
                if (imageView31 != null) {
                    imageView31.setVisibility(View.GONE);
                }
                View view51 = this$0.footerText;
                if (view51 != null) {
                    view51.setVisibility(View.GONE);
                }
            }
            // Second chain for canEdit with swapped && operands.
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canEdit) {
                ImageView imageView32 = this$0.backgroundImage2;
                if (imageView32 != null) {
                    imageView32.setVisibility(View.VISIBLE);
                }
                View view52 = this$0.footerText;
                if (view52 != null) {
                    view52.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams27 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams27.gravity = Gravity.START;
                View view53 = this$0.bottomLayout;
                if (view53 != null) {
                    view53.setLayoutParams(layoutParams27);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canEdit) {
                // Vertical end, second canEdit chain.
                ImageView imageView33 = this$0.backgroundImage2;
                if (imageView33 != null) {
                    imageView33.setVisibility(View.VISIBLE);
                }
                View view54 = this$0.footerText;
                if (view54 != null) {
                    view54.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams28 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams28.gravity = Gravity.END;
                View view55 = this$0.bottomLayout;
                if (view55 != null) {
                    view55.setLayoutParams(layoutParams28);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canEdit) {
                // Horizontal start, second canEdit chain.
                ImageView imageView34 = this$0.backgroundImage2;
                if (imageView34 != null) {
                    imageView34.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view56 = this$0.footerText;
                    if (view56 != null) {
                        view56.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams29 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams29.gravity = Gravity.START;
                View view57 = this$0.bottomLayout;
                if (view57 != null) {
                    view57.setLayoutParams(layoutParams29);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canEdit) {
                // Horizontal end, second canEdit chain.
                ImageView imageView35 = this$0.backgroundImage2;
                if (imageView35 != null) {
                    imageView35.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view58 = this$0.footerText;
                    if (view58 != null) {
                        view58.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams30 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams30.gravity = Gravity.END;
                View view59 = this$0.bottomLayout;
                if (view59 != null) {
                    view59.setLayoutParams(layoutParams30);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // Hide branch, second canEdit chain.
                ImageView imageView36 = this$0.backgroundImage2;
                if (imageView36 != null) {
                    imageView36.setVisibility(View.GONE);
                }
                View view60 = this$0.footerText;
                if (view60 != null) {
                    view60.setVisibility(View.GONE);
                }
            }

            // canRotate gates previewImage with captionText as its label.
            if (this$0.canRotate && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView37 = this$0.previewImage;
                if (imageView37 != null) {
                    imageView37.setVisibility(View.VISIBLE);
                }
                // captionText hidden for the vertical start layout.
                View view61 = this$0.captionText;
                if (view61 != null) {
                    view61.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams31 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams31.gravity = Gravity.START;
                View view62 = this$0.bottomLayout;
                if (view62 != null) {
                    view62.setLayoutParams(layoutParams31);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canRotate && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                // canRotate on with verticalEndButton checked.
                ImageView imageView38 = this$0.previewImage;
                if (imageView38 != null) {
                    imageView38.setVisibility(View.VISIBLE);
                }
                View view63 = this$0.captionText;
                if (view63 != null) {
                    view63.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams32 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams32.gravity = Gravity.END;
                View view64 = this$0.bottomLayout;
                if (view64 != null) {
                    view64.setLayoutParams(layoutParams32);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canRotate && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                // canRotate on with horizontalStartButton checked.
                ImageView imageView39 = this$0.previewImage;
                if (imageView39 != null) {
                    imageView39.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view65 = this$0.captionText;
                    if (view65 != null) {
                        view65.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams33 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams33.gravity = Gravity.START;
                View view66 = this$0.bottomLayout;
                if (view66 != null) {
                    view66.setLayoutParams(layoutParams33);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (this$0.canRotate && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                // canRotate on with horizontalEndButton checked.
                ImageView imageView40 = this$0.previewImage;
                if (imageView40 != null) {
                    imageView40.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view67 = this$0.captionText;
                    if (view67 != null) {
                        view67.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams34 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams34.gravity = Gravity.END;
                View view68 = this$0.bottomLayout;
                if (view68 != null) {
                    view68.setLayoutParams(layoutParams34);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // canRotate off or no matching button: previewImage and captionText hidden.
                ImageView imageView41 = this$0.previewImage;
                if (imageView41 != null) {
                    imageView41.setVisibility(View.GONE);
                }
                View view69 = this$0.captionText;
                if (view69 != null) {
                    view69.setVisibility(View.GONE);
                }
            }
            // Second chain for canRotate with swapped && operands.
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canRotate) {
                ImageView imageView42 = this$0.previewImage;
                if (imageView42 != null) {
                    imageView42.setVisibility(View.VISIBLE);
                }
                View view70 = this$0.captionText;
                if (view70 != null) {
                    view70.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams35 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams35.gravity = Gravity.START;
                View view71 = this$0.bottomLayout;
                if (view71 != null) {
                    view71.setLayoutParams(layoutParams35);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canRotate) {
                // Vertical end, second canRotate chain.
                ImageView imageView43 = this$0.previewImage;
                if (imageView43 != null) {
                    imageView43.setVisibility(View.VISIBLE);
                }
                View view72 = this$0.captionText;
                if (view72 != null) {
                    view72.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams36 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams36.gravity = Gravity.END;
                View view73 = this$0.bottomLayout;
                if (view73 != null) {
                    view73.setLayoutParams(layoutParams36);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canRotate) {
                // Horizontal start, second canRotate chain.
                ImageView imageView44 = this$0.previewImage;
                if (imageView44 != null) {
                    imageView44.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view74 = this$0.captionText;
                    if (view74 != null) {
                        view74.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams37 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams37.gravity = Gravity.START;
                View view75 = this$0.bottomLayout;
                if (view75 != null) {
                    view75.setLayoutParams(layoutParams37);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canRotate) {
                // Horizontal end, second canRotate chain: end gravity, horizontal row.
                ImageView imageView45 = this$0.previewImage;
                if (imageView45 != null) {
                    imageView45.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view76 = this$0.captionText;
                    if (view76 != null) {
                        view76.setVisibility(View.VISIBLE);
                    }
                }
                FrameLayout.LayoutParams layoutParams38 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams38.gravity = Gravity.END;
                View view77 = this$0.bottomLayout;
                if (view77 != null) {
                    view77.setLayoutParams(layoutParams38);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // Hide branch, second canRotate chain.
                ImageView imageView46 = this$0.previewImage;
                if (imageView46 != null) {
                    imageView46.setVisibility(View.GONE);
                }
                View view78 = this$0.captionText;
                if (view78 != null) {
                    view78.setVisibility(View.GONE);
                }
            }

            // canDraw gates linkedinIcon with subtitleText as its label. These chains run last, so
            // with canDraw on they set bottomLayout's final params and orientation.
            if (this$0.canDraw && Intrinsics.areEqual(radioButton, verticalStartButton)) {
                ImageView imageView47 = this$0.linkedinIcon;
                if (imageView47 != null) {
                    imageView47.setVisibility(View.VISIBLE);
                }
                // subtitleText hidden for the vertical start layout.
                View view79 = this$0.subtitleText;
                if (view79 != null) {
                    view79.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams39 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams39.gravity = Gravity.START;
                View view80 = this$0.bottomLayout;
                if (view80 != null) {
                    view80.setLayoutParams(layoutParams39);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canDraw && Intrinsics.areEqual(radioButton, verticalEndButton)) {
                // canDraw on with verticalEndButton checked.
                ImageView imageView48 = this$0.linkedinIcon;
                if (imageView48 != null) {
                    imageView48.setVisibility(View.VISIBLE);
                }
                View view81 = this$0.subtitleText;
                if (view81 != null) {
                    view81.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams40 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams40.gravity = Gravity.END;
                View view82 = this$0.bottomLayout;
                if (view82 != null) {
                    view82.setLayoutParams(layoutParams40);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (this$0.canDraw && Intrinsics.areEqual(radioButton, horizontalStartButton)) {
                // canDraw on with horizontalStartButton checked.
                ImageView imageView49 = this$0.linkedinIcon;
                if (imageView49 != null) {
                    imageView49.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view83 = this$0.subtitleText;
                    if (view83 != null) {
                        view83.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams41 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams41.gravity = Gravity.START;
                View view84 = this$0.bottomLayout;
                if (view84 != null) {
                    view84.setLayoutParams(layoutParams41);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (this$0.canDraw && Intrinsics.areEqual(radioButton, horizontalEndButton)) {
                // canDraw on with horizontalEndButton checked.
                ImageView imageView50 = this$0.linkedinIcon;
                if (imageView50 != null) {
                    imageView50.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view85 = this$0.subtitleText;
                    if (view85 != null) {
                        view85.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams42 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams42.gravity = Gravity.END;
                View view86 = this$0.bottomLayout;
                if (view86 != null) {
                    view86.setLayoutParams(layoutParams42);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // canDraw off or no matching button: linkedinIcon and subtitleText hidden.
                ImageView imageView51 = this$0.linkedinIcon;
                if (imageView51 != null) {
                    imageView51.setVisibility(View.GONE);
                }
                View view87 = this$0.subtitleText;
                if (view87 != null) {
                    view87.setVisibility(View.GONE);
                }
            }
            // Second chain for canDraw with swapped && operands; the method's last block.
            if (Intrinsics.areEqual(radioButton, verticalStartButton) && this$0.canDraw) {
                ImageView imageView52 = this$0.linkedinIcon;
                if (imageView52 != null) {
                    imageView52.setVisibility(View.VISIBLE);
                }
                View view88 = this$0.subtitleText;
                if (view88 != null) {
                    view88.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams43 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams43.gravity = Gravity.START;
                View view89 = this$0.bottomLayout;
                if (view89 != null) {
                    view89.setLayoutParams(layoutParams43);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, verticalEndButton) && this$0.canDraw) {
                // Vertical end, second canDraw chain.
                ImageView imageView53 = this$0.linkedinIcon;
                if (imageView53 != null) {
                    imageView53.setVisibility(View.VISIBLE);
                }
                View view90 = this$0.subtitleText;
                if (view90 != null) {
                    view90.setVisibility(View.GONE);
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.GONE);
                }
                FrameLayout.LayoutParams layoutParams44 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams44.gravity = Gravity.END;
                View view91 = this$0.bottomLayout;
                if (view91 != null) {
                    view91.setLayoutParams(layoutParams44);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.VERTICAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalStartButton) && this$0.canDraw) {
                // Horizontal start, second canDraw chain.
                ImageView imageView54 = this$0.linkedinIcon;
                if (imageView54 != null) {
                    imageView54.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view92 = this$0.subtitleText;
                    if (view92 != null) {
                        view92.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams45 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams45.gravity = Gravity.START;
                View view93 = this$0.bottomLayout;
                if (view93 != null) {
                    view93.setLayoutParams(layoutParams45);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else if (Intrinsics.areEqual(radioButton, horizontalEndButton) && this$0.canDraw) {
                // Horizontal end, second canDraw chain.
                ImageView imageView55 = this$0.linkedinIcon;
                if (imageView55 != null) {
                    imageView55.setVisibility(View.VISIBLE);
                }
                if (icoanwithname.element) {
                    View view94 = this$0.subtitleText;
                    if (view94 != null) {
                        view94.setVisibility(View.VISIBLE);
                    }
                }
                if (optionsPanel != null) {
                    optionsPanel.setVisibility(View.VISIBLE);
                }
                FrameLayout.LayoutParams layoutParams46 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams46.gravity = Gravity.END;
                View view95 = this$0.bottomLayout;
                if (view95 != null) {
                    view95.setLayoutParams(layoutParams46);
                }
                LinearLayout bottomLayout = this$0.bottomLayout;
                if (bottomLayout != null) {
                    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
                }
            } else {
                // Hide branch, second canDraw chain; with every flag off, the panel and
                // bottomLayout end the call as they began.
                ImageView imageView56 = this$0.linkedinIcon;
                if (imageView56 != null) {
                    imageView56.setVisibility(View.GONE);
                }
                View view96 = this$0.subtitleText;
                if (view96 != null) {
                    view96.setVisibility(View.GONE);
                }
            }
    }

   /**
    * RadioGroup calls this whenever its checked button changes, with -1 when the group is cleared.
    * The group and id go unchanged to one handler; each handler returns nothing, and any exception
    * from a cast or not-null check propagates to the caller.
    */
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the final index once; it cannot change between calls, so a given listener always
        // reaches the same handler.
        final int i = this.index;
        switch (i) {
            // Index 0: ChooseEditorFrameActivityNew handler, the one that tolerates a null checked
            // button.
            case 0:
                updateLayout(group, checkedId);
                return;
            // Index 1: CustomChooseFramePhotoActivity handler.
            case 1:
                updateFrame(group, checkedId);
                return;
            // Index 2: CustomLogoFrameEditorActivity handler.
            case 2:
                applyLayoutForChoice(group, checkedId);
                return;
            // Index 3: CustomPhotoFrameEditorActivityNew handler.
            case 3:
                applyChoiceLayout(group, checkedId);
                return;
            // Every other index, 4 or negative or above, goes to the CustomSaveEditorActivity
            // handler, so a wrong index there surfaces as a ClassCastException rather than as a
            // skipped call.
            default:
                updateLayoutForSelection(group, checkedId);
                return;
        }
    }
}
